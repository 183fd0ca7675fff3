package com.teldelor.demo.app

import net.grandcentrix.tray.AppPreferences

internal object AppDelegateSharedPreferences : () -> AppPreferences {

    override fun invoke(): AppPreferences {
        // Builds a new AppPreferences from the application on every call.
        return AppPreferences(EPApplication.epApp)
    }
}
