/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the SDK's state: the API key, whether it is ready, the venue's locations (handed in by
 * the host through setLocations, where the real SDK downloads them for the key) and the listeners
 * told when they change.
 */
package com.mapsindoors.mapssdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapsIndoors {
    private static String apiKey;
    private static boolean initialized;
    private static boolean ready;
    private static int highlightColor;
    private static List<MPLocation> locations = new ArrayList<>();
    private static final VenueCollection venues = new VenueCollection();
    private static final List<MPLocationSourceOnStatusChangedListener> listeners = new CopyOnWriteArrayList<>();

    private MapsIndoors() {
    }

    public static synchronized void initialize(Context context, String key, OnResultReadyListener listener) {
        apiKey = key;
        initialized = true;
        ready = key != null && !key.isEmpty();
        if (listener != null) {
            listener.onResultReady(ready ? null : new com.mapsindoors.mapssdk.errors.MIError(1, 401, "no API key"));
        }
    }

    public static String getAPIKey() {
        return apiKey;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void onApplicationTerminate() {
        initialized = false;
        ready = false;
    }

    /** The venue's locations; replacing them tells the listeners the source is AVAILABLE. */
    public static void setLocations(List<MPLocation> list) {
        synchronized (MapsIndoors.class) {
            locations = new ArrayList<>(list);
        }
        for (MPLocationSourceOnStatusChangedListener l : listeners) {
            l.onStatusChanged(MPLocationSourceStatus.AVAILABLE, 0);
        }
    }

    public static synchronized List<MPLocation> getLocations() {
        return new ArrayList<>(locations);
    }

    /** The building made of the floors the locations stand on, lowest first. */
    public static Building getBuilding() {
        TreeMap<Integer, Floor> floors = new TreeMap<>();
        for (MPLocation location : getLocations()) {
            floors.put(location.getFloor(), new Floor(location.getFloor(), String.valueOf(location.getFloor())));
        }
        return new Building(new ArrayList<>(floors.values()));
    }

    public static VenueCollection getVenues() {
        return ready ? venues : null;
    }

    public static void addLocationSourceOnStatusChangedListener(MPLocationSourceOnStatusChangedListener listener) {
        listeners.add(listener);
    }

    public static void removeLocationSourceOnStatusChangedListener(MPLocationSourceOnStatusChangedListener listener) {
        listeners.remove(listener);
    }

    public static void setHighLightColor(int color) {
        highlightColor = color;
    }

}
