/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * a geographic point on a floor.
 */
package com.mapsindoors.mapssdk;

import com.google.android.gms.maps.model.LatLng;

public class Point {
    private final double lat;
    private final double lng;
    private final int floorIndex;

    public Point(double lat, double lng, int floorIndex) {
        this.lat = lat;
        this.lng = lng;
        this.floorIndex = floorIndex;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    /** Great-circle distance in metres. */
    public double distanceTo(Point other) {
        double r = 6371000.0;
        double dLat = Math.toRadians(other.lat - lat);
        double dLng = Math.toRadians(other.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(other.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
