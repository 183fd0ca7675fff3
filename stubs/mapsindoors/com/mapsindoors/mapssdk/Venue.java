/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the venue: its bounds (those of its locations), info fields and default floor.
 */
package com.mapsindoors.mapssdk;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class Venue {
    private final VenueInfo venueInfo = new VenueInfo();

    public LatLngBounds getLatLngBoundingBox() {
        List<MPLocation> locations = MapsIndoors.getLocations();
        if (locations == null || locations.isEmpty()) return null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MPLocation location : locations) {
            if (location.getPoint() != null) builder.include(location.getPoint().getLatLng());
        }
        try {
            return builder.build();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public VenueInfo getVenueInfo() {
        return venueInfo;
    }

    /** The lowest floor a location stands on, else 0. */
    public int getDefaultFloor() {
        List<Floor> floors = MapsIndoors.getBuilding().getFloors();
        return floors.isEmpty() ? 0 : floors.get(0).getZIndex();
    }
}
