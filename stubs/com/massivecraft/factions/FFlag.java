// Stand-in for the Factions 2.x plug-in, not the real API.
package com.massivecraft.factions;

public enum FFlag {
    PEACEFUL
}
