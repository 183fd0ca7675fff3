/*
 * Bottom-sheet content that adapts its views to the sheet's state.
 */
package com.teldelor.demo.floorplan.mapsindoor

interface NavigationInteractionInterface {
    fun updateState(state: BottomSheetState)
}
