/*
 * Room database of analytics rows and timing rows, with a DAO for each.
 */
package com.teldelor.demo.tools.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * There are no migrations and no exported schema, so any version change drops and recreates both
 * tables and the stored rows are lost.
 */
@Database(entities = [AnalyticEntity::class, AnalyticTimingEntity::class], version = 1, exportSchema = false)
abstract class AnalyticDatabase : RoomDatabase() {

    abstract fun analyticDAO(): AnalyticDAO

    abstract fun timingDAO(): AnalyticTimingDAO

    companion object {
        /**
         * One database file per application id.
         */
        operator fun invoke(context: Context, appId: Int, deviceUUID: String): AnalyticDatabase =
            Room.databaseBuilder(context, AnalyticDatabase::class.java, "analytic_$appId.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
