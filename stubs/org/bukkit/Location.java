// Stand-in for the Bukkit server API, not the real API.
package org.bukkit;

public class Location {
    private final World world;
    private final double x, z;

    /**
     * y is dropped here, while Bukkit's Location keeps it.
     */
    public Location(final World world, final double x, final double y, final double z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }
}
