// Stand-in for the Factions 2.x plug-in, not the real API.
package com.massivecraft.factions.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.massivecraft.factions.FFlag;
import com.massivecraft.factions.Rel;

public class Faction {
    private final boolean none;
    private final EnumSet<FFlag> flags = EnumSet.noneOf(FFlag.class);
    private final Map<Faction, Rel> wishes = new HashMap<>();
    final List<UPlayer> uPlayers = new ArrayList<>();

    Faction(final boolean none) {
        this.none = none;
    }

    public boolean isNone() {
        return none;
    }

    public boolean getFlag(final FFlag flag) {
        return flags.contains(flag);
    }

    public void setFlag(final FFlag flag, final boolean value) {
        if (value) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public Rel getRelationWish(final Faction other) {
        return wishes.getOrDefault(other, Rel.NEUTRAL);
    }

    public void setRelationWish(final Faction other, final Rel rel) {
        wishes.put(other, rel);
    }

    public List<UPlayer> getUPlayers() {
        return uPlayers;
    }
}
