/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the map's controller: the shown floor, the selection, the display rules and the
 * tap listeners. Taps reach it through click/selectLocation (the real one reads them from the map).
 */
package com.mapsindoors.mapssdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapControl {
    private static final String STATE_FLOOR = "MapControl.floor";

    private GoogleMap googleMap;
    private boolean clustering = true;
    private int currentFloorIndex;
    private MPLocation selected;
    private final int[] padding = new int[4];
    private final Map<String, LocationDisplayRule> rules = new HashMap<>();
    private OnMapClickListener mapClickListener;
    private OnLocationSelectedListener locationSelectedListener;
    private OnFloorUpdateListener floorUpdateListener;

    public MapControl(Context context) {
    }

    public void setGoogleMap(GoogleMap map, View view) {
        this.googleMap = map;
    }

    public void setLocationClusteringEnabled(boolean enabled) {
        clustering = enabled;
    }

    /** Ready once the SDK is; the floor starts at the venue's default. */
    public void init(OnResultReadyListener listener) {
        if (MapsIndoors.isReady()) {
            currentFloorIndex = MapsIndoors.getVenues().getCurrentVenue().getDefaultFloor();
            listener.onResultReady(null);
        } else {
            listener.onResultReady(new com.mapsindoors.mapssdk.errors.MIError(2, 0, "MapsIndoors is not ready"));
        }
    }

    public void selectFloor(int zIndex) {
        currentFloorIndex = zIndex;
        if (floorUpdateListener != null) {
            floorUpdateListener.onFloorUpdate(MapsIndoors.getBuilding(), zIndex);
        }
    }

    public Floor getCurrentBuildingFloor() {
        Floor floor = MapsIndoors.getBuilding().getFloorByZIndex(currentFloorIndex);
        return floor != null ? floor : new Floor(currentFloorIndex, String.valueOf(currentFloorIndex));
    }

    public void clearMap() {
        selected = null;
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public LocationDisplayRule getDisplayRule(MPLocation location) {
        return rules.get(location.getId());
    }

    public void setDisplayRule(LocationDisplayRule rule, MPLocation location) {
        rules.put(location.getId(), rule);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_FLOOR, currentFloorIndex);
    }

    /** Releases the listeners; the control is not used again. */
    public void onDestroy() {
        mapClickListener = null;
        locationSelectedListener = null;
        floorUpdateListener = null;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        locationSelectedListener = listener;
    }

    public void setOnFloorUpdateListener(OnFloorUpdateListener listener) {
        floorUpdateListener = listener;
    }

    /** A tap at [latLng]: the locations of the shown floor within [radiusMeters] go to the click listener. */
    public boolean click(LatLng latLng, double radiusMeters) {
        Point tap = new Point(latLng.latitude, latLng.longitude, currentFloorIndex);
        List<MPLocation> hits = new ArrayList<>();
        for (MPLocation location : MapsIndoors.getLocations()) {
            if (location.getFloor() == currentFloorIndex && location.getPoint() != null
                    && location.getPoint().distanceTo(tap) <= radiusMeters) {
                hits.add(location);
            }
        }
        return mapClickListener != null && mapClickListener.onMapClick(latLng, hits);
    }

    /** Selects [location], as a tap on its marker does. */
    public boolean selectLocation(MPLocation location) {
        selected = location;
        return locationSelectedListener != null && locationSelectedListener.onLocationSelected(location);
    }
}
