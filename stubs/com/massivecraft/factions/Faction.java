// Stand-in for the Factions 1.8.x plug-in, not the real API.
package com.massivecraft.factions;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import com.massivecraft.factions.struct.FFlag;
import com.massivecraft.factions.struct.Rel;

public class Faction {
    static final Faction NONE = new Faction();

    private final EnumSet<FFlag> flags = EnumSet.noneOf(FFlag.class);
    private final Map<Faction, Rel> wishes = new HashMap<>();

    public boolean isNone() {
        return this == NONE;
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

    public Rel getRelationTo(final Faction other) {
        if (other == this) {
            return Rel.MEMBER;
        }
        final Rel mine = getRelationWish(other), theirs = other.getRelationWish(this);
        return mine.isLessThan(theirs) ? mine : theirs;
    }
}
