// Stand-in for the Factions 1.8.x plug-in, not the real API.
package com.massivecraft.factions.struct;

public enum Rel {
    ENEMY, NEUTRAL, TRUCE, ALLY, MEMBER;

    public boolean isLessThan(final Rel rel) {
        return ordinal() < rel.ordinal();
    }
}
