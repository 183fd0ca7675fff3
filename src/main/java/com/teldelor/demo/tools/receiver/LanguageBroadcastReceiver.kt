package com.teldelor.demo.tools.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import com.teldelor.libraries.utils.extension.set
import ji.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Установка языка в исходное состояние, заново синхронизируем данные
 */
class LanguageBroadcastReceiver: BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        // The work runs in its own scope, so onReceive returns before the values are written.
        CoroutineScope(SupervisorJob()).launch {
            // This is read when the broadcast is handled, so it holds the default locale current
            // at that moment.
            val language = Locale.getDefault().language

            a_2(context).run {
                j("languageSynchronization", language)
                //все параметры синхронизации в нулевое состояние
                set(AppSystemEntity.AppSystemParam.CommonTimeStamp.name, 0L)
                set(AppSystemEntity.AppSystemParam.VisitorTimeStamp.name, 0L)
            }
        }
    }
}
