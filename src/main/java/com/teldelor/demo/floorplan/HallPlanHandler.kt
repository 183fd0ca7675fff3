/*
 * Click handlers for the hall plan's previous and next buttons.
 */
package com.teldelor.demo.floorplan

import android.view.View

interface HallPlanHandler {
    fun onPrevious(view: View)
    fun onNext(view: View)
}
