// Stand-in for the Factions 2.x plug-in, not the real API: the factions of a universe.
package com.massivecraft.factions.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FactionColl {
    private final Faction none = new Faction(true);
    private final List<Faction> all = new ArrayList<>(List.of(none));

    public Collection<Faction> getAll() {
        return all;
    }

    public Faction getNone() {
        return none;
    }

    public Faction create() {
        final Faction faction = new Faction(false);
        all.add(faction);
        return faction;
    }
}
