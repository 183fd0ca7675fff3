/*
 * Fetches every MapsIndoors location. On a MapsIndoorsException it records the error to
 * Crashlytics, logs it and returns null, so callers must treat null as a failure.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapsindoors.mapssdk.MPLocation
import com.mapsindoors.mapssdk.MapsIndoors
import com.mapsindoors.mapssdk.errors.MapsIndoorsException

fun loadMapsIndoorsLocations(): List<MPLocation>? = try {
    MapsIndoors.getLocations()
} catch (error: MapsIndoorsException) {
    FirebaseCrashlytics.getInstance().recordException(error)
    Log.e(FloorPlanMIViewModel.TAG, "MapsIndoors.getLocations", error)
    null
}
