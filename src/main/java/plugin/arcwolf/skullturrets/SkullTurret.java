/*
 * Wraps two Bukkit name lookups: getPlayer finds only a player who is online now, and
 * getOfflinePlayer finds any player the server knows by that name, so an owner who has logged out
 * is reached only through the second.
 */
package plugin.arcwolf.skullturrets;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Player lookups of the skull turret plug-in.
 */
public class SkullTurret {

    /**
     * The online player of exactly that name, else null
     */
    public static Player getPlayer(final String name) {
        return Bukkit.getPlayerExact(name);
    }

    /**
     * The player of that name who has been on the server, else null
     */
    public static OfflinePlayer getOfflinePlayer(final String name) {
        return Bukkit.getOfflinePlayer(name);
    }
}
