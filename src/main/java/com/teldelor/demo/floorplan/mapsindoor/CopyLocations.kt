/*
 * Returns a new list holding the same elements, or null for null.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.mapsindoors.mapssdk.MPLocation

fun copyLocations(locations: List<MPLocation>?): List<MPLocation>? {
    return locations?.toList()
}
