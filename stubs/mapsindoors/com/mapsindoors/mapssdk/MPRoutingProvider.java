/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * routes between two points: a straight leg, or two legs through the origin's
 * spot on the destination's floor when the floors differ.
 */
package com.mapsindoors.mapssdk;

import com.mapsindoors.mapssdk.errors.MIError;

import java.util.ArrayList;
import java.util.List;

public class MPRoutingProvider {
    private OnRouteResultListener listener;
    private String travelMode = "WALKING";

    public void setOnRouteResultListener(OnRouteResultListener listener) {
        this.listener = listener;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

    public void query(Point origin, Point destination) {
        if (listener == null) return;
        if (origin == null || destination == null) {
            listener.onRouteResult(null, new MIError(3, 400, "origin and destination are needed"));
            return;
        }
        List<RouteLeg> legs = new ArrayList<>();
        if (origin.getFloorIndex() == destination.getFloorIndex()) {
            legs.add(new RouteLeg(origin, destination));
        } else {
            Point change = new Point(origin.getLat(), origin.getLng(), destination.getFloorIndex());
            legs.add(new RouteLeg(origin, new Point(origin.getLat(), origin.getLng(), origin.getFloorIndex())));
            legs.add(new RouteLeg(change, destination));
        }
        listener.onRouteResult(new Route(legs), null);
    }
}
