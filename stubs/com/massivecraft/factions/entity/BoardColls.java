// Stand-in for the Factions 2.x plug-in, not the real API: the claimed chunks of every world.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

import com.massivecraft.mcore.ps.PS;

public class BoardColls {
    private static final BoardColls i = new BoardColls();

    private final Map<PS, Faction> claims = new HashMap<>();

    public static BoardColls get() {
        return i;
    }

    public Faction getFactionAt(final PS ps) {
        return claims.getOrDefault(ps, FactionColls.get().universe.getNone());
    }

    public void setFactionAt(final PS ps, final Faction faction) {
        claims.put(ps, faction);
    }
}
