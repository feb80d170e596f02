/*
 * Decides, through the Factions 1.8 API, how a placed skull turret relates to claimed land and to
 * the players it sees. factionTest and wrongFaction compare the faction that owns the land at a
 * location with the faction of the skull's creator or of a given player. isFactionAlligned
 * compares a target player's faction with the creator's. The creator's faction comes from
 * getFaction when they are online and from getOfflineFaction by stored name otherwise, and
 * getFactionRelations reduces two factions to one mutual relation; every method is static and
 * nothing is stored between calls.
 */
package plugin.arcwolf.skullturrets.Factions;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.struct.FFlag;
import com.massivecraft.factions.struct.Rel;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import plugin.arcwolf.skullturrets.PlacedSkull;
import plugin.arcwolf.skullturrets.SkullTurret;

public class Factions18xUtils {

    /**
     * Checks factions for alligence
     */
    public static boolean factionTest(final long cTime, final PlacedSkull pc) {
        Faction ownerFaction;
        // The result is true, keeping the skull, unless the land belongs to a real faction that is
        // neither the creator's nor allied with it; only in that case does doDeathRattle decide
        // the result.
        final Faction testFaction = Board.getFactionAt(pc.getLocation());
        if (testFaction != null) {

            final Player owner = SkullTurret.getPlayer(pc.getSkullCreator());
            if (owner != null) {

                ownerFaction = getFaction(owner);

                // This uses the land faction's own relation to the owner rather than the mutual
                // value from getFactionRelations, and a creator with no faction leaves the skull
                // alone.
                if (ownerFaction != null && !testFaction.isNone() && !testFaction.equals(ownerFaction)
                        && testFaction.getRelationTo(ownerFaction) != Rel.ALLY) {
                    return pc.doDeathRattle(cTime);
                }
            } else {
                // An offline creator is looked up by the stored creator name, so a name missing
                // from the player map yields null and the skull is kept.
                ownerFaction = getOfflineFaction(pc.getSkullCreator());
                if (ownerFaction != null && !testFaction.isNone() && !testFaction.equals(ownerFaction)
                        && testFaction.getRelationTo(ownerFaction) != Rel.ALLY) {
                    return pc.doDeathRattle(cTime);
                }
            }

        }

        return true;
    }

    /**
     * Get the Faction and return it
     */
    @SuppressWarnings("deprecation")
    private static Faction getOfflineFaction(final String name) {
        final FPlayer fp = FPlayers.i.getMap().get(name);
        if (fp == null) {
            return null;
        } else {
            return fp.getFaction();
        }
    }

    /**
     * Get the Faction and return it
     */
    @SuppressWarnings("deprecation")
    private static Faction getFaction(final Player player) {
        final FPlayer fp = FPlayers.i.get(player);
        if (fp == null) {
            return null;
        } else {
            return fp.getFaction();
        }
    }

    /**
     * Faction Allign test
     */
    @SuppressWarnings("deprecation")
    public static boolean isFactionAlligned(final Player player, final PlacedSkull pc) {
        // Alignment is denied when either side has no faction. It is granted for the same faction,
        // a mutual ALLY or a peaceful target faction; otherwise it is denied only when the target
        // is factionless or a mutual ENEMY.
        Faction ownerFaction = null;
        final Player owner = SkullTurret.getPlayer(pc.getSkullCreator());
        if (owner == null) {
            ownerFaction = getOfflineFaction(pc.getSkullCreator());
        } else {
            ownerFaction = getFaction(owner);
        }

        FPlayers.i.get(player);

        final Faction testFaction = getFaction(player);
        if (testFaction == null) {
            return false;
        }

        if (ownerFaction == null) {
            return false;
        }

        // Trace: a non-peaceful target faction with a mutual NEUTRAL or TRUCE relation passes
        // every inner check and reaches the final true, so it counts as aligned.
        if (!testFaction.equals(ownerFaction) && getFactionRelations(ownerFaction, testFaction) != Rel.ALLY) {
            if (!testFaction.getFlag(FFlag.PEACEFUL)) {
                if (testFaction.isNone()) {
                    return false;
                } else if (getFactionRelations(ownerFaction, testFaction) == Rel.ENEMY) {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * Faction test func
     */
    public static boolean wrongFaction(final Player owner, final Location click) {
        // True means the location is claimed by a faction that is neither the owner's nor an ally;
        // unclaimed land, a null owner or an owner without a faction gives false.
        final Faction testFaction = Board.getFactionAt(click);

        if ((testFaction != null) && (owner != null)) {

            final Faction ownerFaction = getFaction(owner);

            if (ownerFaction == null) {
                return false;
            } else if (testFaction.isNone()) {
                return false;
            } else if (testFaction.equals(ownerFaction)) {
                return false;
            } else if (getFactionRelations(ownerFaction, testFaction) == Rel.ALLY) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Grabs faction relations
     */
    private static Rel getFactionRelations(final Faction first, final Faction second) {
        // The same faction counts as MEMBER and a peaceful side as TRUCE before any wishes are
        // compared; otherwise the wish that isLessThan ranks lower is returned, so the lower of
        // the two sides' wishes caps the mutual relation.
        if (first != null && second != null) {
            if (first.equals(second)) {
                return Rel.MEMBER;
            } else if (first.getFlag(FFlag.PEACEFUL) || second.getFlag(FFlag.PEACEFUL)) {
                return Rel.TRUCE;
            } else {
                final Rel firstToSecondRel = first.getRelationWish(second);
                final Rel secondToFirstRel = second.getRelationWish(first);
                if (firstToSecondRel.isLessThan(secondToFirstRel)) {
                    return firstToSecondRel;
                } else {
                    return secondToFirstRel;
                }
            }
        } else {
            // A null on either side falls back to NEUTRAL.
            return Rel.NEUTRAL;
        }
    }
}
