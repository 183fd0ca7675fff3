/*
 * Returns the first key whose externalId or name equals the model's target stand; the target hall
 * is not used.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.mapsindoors.mapssdk.MPLocation

fun findTargetLocation(
    model: FloorPlanMIViewModel,
    locationsMap: Map<MPLocation, AccountsListHelper>
): MPLocation? {
    return locationsMap.keys.find { it.externalId == model.targetStand || it.name == model.targetStand }
}
