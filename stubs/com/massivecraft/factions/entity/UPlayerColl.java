// Stand-in for the Factions 2.x plug-in, not the real API: the UPlayers of a universe by name.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public class UPlayerColl {
    final Map<String, UPlayer> byName = new HashMap<>();

    public UPlayer get(final String name) {
        return byName.get(name);
    }
}
