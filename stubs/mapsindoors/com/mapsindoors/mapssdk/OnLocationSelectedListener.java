/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * told when a location is selected; true when handled.
 */
package com.mapsindoors.mapssdk;

public interface OnLocationSelectedListener {
    boolean onLocationSelected(MPLocation location);
}
