/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * an SDK failure as an exception.
 */
package com.mapsindoors.mapssdk.errors;

public class MapsIndoorsException extends RuntimeException {
    public MapsIndoorsException(String message) {
        super(message);
    }
}
