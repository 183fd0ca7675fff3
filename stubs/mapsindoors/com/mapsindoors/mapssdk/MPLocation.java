/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * a place on the map (a booth, a room), as the host hands it to MapsIndoors.setLocations.
 */
package com.mapsindoors.mapssdk;

public class MPLocation {
    private final String id;
    private final String externalId;
    private final String name;
    private final String type;
    private final int floor;
    private final Point point;

    public MPLocation(String id, String externalId, String name, String type, int floor, Point point) {
        this.id = id;
        this.externalId = externalId;
        this.name = name;
        this.type = type;
        this.floor = floor;
        this.point = point;
    }

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /** The floor's z-index. */
    public int getFloor() {
        return floor;
    }

    public Point getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return "MPLocation(" + id + ", " + externalId + ", " + name + ")";
    }
}
