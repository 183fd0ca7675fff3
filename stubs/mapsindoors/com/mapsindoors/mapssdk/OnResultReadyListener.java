/*
 * Stand-in for the MapsIndoors SDK v3 (com.mapsindoors.mapssdk, served only from its vendor's
 * repository, not Maven Central). Only the members the floor plan calls, doing plain work in memory:
 * the answer to an asynchronous call; the error is null on success.
 */
package com.mapsindoors.mapssdk;

import com.mapsindoors.mapssdk.errors.MIError;

public interface OnResultReadyListener {
    void onResultReady(MIError error);
}
