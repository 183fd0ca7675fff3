package com.teldelor.demo.filterable.filterselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the filter picker for a list screen. The tree goes through [DataHolder], in memory, and
 * comes back marked on its own nodes.
 */
class FilterPresentActivity : AppCompatActivity(), DataHolderInterface<FilterModel> {

    companion object {
        private const val ARG_SINGLE_CHOICE = "single.choice"

        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, filters: List<FilterModel>, singleChoice: Boolean = false) {
            DataHolder.filtersList = filters
            launcher.launch(Intent(context, FilterPresentActivity::class.java).putExtra(ARG_SINGLE_CHOICE, singleChoice))
        }
    }

    private object DataHolder {
        var filtersList: List<FilterModel>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FilterPresentFragment.newInstance(intent.getBooleanExtra(ARG_SINGLE_CHOICE, false)))
                .commit()
        }
    }

    /** Hands the list out once. */
    override fun getData(): List<FilterModel>? = DataHolder.filtersList.also { DataHolder.filtersList = null }
}
