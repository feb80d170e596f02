// Stand-in for the Factions 2.x plug-in, not the real API: one universe serves every world.
package com.massivecraft.factions.entity;

public class FactionColls {
    private static final FactionColls i = new FactionColls();

    final FactionColl universe = new FactionColl();

    public static FactionColls get() {
        return i;
    }

    public FactionColl getForWorld(final String worldName) {
        return universe;
    }
}
