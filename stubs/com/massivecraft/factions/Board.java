// Stand-in for the Factions 1.8.x plug-in, not the real API: the claimed chunks.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

public class Board {
    private static final Map<String, Faction> claims = new HashMap<>();

    private static String chunk(final Location loc) {
        return loc.getWorld().getName() + ":" + (loc.getBlockX() >> 4) + ":" + (loc.getBlockZ() >> 4);
    }

    public static Faction getFactionAt(final Location loc) {
        return claims.getOrDefault(chunk(loc), Faction.NONE);
    }

    public static void setFactionAt(final Location loc, final Faction faction) {
        claims.put(chunk(loc), faction);
    }
}
