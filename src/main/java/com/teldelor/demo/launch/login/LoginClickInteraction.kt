/*
 * Click handler for a login button, taking the clicked view.
 */
package com.teldelor.demo.launch.login

import android.view.View

interface LoginClickInteraction {
    fun onLogin(view: View)
}
