// Stand-in for the Factions 2.x plug-in, not the real API: one universe serves every world.
package com.massivecraft.factions.entity;

public class UPlayerColls {
    private static final UPlayerColls i = new UPlayerColls();

    final UPlayerColl universe = new UPlayerColl();

    public static UPlayerColls get() {
        return i;
    }

    public UPlayerColl getForWorld(final String worldName) {
        return universe;
    }
}
