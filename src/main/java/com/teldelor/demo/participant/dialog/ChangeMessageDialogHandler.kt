/*
 * Callback that gets the view that triggered sending a message.
 */
package com.teldelor.demo.participant.dialog

import android.view.View

interface ChangeMessageDialogHandler {
    fun onSendMessage(view: View)
}
