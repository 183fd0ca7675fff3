package com.teldelor.demo.tools.scanstore

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.app.AppDelegate

/** Periodic job: sends the stored scans the server has not taken yet. */
class ScanStoreWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        AppDelegate.getInstance().scanStoreManager.sendScans()
        return Result.success()
    }
}
