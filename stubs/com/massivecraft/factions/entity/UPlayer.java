// Stand-in for the Factions 2.x plug-in, not the real API.
package com.massivecraft.factions.entity;

import org.bukkit.entity.Player;

public class UPlayer {
    private final String name;
    private Faction faction;

    private UPlayer(final String name) {
        this.name = name;
        setFaction(FactionColls.get().universe.getNone());
    }

    public static UPlayer get(final Player player) {
        return UPlayerColls.get().universe.byName.computeIfAbsent(player.getName(), UPlayer::new);
    }

    public Faction getFaction() {
        return faction;
    }

    public void setFaction(final Faction faction) {
        if (this.faction != null) {
            this.faction.uPlayers.remove(this);
        }
        this.faction = faction;
        faction.uPlayers.add(this);
    }

    public String getName() {
        return name;
    }
}
