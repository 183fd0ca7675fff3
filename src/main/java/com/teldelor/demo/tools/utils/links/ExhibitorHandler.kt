/*
 * Routes a link's segments to a product or exhibitor profile and reports through the callback
 * whether a target was found. A single segment is taken as an exhibitor slug. With more segments,
 * the second must be product in any letter case and the third is the product id. A profile is
 * opened only when an activity is given, yet the result is reported either way.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.util.Log
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.products.ProductProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ExhibitorHandler(private val info: List<String>): LocalLinkFabric() {

    companion object {
        private val TAG = ExhibitorHandler::class.java.simpleName
    }

    override fun action(activity: Activity?, callback: (Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            Log.d(TAG, "info: $info")
            // Example: ["acme", "product", "p1"] opens product p1, while ["acme", "booth"] or
            // ["acme", "product"] reports false; the first segment is ignored in this branch.
            val handled = if (info.size > 1) {
                info.drop(1).takeIf { it.firstOrNull()?.lowercase() == "product" }?.drop(1)?.firstOrNull()?.let { productId ->
                    Log.i(TAG, "openProduct($productId)")
                    if (activity != null) {
                        ProductProfileActivity.showProductProfile(activity, productId)
                    }
                    true
                }
            } else {
                info.firstOrNull()?.let { exhibitorSlug ->
                    Log.i(TAG, "openExhibitorProfile($exhibitorSlug)")
                    if (activity != null) {
                        ExhibitorProfileActivity.showExhibitorProfileBySlug(activity, exhibitorSlug)
                    }
                    true
                }
            }
            callback(handled ?: false)
        }
    }
}
