// Stand-in for the Bukkit server API, not the real API: the server's players.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Bukkit {
    private static final Map<String, Player> online = new HashMap<>();
    private static final Map<String, OfflinePlayer> known = new HashMap<>();

    public static Player getPlayerExact(final String name) {
        return online.get(name);
    }

    /**
     * A name never joined gives null here, unlike Bukkit, which always returns an OfflinePlayer.
     */
    public static OfflinePlayer getOfflinePlayer(final String name) {
        return known.get(name);
    }

    public static void join(final Player player) {
        online.put(player.getName(), player);
        known.put(player.getName(), player);
    }

    public static void quit(final Player player) {
        online.remove(player.getName());
    }
}
