// Stand-in for the Factions 2.x plug-in, not the real API.
package com.massivecraft.factions;

public enum Rel {
    ENEMY, NEUTRAL, TRUCE, ALLY, MEMBER;

    public boolean isLessThan(final Rel rel) {
        return ordinal() < rel.ordinal();
    }
}
