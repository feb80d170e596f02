// Stand-in for the Factions 1.8.x plug-in, not the real API.
package com.massivecraft.factions;

public class FPlayer {
    private Faction faction = Faction.NONE;

    public Faction getFaction() {
        return faction;
    }

    public void setFaction(final Faction faction) {
        this.faction = faction;
    }
}
