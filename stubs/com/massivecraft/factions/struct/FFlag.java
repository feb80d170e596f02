// Stand-in for the Factions 1.8.x plug-in, not the real API.
package com.massivecraft.factions.struct;

public enum FFlag {
    PEACEFUL
}
