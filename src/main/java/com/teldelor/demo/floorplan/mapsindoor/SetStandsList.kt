/*
 * Stores the stand list on the model, then calls updateLocations.
 */
package com.teldelor.demo.floorplan.mapsindoor

fun setStandsList(model: FloorPlanMIViewModel, list: List<StandAccountsHelper>) {
    model.standsList = list
    model.updateLocations()
}
