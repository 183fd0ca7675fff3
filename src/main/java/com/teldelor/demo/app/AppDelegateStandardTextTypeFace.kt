/*
 * A factory that loads the regular text font resource on each call and logs any failure. It
 * returns null instead of throwing, so callers must handle a missing font.
 */
package com.teldelor.demo.app

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.teldelor.demo.tools.extension.extendedLog

internal object AppDelegateStandardTextTypeFace : () -> Typeface? {

    override fun invoke(): Typeface? {
        return try {
            ResourcesCompat.getFont(EPApplication.epApp, R.font.pt_sans)
        } catch (e: Exception) {
            e.extendedLog("AppDelegate", "standardTextTypeFace")
            null
        }
    }

}
