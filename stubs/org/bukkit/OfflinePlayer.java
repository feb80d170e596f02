// Stand-in for the Bukkit server API, not the real API.
package org.bukkit;

public class OfflinePlayer {
    private final String name;

    public OfflinePlayer(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
