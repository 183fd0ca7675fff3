/*
 * A factory that loads the bold title font resource on each call and logs any failure. It returns
 * null instead of throwing, so callers must accept a missing typeface.
 */
package com.teldelor.demo.app

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.teldelor.demo.tools.extension.extendedLog

internal object AppDelegateStandardTitleTypeFace : () -> Typeface? {

    override fun invoke(): Typeface? {
        return try {
            ResourcesCompat.getFont(EPApplication.epApp, R.font.ptsans_bold)
        } catch (e: Exception) {
            e.extendedLog("AppDelegate", "standardTitleTypeFace")
            null
        }
    }

}
