/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the building, with the floors its locations stand on.
 */
package com.mapsindoors.mapssdk;

import java.util.List;

public class Building {
    private final List<Floor> floors;

    public Building(List<Floor> floors) {
        this.floors = floors;
    }

    public Floor getFloorByZIndex(int zIndex) {
        for (Floor floor : floors) {
            if (floor.getZIndex() == zIndex) return floor;
        }
        return null;
    }

    public List<Floor> getFloors() {
        return floors;
    }
}
