/*
 * JUnit tests of the Factions 2.x checks, with the same layout as the 1.8.x tests: each instance
 * has a fresh world named by a static counter, three chunks claimed by own, allied and enemy
 * factions, and a joined owner in own. Factions are created in the collection returned for the
 * world's name, and claims are keyed by the chunk's PS. One extra case covers a skull whose
 * creator name the server has never seen.
 */
package plugin.arcwolf.skullturrets.Factions;

import static org.junit.Assert.*;
import static plugin.arcwolf.skullturrets.Factions.Factions20Utils.*;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.FactionColls;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.mcore.ps.PS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

import plugin.arcwolf.skullturrets.PlacedSkull;

public class Factions20UtilsTest {
    private static int n;
    private final World world = new World("w20-" + ++n);
    /**
     * Must be initialized before the next line, which creates the three factions in this
     * collection.
     */
    private final FactionColl factions = FactionColls.get().getForWorld(world.getName());
    private final Faction own = factions.create(), ally = factions.create(), enemy = factions.create();
    private final Player owner = player("owner", own);
    private final PlacedSkull skullOnEnemyLand = new PlacedSkull(chunk(2), owner.getName());

    public Factions20UtilsTest() {
        own.setRelationWish(ally, Rel.ALLY);
        ally.setRelationWish(own, Rel.ALLY);
        enemy.setRelationWish(own, Rel.ENEMY);
        // The enemy's ENEMY wish toward own stands against own's NEUTRAL default, and these tests
        // expect the pair to act as enemies.
        BoardColls.get().setFactionAt(PS.valueOf(chunk(0)), own);
        BoardColls.get().setFactionAt(PS.valueOf(chunk(1)), ally);
        BoardColls.get().setFactionAt(PS.valueOf(chunk(2)), enemy);
    }

    private Location chunk(final int i) {
        // i * 16 starts chunk i along x: i = 1 gives block 16, and 16 >> 4 = 1.
        return new Location(world, i * 16, 64, 0);
    }

    private Player player(final String name, final Faction faction) {
        final Player player = new Player(name + n);
        Bukkit.join(player);
        // UPlayer.get makes the record for this name on first use, and setFaction moves the record
        // out of its no-faction default.
        UPlayer.get(player).setFaction(faction);
        return player;
    }

    @Test
    public void skullOnEnemyLandDoesItsDeathRattle() {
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
    public void offlineOwnerIsFoundByNameAndUnknownOwnerStaysPassive() {
        Bukkit.quit(owner);
        // Once the owner is only an offline player, the skull on enemy land is still expected to
        // stand down.
        assertFalse(factionTest(1, skullOnEnemyLand));
        assertTrue(isFactionAlligned(player("friend", ally), skullOnEnemyLand));
        // A "stranger" name is never joined, so both name lookups give null; the test expects
        // true, the same answer as for a skull on its owner's land.
        assertTrue(factionTest(1, new PlacedSkull(chunk(2), "stranger" + n)));
    }

    @Test
    public void peacefulAndNeutralAreFriendlyFactionlessIsNot() {
        final Faction peaceful = factions.create();
        peaceful.setFlag(FFlag.PEACEFUL, true);
        // A peaceful faction that wishes enmity toward own is still expected to count as friendly.
        peaceful.setRelationWish(own, Rel.ENEMY);
        assertTrue(isFactionAlligned(player("dove", peaceful), skullOnEnemyLand));
        assertTrue(isFactionAlligned(player("neutral", factions.create()), skullOnEnemyLand));
        // This player is never joined and never passed to UPlayer.get, so it has no faction record
        // at all.
        assertFalse(isFactionAlligned(new Player("loner" + n), skullOnEnemyLand));
    }
}
