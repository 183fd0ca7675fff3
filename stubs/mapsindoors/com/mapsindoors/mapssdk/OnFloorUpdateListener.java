/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * told when the shown floor changes (by z-index).
 */
package com.mapsindoors.mapssdk;

public interface OnFloorUpdateListener {
    void onFloorUpdate(Building building, int zIndex);
}
