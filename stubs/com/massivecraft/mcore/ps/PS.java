// Stand-in for the mcore library of the Factions 2.x plug-in, not the real API: a world's chunk.
package com.massivecraft.mcore.ps;

import org.bukkit.Location;

public record PS(String world, int chunkX, int chunkZ) {
    public static PS valueOf(final Location loc) {
        return new PS(loc.getWorld().getName(), loc.getBlockX() >> 4, loc.getBlockZ() >> 4);
    }
}
