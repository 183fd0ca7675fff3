/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * a venue's named text fields.
 */
package com.mapsindoors.mapssdk;

import java.util.HashMap;
import java.util.Map;

public class VenueInfo {
    private final Map<String, DataField> fields = new HashMap<>();

    public DataField getField(String name) {
        return fields.get(name);
    }

    public void setField(String name, String text) {
        fields.put(name, new DataField(text));
    }
}
