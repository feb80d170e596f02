/*
 * JUnit tests of the Factions 1.8.x checks. Each test instance builds a fresh world with three
 * claimed chunks along x (own, allied, enemy) and an owner player in the own faction. The board,
 * the player registry and the online list are static maps keyed by names, so the static counter
 * gives every instance its own world and player names, and claims or players from one test never
 * answer for another.
 */
package plugin.arcwolf.skullturrets.Factions;

import static org.junit.Assert.*;
import static plugin.arcwolf.skullturrets.Factions.Factions18xUtils.*;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.struct.FFlag;
import com.massivecraft.factions.struct.Rel;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

import plugin.arcwolf.skullturrets.PlacedSkull;

public class Factions18xUtilsTest {
    private static int n;
    /**
     * The counter is raised before use, so the first instance's world is "w18-1"; the initializers
     * run in order, so world exists before chunk(2) is called for the skull below.
     */
    private final World world = new World("w18-" + ++n);
    private final Faction own = new Faction(), ally = new Faction(), enemy = new Faction();
    /**
     * The first instance's owner is named "owner1" and is joined, so name lookups find it until a
     * test quits it.
     */
    private final Player owner = player("owner", own);
    private final PlacedSkull skullOnEnemyLand = new PlacedSkull(chunk(2), owner.getName());

    public Factions18xUtilsTest() {
        own.setRelationWish(ally, Rel.ALLY);
        ally.setRelationWish(own, Rel.ALLY);
        enemy.setRelationWish(own, Rel.ENEMY);
        // The enemy faction wishes ENEMY toward own while own keeps the NEUTRAL default, and the
        // lower of the two wishes decides, so the relation is enemy both ways.
        Board.setFactionAt(chunk(0), own);
        Board.setFactionAt(chunk(1), ally);
        Board.setFactionAt(chunk(2), enemy);
    }

    private Location chunk(final int i) {
        // i * 16 is the first block of chunk i along x, so i = 2 gives block 32, and 32 >> 4 = 2.
        return new Location(world, i * 16, 64, 0);
    }

    private Player player(final String name, final Faction faction) {
        final Player player = new Player(name + n);
        Bukkit.join(player);
        FPlayers.i.get(player).setFaction(faction);
        return player;
    }

    @Test
    public void skullOnEnemyLandDoesItsDeathRattle() {
        // The same owner and time give true on the owner's land and false on enemy land, so only
        // the claim under the skull changes the answer.
        assertTrue(factionTest(1, new PlacedSkull(chunk(0), owner.getName())));
        assertFalse(factionTest(1, skullOnEnemyLand));
    }

    @Test
    public void alliedPlayerIsFriendlyAndEnemyIsNot() {
        assertTrue(isFactionAlligned(player("friend", ally), skullOnEnemyLand));
        assertFalse(isFactionAlligned(player("foe", enemy), skullOnEnemyLand));
    }

    @Test
    public void clickOnEnemyLandIsWrongFaction() {
        assertFalse(wrongFaction(owner, chunk(1)));
        assertTrue(wrongFaction(owner, chunk(2)));
    }

    @Test
    public void offlineOwnerIsFoundByName() {
        // The owner stays known but leaves the online list, so the checks must find the owner by
        // name as an offline player and still answer as before.
        Bukkit.quit(owner);
        assertFalse(factionTest(1, skullOnEnemyLand));
        assertTrue(isFactionAlligned(player("friend", ally), skullOnEnemyLand));
    }

    @Test
    public void peacefulAndNeutralAreFriendlyFactionlessIsNot() {
        final Faction peaceful = new Faction();
        // This faction is flagged peaceful and wishes enmity toward own, yet it is expected to
        // count as friendly.
        peaceful.setFlag(FFlag.PEACEFUL, true);
        peaceful.setRelationWish(own, Rel.ENEMY);
        assertTrue(isFactionAlligned(player("dove", peaceful), skullOnEnemyLand));
        assertTrue(isFactionAlligned(player("neutral", new Faction()), skullOnEnemyLand));
        // The loner never joins and is never given a faction, so it keeps the default no-faction,
        // which is expected to be unfriendly.
        assertFalse(isFactionAlligned(new Player("loner" + n), skullOnEnemyLand));
    }
}
