// Does the server's part once: a world, players, factions and claims for Factions 1.8.x and 2.x,
// two placed skulls, and prints what the faction checks answer.
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColls;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.FactionColls;
import com.massivecraft.factions.entity.UPlayer;
import com.massivecraft.mcore.ps.PS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import plugin.arcwolf.skullturrets.PlacedSkull;
import plugin.arcwolf.skullturrets.Factions.Factions18xUtils;
import plugin.arcwolf.skullturrets.Factions.Factions20Utils;

public class FactionChecks {
    private static final World world = new World("world");
    private static final Player owner = new Player("Owner"), friend = new Player("Friend"), foe = new Player("Foe");

    /** Chunk 0 is the owner's land, 1 allied land, 2 enemy land; the rest is wilderness. */
    private static Location chunk(final int n) {
        // x = n * 16 + 8 is the middle of chunk n along x, and z = 8 keeps every location in chunk
        // 0 along z; n = 2 gives block 40, and 40 >> 4 = 2.
        return new Location(world, n * 16 + 8, 64, 8);
    }

    public static void main(final String[] args) {
        // Joining first puts each player in both the online list and the known list, which the
        // checks later reach by name.
        for (final Player player : new Player[] {owner, friend, foe}) {
            Bukkit.join(player);
        }
        // In the 1.8.x setup, factions 0 and 1 wish alliance both ways. Faction 2 wishes enmity
        // toward 0 while 0 keeps the NEUTRAL default, and getRelationTo takes the lower of the two
        // wishes, so 0 and 2 are enemies.
        final Faction[] f18 = {new Faction(), new Faction(), new Faction()};
        // The 1.8.x Rel is written out in full because the imported Rel is the 2.x one.
        f18[0].setRelationWish(f18[1], com.massivecraft.factions.struct.Rel.ALLY);
        f18[1].setRelationWish(f18[0], com.massivecraft.factions.struct.Rel.ALLY);
        f18[2].setRelationWish(f18[0], com.massivecraft.factions.struct.Rel.ENEMY);
        final FactionColl coll = FactionColls.get().getForWorld(world.getName());
        // Written out in full because the imported Faction is the 1.8.x one; all three are created
        // in the collection for this world.
        final com.massivecraft.factions.entity.Faction[] f20 = {coll.create(), coll.create(), coll.create()};
        f20[0].setRelationWish(f20[1], Rel.ALLY);
        f20[1].setRelationWish(f20[0], Rel.ALLY);
        f20[2].setRelationWish(f20[0], Rel.ENEMY);
        final Player[] members = {owner, friend, foe};
        // Index i ties chunk i, faction i and player i together on both boards: the owner holds
        // chunk 0, the friend chunk 1 and the foe chunk 2.
        for (int i = 0; i < 3; i++) {
            Board.setFactionAt(chunk(i), f18[i]);
            BoardColls.get().setFactionAt(PS.valueOf(chunk(i)), f20[i]);
            FPlayers.i.get(members[i]).setFaction(f18[i]);
            UPlayer.get(members[i]).setFaction(f20[i]);
        }

        // Both skulls carry the owner's name; home stands in chunk 0 and astray in the foe's chunk
        // 2.
        final PlacedSkull home = new PlacedSkull(chunk(0), owner.getName());
        final PlacedSkull astray = new PlacedSkull(chunk(2), owner.getName());
        // The same time is handed to every factionTest call.
        final long now = System.currentTimeMillis();
        // wrongFaction is asked only while the owner is online, before the loop below.
        show("1.8.x", "online", "wrongFaction, click on allied land", Factions18xUtils.wrongFaction(owner, chunk(1)));
        show("1.8.x", "online", "wrongFaction, click on enemy land", Factions18xUtils.wrongFaction(owner, chunk(2)));
        show("2.x", "online", "wrongFaction, click on allied land", Factions20Utils.wrongFaction(owner, chunk(1)));
        show("2.x", "online", "wrongFaction, click on enemy land", Factions20Utils.wrongFaction(owner, chunk(2)));
        // The loop makes two passes. The first pass ends by quitting the owner, so the second asks
        // the same questions while the owner is known only as an offline player, and the second
        // quit removes nothing more.
        for (final String state : new String[] {"online", "logged out"}) {
            show("1.8.x", state, "factionTest, skull on its owner's land", Factions18xUtils.factionTest(now, home));
            show("1.8.x", state, "factionTest, skull on enemy land", Factions18xUtils.factionTest(now, astray));
            show("1.8.x", state, "isFactionAlligned, allied player", Factions18xUtils.isFactionAlligned(friend, home));
            show("1.8.x", state, "isFactionAlligned, enemy player", Factions18xUtils.isFactionAlligned(foe, home));
            show("2.x", state, "factionTest, skull on its owner's land", Factions20Utils.factionTest(now, home));
            show("2.x", state, "factionTest, skull on enemy land", Factions20Utils.factionTest(now, astray));
            show("2.x", state, "isFactionAlligned, allied player", Factions20Utils.isFactionAlligned(friend, home));
            show("2.x", state, "isFactionAlligned, enemy player", Factions20Utils.isFactionAlligned(foe, home));
            Bukkit.quit(owner);
        }
    }

    /**
     * Prints one row, for example "Factions 1.8.x, owner online: wrongFaction, click on allied
     * land -> " followed by the answer.
     */
    private static void show(final String version, final String state, final String asked, final boolean answer) {
        System.out.println("Factions " + version + ", owner " + state + ": " + asked + " -> " + answer);
    }
}
