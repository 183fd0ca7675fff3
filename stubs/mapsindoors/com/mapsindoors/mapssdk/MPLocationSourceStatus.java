/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the state of the location data.
 */
package com.mapsindoors.mapssdk;

public enum MPLocationSourceStatus {
    NOT_INITIALIZED,
    INITIALISING,
    UNAVAILABLE,
    AVAILABLE
}
