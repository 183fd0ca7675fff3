/*
 * Describes one tab page: the fragment class and arguments to create it with, its analytics page,
 * the elementId the pager uses as its stable id, and a title that is either given directly or
 * looked up from a string resource.
 */
package com.teldelor.demo.fragments.sliding

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.analytics.AnalyticPage

@Keep
data class SlidingItem(
    private var _title: String?,
    val fragmentClass: Class<*>,
    val bundle: Bundle? = null,
    val page: AnalyticPage,
    val elementId: Int = 0,
    @StringRes private val titleRes: Int = 0
) {

    constructor(
        title: String? = null,
        fragmentClass: Class<*>,
        page: AnalyticPage,
        @StringRes titleRes: Int = 0
    ) : this(title, fragmentClass, null, page, titleRes = titleRes)

    constructor(
        title: String? = null,
        fragmentClass: Class<*>,
        page: AnalyticPage,
        elementId: Int,
        @StringRes titleRes: Int = 0
    ) : this(title, fragmentClass, null, page, elementId, titleRes)

    companion object {
        private val TAG = SlidingItem::class.java.simpleName
    }

    /**
     * Resolves the title from titleRes on first read and caches it in _title. If the resource is
     * missing, including titleRes 0, the error is logged, null is returned and the lookup runs
     * again on the next read.
     */
    val title: String?
        get() {
            if (_title == null)
                try {
                    _title = EPApplication.epApp.getString(titleRes)
                } catch (e: Resources.NotFoundException) {
                    Log.e(
                        TAG,
                        "getTitle: $titleRes",
                        e
                    )
                }

            return _title
        }
}
