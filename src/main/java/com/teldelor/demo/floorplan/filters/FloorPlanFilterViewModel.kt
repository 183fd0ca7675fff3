/*
 * Wraps a filter list in a ViewModel that is built by its own factory. The factory takes a
 * nullable list and passes it to the first FloorPlanFilterViewModel it creates.
 */
package com.teldelor.demo.floorplan.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.filterable.filterselection.FilterModel

class FloorPlanFilterViewModel(filters: List<FilterModel>): ViewModel() {


    private var filters: List<FilterModel> = filters

    class ViewModelFactory(filters: List<FilterModel>?) : ViewModelProvider.Factory {

        private var filters: List<FilterModel>? = filters

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null list becomes empty; clearing the field afterwards means any later create call
            // gets an empty list.
            val filters = this.filters ?: emptyList()
            this.filters = null

            when {
                modelClass.isAssignableFrom(FloorPlanFilterViewModel::class.java) ->
                    return FloorPlanFilterViewModel(filters) as T

                else -> throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
