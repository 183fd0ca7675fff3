/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the venues of the solution (one here).
 */
package com.mapsindoors.mapssdk;

public class VenueCollection {
    private final Venue currentVenue = new Venue();

    public Venue getCurrentVenue() {
        return currentVenue;
    }
}
