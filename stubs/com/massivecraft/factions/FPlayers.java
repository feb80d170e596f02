// Stand-in for the Factions 1.8.x plug-in, not the real API: the FPlayers by raw player name.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class FPlayers {
    public static FPlayers i = new FPlayers();

    private final Map<String, FPlayer> map = new HashMap<>();

    public Map<String, FPlayer> getMap() {
        return map;
    }

    public FPlayer get(final Player player) {
        return map.computeIfAbsent(player.getName(), name -> new FPlayer());
    }
}
