/*
 * Holds where a turret skull stands and the name of the creator it was placed under, and records
 * the time a death rattle starts.
 */
package plugin.arcwolf.skullturrets;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A turret skull placed in a world by its creator.
 */
public class PlacedSkull {

    private final Location location;
    private final String skullCreator;
    /**
     * Stays -1 until doDeathRattle stores a time, and each later call overwrites the earlier time.
     */
    private long deathRattleTime = -1;

    public PlacedSkull(final Location location, final String skullCreator) {
        this.location = location;
        this.skullCreator = skullCreator;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public String getSkullCreator() {
        return skullCreator;
    }

    /**
     * The skull stands where it must not work: it starts dying as of cTime, and false stands it down.
     */
    public boolean doDeathRattle(final long cTime) {
        deathRattleTime = cTime;
        // Always false, so a check that returns this call's result at once reports the skull as
        // not working.
        return false;
    }
}
