package com.teldelor.demo.floorplan.floorPlanStandard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.floorplan.FloorPlanInfoHelper

/**
 * The standard floor plan page: its folder, its html and the hall data fetched from the config's
 * floorDataUrl. With no hall data stored, hallsData is null and the page is not loaded.
 */
class FloorPlanStandardViewModel : ViewModel() {
    private val helper: FloorPlanInfoHelper get() = EPApplication.floorPlanInfoHelper

    val baseUrl: String get() = helper.baseUrl

    val html: String? get() = helper.getHtml()

    val hallsData: LiveData<String>? =
        AppDelegate.instance.sharedPreferences.getString(FloorPlanInfoHelper.TAG_FLOOR_DATA, null)
            ?.let { MutableLiveData(it) }
}
