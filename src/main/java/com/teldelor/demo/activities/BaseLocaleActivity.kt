/*
 * Calls AppDelegate.updateLocale after every content change, so each subclass that sets its
 * content view gets the locale refresh.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import com.teldelor.demo.app.AppDelegate

@SuppressLint("Registered")
open class BaseLocaleActivity: BaseActivity() {

    companion object {
        private val TAG: String = BaseLocaleActivity::class.java.simpleName
    }

    override fun onContentChanged() {
        super.onContentChanged()
        AppDelegate.instance.updateLocale()
    }
}
