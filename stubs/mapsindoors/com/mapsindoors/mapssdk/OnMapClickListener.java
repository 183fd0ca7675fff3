/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * told of a tap on the map with the locations under it; true when handled.
 */
package com.mapsindoors.mapssdk;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface OnMapClickListener {
    boolean onMapClick(LatLng latLng, List<MPLocation> locations);
}
