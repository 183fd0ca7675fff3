package com.teldelor.demo.app

import ji.a_2

internal object AppDelegateSharedPreferences : () -> a_2 {

    override fun invoke(): a_2 {
        // Builds a new a_2 from the application on every call.
        return a_2(EPApplication.epApp)
    }
}
