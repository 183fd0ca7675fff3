/*
 * Opens a brand profile from link segments shaped as show followed by a numeric id, and reports
 * through the callback whether the link parsed.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.util.Log
import com.teldelor.demo.brand.BrandProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class BrandHandler(private val info: List<String>): LocalLinkFabric() {

    companion object {
        private val TAG = BrandHandler::class.java.simpleName
    }

    override fun action(activity: Activity?, callback: (Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            Log.d(TAG, "info: $info")
            // Example: ["Show", "42"] gives 42, since only the first segment's lowercase form is
            // checked, while ["show", "x"] or ["show"] gives null.
            val id = info.firstOrNull()
                ?.takeIf {
                    it.lowercase() == "show"
                }
                ?.let {
                    info.drop(1).firstOrNull()
                }
                ?.toLongOrNull()
                ?.also {
                    Log.i(TAG, "openBrand($it)")
                    if (activity != null) {
                        BrandProfileActivity.showBrandProfile(activity, it)
                    }
                }
            // The result depends only on parsing, so true is reported even when activity is null
            // and nothing opens.
            callback(id != null)
        }
    }
}
