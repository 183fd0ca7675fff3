/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the answer to a route query; one of the two is null.
 */
package com.mapsindoors.mapssdk;

import com.mapsindoors.mapssdk.errors.MIError;

public interface OnRouteResultListener {
    void onRouteResult(Route route, MIError error);
}
