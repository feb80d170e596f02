// Stand-in for the Bukkit server API, not the real API.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public class Player extends OfflinePlayer {
    public Player(final String name) {
        super(name);
    }
}
