/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * a text field of a venue's info.
 */
package com.mapsindoors.mapssdk;

public class DataField {
    private final String text;

    public DataField(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
