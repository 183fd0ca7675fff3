/*
 * Finds the first location key whose SDK id, not its externalId, equals the stand id.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.mapsindoors.mapssdk.MPLocation

fun findRouteLocationByStandId(model: FloorPlanMIViewModel, standId: String): MPLocation? {
    return model._locationTitles.value.keys.firstOrNull { it.id == standId }
}
