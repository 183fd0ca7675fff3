package com.teldelor.demo.tools.analytics.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.teldelor.demo.tools.analytics.AnalyticItem
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * One analytics action waiting to be sent, with the account, token and event current when it
 * happened. [prepared] marks rows already handed to the sender.
 */
@Entity(tableName = "analytic")
@TypeConverters(AnalyticConverters::class)
data class AnalyticEntity(
    val account: Long?,
    val token: CryptedString.Token?,
    val event: Long?,
    val accountTypes: ObjectTypes?,
    val item: AnalyticItem,
    val prepared: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
