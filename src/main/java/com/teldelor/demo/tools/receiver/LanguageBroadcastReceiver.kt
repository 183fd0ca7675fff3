package com.teldelor.demo.tools.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teldelor.demo.app.EPApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Установка языка в исходное состояние, заново синхронизируем данные
 */
class LanguageBroadcastReceiver: BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        // The work runs in its own scope, so onReceive returns before the values are written.
        // updateLocale stores the new language, clears the sync times and syncs again when the
        // language changed.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            EPApplication.epApp.prepareAppDelegate().updateLocale()
        }
    }
}
