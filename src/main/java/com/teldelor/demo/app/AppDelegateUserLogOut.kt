package com.teldelor.demo.app

/**
 * Single shared instance, usable anywhere a () -> Unit is expected.
 */
internal object AppDelegateUserLogOut : () -> Unit {
    override fun invoke() {
        // default log-out callback: does nothing
    }
}
