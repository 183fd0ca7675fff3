/*
 * Hosts an exhibitors list filtered by a brand: showBrandProfile puts the id in the intent, and
 * onCreate hands it to ExhibitorsListFragment as an argument.
 */
package com.teldelor.demo.brand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment

/** A brand's page: the exhibitors that carry the brand. */
class BrandProfileActivity : AppCompatActivity() {

    companion object {
        const val TAG_BRAND_ID = "brand.profile.id"

        fun showBrandProfile(activity: Activity, id: Long) {
            activity.startActivity(Intent(activity, BrandProfileActivity::class.java).putExtra(TAG_BRAND_ID, id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ExhibitorsListFragment().apply {
                    // A missing extra reaches the fragment as 0.
                    arguments = bundleOf(ExhibitorsListFragment.TAG_ARGUMENT_BRAND_ID to intent.getLongExtra(TAG_BRAND_ID, 0))
                })
                .commit()
        }
    }
}
