/*
 * Opens a filter screen that hosts a FilterPresentFragment and gives it a list of FilterModel
 * through a process-wide holder rather than through the Intent. A caller uses start, which stores
 * the list in DataHolder and launches the activity for a result from the calling fragment. The
 * hosted side reads the list through getData, which empties the holder, so each start call
 * supplies the list for one read.
 */
package com.teldelor.demo.floorplan.filters

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.ActivityFloorPlanFilterBinding
import com.teldelor.demo.filterable.filterselection.DataHolderInterface
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterPresentFragment
import com.teldelor.libraries.utils.extension.activityBinding

class FloorPlanFilterActivity : BaseCheckAuthActivity(), DataHolderInterface<FilterModel> {

    private val binding: ActivityFloorPlanFilterBinding by activityBinding(R.layout.activity_floor_plan_filter)

    companion object {
        const val TAG_FILTER_ID = "filter_id"
        const val TAG_FRAGMENT = "com.teldelor.demo.floorplan.filters.FloorPlanFilterActivity.fragment"
        const val TAG_SELECTED_FILTER = "selected_filter"

        private const val TAG_FILTERS_LIST = "filters list"

        const val TAG_FILTER_COUNTRIES = 0
        const val TAG_FILTER_CATEGORIES = 1
        const val TAG_FILTER_COMPANIES = 2

        // The list is stored before the Intent is sent, so it is in place before the activity can
        // ask for it; the result is delivered back to this fragment with the given requestCode.
        fun start(fragment: Fragment, requestCode: Int, filters: List<FilterModel>) {
            DataHolder.setData(filters)
            val intent = Intent(fragment.activity, FloorPlanFilterActivity::class.java)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On first creation only; after a configuration change the fragment manager restores the
        // existing fragment, and replacing again would swap it for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(
                    R.id.content,
                    FilterPresentFragment.newInstance(true)
                )
                commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like back and closes this screen, then the call still
            // falls through to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Because DataHolder.getData clears the store, a second call returns null unless start has run
     * again.
     */
    override fun getData(): List<FilterModel>? {
        return DataHolder.getData()
    }

    /**
     * A one-constant enum serves as a singleton, so the stored list lives as long as the process,
     * not as long as any activity.
     */
    enum class DataHolder {
        Instance;

        private var filtersList: List<FilterModel>? = null

        companion object {
            fun setData(list: List<FilterModel>?) {
                Instance.filtersList = list
            }

            /**
             * True only for a non-null, non-empty list, and unlike getData it leaves the stored
             * list in place.
             */
            val hasData: Boolean
                get() = !Instance.filtersList.isNullOrEmpty()

            // Hands the stored list out once and clears it
            fun getData() = Instance.filtersList.apply { Instance.filtersList = null }
        }
    }

}
