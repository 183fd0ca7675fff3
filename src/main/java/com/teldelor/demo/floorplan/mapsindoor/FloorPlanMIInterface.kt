/*
 * Implemented by a parent fragment; NavigationFragment passes it the tapped leg's zero-based
 * index.
 */
package com.teldelor.demo.floorplan.mapsindoor

interface FloorPlanMIInterface {
    fun setRouteLegIndex(index: Int)
}
