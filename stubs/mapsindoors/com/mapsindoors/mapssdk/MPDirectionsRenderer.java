/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * draws a route leg by leg; the shown leg sets the floor to show. The listener
 * is told of a leg picked on the map.
 */
package com.mapsindoors.mapssdk;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public class MPDirectionsRenderer {
    public interface OnLegSelectedListener {
        void onLegSelected(int legIndex);
    }

    private final MapControl mapControl;
    private final OnLegSelectedListener listener;
    private Route route;
    private int legIndex;
    private int primaryColor, accentColor, textColor;
    private boolean animated;

    public MPDirectionsRenderer(Context context, GoogleMap googleMap, MapControl mapControl, OnLegSelectedListener listener) {
        this.mapControl = mapControl;
        this.listener = listener;
    }

    public void setRoute(Route route) {
        this.route = route;
        legIndex = 0;
    }

    public void setRouteLegIndex(int index) {
        if (route == null || route.getLegs().isEmpty()) return;
        legIndex = Math.max(0, Math.min(index, route.getLegs().size() - 1));
    }

    /** The floor of the shown leg's start, else the map's floor. */
    public int getCurrentFloor() {
        if (route == null || route.getLegs().isEmpty()) {
            return mapControl != null ? mapControl.getCurrentBuildingFloor().getZIndex() : 0;
        }
        return route.getLegs().get(legIndex).getEndPoint().getFloorIndex();
    }

    /** A leg picked on the map. */
    public void selectLeg(int index) {
        if (listener != null) listener.onLegSelected(index);
    }

    public void initMap(boolean moveCamera) {
        setRouteLegIndex(legIndex);
    }

    public void clear() {
        route = null;
        legIndex = 0;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
