/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * one straight stretch of a route on one floor.
 */
package com.mapsindoors.mapssdk;

import java.io.Serializable;

public class RouteLeg implements Serializable {
    private final double startLat, startLng, endLat, endLng;
    private final int startFloor, endFloor;
    private final double distance;

    public RouteLeg(Point start, Point end) {
        startLat = start.getLat();
        startLng = start.getLng();
        endLat = end.getLat();
        endLng = end.getLng();
        startFloor = start.getFloorIndex();
        endFloor = end.getFloorIndex();
        distance = start.distanceTo(end);
    }

    public Point getStartPoint() {
        return new Point(startLat, startLng, startFloor);
    }

    public Point getEndPoint() {
        return new Point(endLat, endLng, endFloor);
    }

    /** Metres. */
    public double getDistance() {
        return distance;
    }
}
