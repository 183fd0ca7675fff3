/*
 * Collects the locations on the given floor where any owner account belongs to the given exhibitor
 * id, scanning each map entry once, so each location is added at most once.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.mapsindoors.mapssdk.MPLocation

fun showStandsForExhibitor(
    standsMap: Map<MPLocation, AccountsListHelper>,
    floorIndex: Int?,
    exhibitor: Long
): List<MPLocation> {
    val standsList = mutableListOf<MPLocation>()
    standsMap.forEach { (location, ownersList) ->
        if (ownersList.list.any { account -> account.exhibitor.id == exhibitor }) {
            // A null floor index matches no stand
            if (location.floor == floorIndex) {
                standsList.add(location)
            }
        }
    }
    return standsList
}
