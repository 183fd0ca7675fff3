/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * a route: its legs in order.
 */
package com.mapsindoors.mapssdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Route implements Serializable {
    private final ArrayList<RouteLeg> legs;

    public Route(List<RouteLeg> legs) {
        this.legs = new ArrayList<>(legs);
    }

    public List<RouteLeg> getLegs() {
        return legs;
    }

}
