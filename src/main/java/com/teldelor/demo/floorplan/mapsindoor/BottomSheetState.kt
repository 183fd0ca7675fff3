/*
 * The bottom sheet's states; navigation shows its legs list only when Expanded.
 */
package com.teldelor.demo.floorplan.mapsindoor

enum class BottomSheetState {
    Expanded,
    Collapsed
}
