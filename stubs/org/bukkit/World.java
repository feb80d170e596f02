// Stand-in for the Bukkit server API, not the real API.
package org.bukkit;

public class World {
    private final String name;

    public World(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
