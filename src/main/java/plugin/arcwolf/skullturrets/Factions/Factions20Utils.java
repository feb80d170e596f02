/*
 * Decides, through the Factions 2.0 entity API, how a placed skull turret relates to claimed land
 * and to players. factionTest and wrongFaction read the faction owning a location from BoardColls
 * and compare it with the skull creator's or a player's faction, while isFactionAlligned compares
 * a target player's faction with the creator's. An online creator is resolved through UPlayer.get.
 * An offline one is resolved by scanning the factions of the skull's world for a member with that
 * name. getFactionRelations reduces two factions to one mutual relation, and nothing is stored
 * between calls.
 */
package plugin.arcwolf.skullturrets.Factions;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.FactionColls;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.factions.entity.UPlayerColls;
import com.massivecraft.mcore.ps.PS;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

import plugin.arcwolf.skullturrets.PlacedSkull;
import plugin.arcwolf.skullturrets.SkullTurret;

public class Factions20Utils {
    
    /**
     * Checks factions for alligence
     */
    public static boolean factionTest(final long cTime, final PlacedSkull pc) {
        Faction ownerFaction = null;
        // The land faction is read at the skull's own location, converted to a PS position.
        final Faction testFaction = BoardColls.get().getFactionAt(PS.valueOf(pc.getLocation()));
        if (testFaction != null) {

            final Player owner = SkullTurret.getPlayer(pc.getSkullCreator());
            UPlayer ownerUPlayer = null;

            if (owner != null) {
                ownerUPlayer = UPlayer.get(owner);
                ownerFaction = ownerUPlayer.getFaction();
                
            } else {
                // A creator with no offline player record keeps the skull, returning true with no
                // faction comparison at all.
                final OfflinePlayer oPlayer = SkullTurret.getOfflinePlayer(pc.getSkullCreator());
                if (oPlayer == null) {
                    return true;
                }
                // The offline lookup searches only the skull's own world, so membership recorded
                // under another world's collection is not found and the skull is kept.
                ownerFaction = getOfflinePlayerFaction(pc.getWorld(), oPlayer.getName());
            }
            
            // Any exception thrown by the comparisons or by doDeathRattle is caught and turned
            // into true, so a failure keeps the turret.
            try {
                if (ownerFaction == null) {
                    return true;
                } else if (testFaction.isNone()) {
                    return true;
                } else {
                    if (testFaction.equals(ownerFaction)) {
                        return true;
                    } else if (getFactionRelations(ownerFaction, testFaction) == Rel.ALLY) {
                        return true;
                    }
                    return pc.doDeathRattle(cTime);
                }
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    /**
     * Get the Faction and return it
     */
    private static Faction getOfflinePlayerFaction(final World world, final String playerName) {
        // Only the faction collection registered under the world's name is searched; a world with
        // no collection, or a collection with no factions, yields null.
        final FactionColl fc = FactionColls.get().getForWorld(world.getName());
        if (fc == null) {
            return null;
        }

        final Collection<Faction> collectionF = fc.getAll();
        if (collectionF == null) {
            return null;
        }

        // Every member of every faction is scanned linearly, and the first faction holding a
        // member whose name exactly equals the given name wins.
        for (final Faction f : collectionF) {
            for (final UPlayer up : f.getUPlayers()) {
                if (up.getName().equals(playerName)) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Faction Allign test
     */
    public static boolean isFactionAlligned(final Player player, final PlacedSkull pc) {

        final Player owner = SkullTurret.getPlayer(pc.getSkullCreator());

        UPlayer ownerUPlayer = null;
        Faction ownerFaction = null;

        // An offline creator with no OfflinePlayer record counts as aligned, while the null checks
        // further down deny alignment instead.
        if (owner == null) {
            final OfflinePlayer oPlayer = SkullTurret.getOfflinePlayer(pc.getSkullCreator());
            if (oPlayer == null) {
                return true;
            }
            // This offline UPlayer is fetched from the skull's world only to confirm that the
            // creator exists; a missing one denies alignment below.
            ownerUPlayer = UPlayerColls.get().getForWorld(pc.getWorld().getName()).get(oPlayer.getName());
            ownerFaction = getOfflinePlayerFaction(pc.getWorld(), oPlayer.getName());
        } else {
            ownerUPlayer = UPlayer.get(owner);
            ownerFaction = ownerUPlayer.getFaction();
        }
        final UPlayer testUPlayer = UPlayer.get(player);
        if (testUPlayer == null) {
            return false;
        }
        final Faction testFaction = testUPlayer.getFaction();
        if (testFaction == null) {
            return false;
        }
        if (ownerUPlayer == null) {
            return false;
        }
        if (ownerFaction == null) {
            return false;
        }

        // Trace: the same faction or a mutual ALLY gives true, and a peaceful target gives true. A
        // non-peaceful target is denied only when factionless or a mutual ENEMY, so, for example,
        // a NEUTRAL non-peaceful faction falls through to true.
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
        // True means the clicked location is claimed by a faction that is neither the owner's nor
        // a mutual ally; unclaimed land, a null owner or an owner without a UPlayer or faction
        // gives false.
        final Faction testFaction = BoardColls.get().getFactionAt(PS.valueOf(click));

        if ((testFaction != null) && (owner != null)) {
            final UPlayer ownerUPlayer = UPlayer.get(owner);
            if (ownerUPlayer == null) {
                return false;
            }
            final Faction ownerFaction = ownerUPlayer.getFaction();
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
        // Same faction gives MEMBER, and a peaceful side gives TRUCE; otherwise the lower-ranked
        // of the two wishes is returned, and a null on either side gives NEUTRAL.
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
            return Rel.NEUTRAL;
        }
    }
}
