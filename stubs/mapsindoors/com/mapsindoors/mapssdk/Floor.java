/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * one floor of a building.
 */
package com.mapsindoors.mapssdk;

public class Floor {
    private final int zIndex;
    private final String displayName;

    public Floor(int zIndex, String displayName) {
        this.zIndex = zIndex;
        this.displayName = displayName;
    }

    public int getZIndex() {
        return zIndex;
    }

    public String getDisplayName() {
        return displayName;
    }
}
