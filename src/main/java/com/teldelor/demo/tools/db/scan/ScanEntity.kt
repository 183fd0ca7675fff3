/*
 * A Room entity for one stored badge scan, also Parcelable. The unique index on event, user, time,
 * account and barcode makes the same scan inserted twice a conflict, which ScanDAO.insertScan
 * ignores. Two nested column subsets serve partial @Update calls matched by id: one writes
 * scan_id, account and sendProgress, the other only account. A secondary constructor builds a row
 * from a UserScanPojo.
 */
package com.teldelor.demo.tools.db.scan

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.ZonedDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "scan_store",
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["event", "user", "time", "account", "barcode"], unique = true)
    ]
)
/**
 * A row with sendProgress false and a null scanId is what scansToSend selects.
 */
data class ScanEntity(
    @ColumnInfo(name = "event")
    var event: Long = 0,
    @ColumnInfo(name = "place")
    var place: Long = 0,
    @ColumnInfo(name = "user")
    var user: Long = 0,
    @ColumnInfo(name = "token")
    var token: String = "",
    @ColumnInfo(name = "scan_id", defaultValue = "NULL")
    var scanId: Long? = null,
    @ColumnInfo(name = "time")
    var time: ZonedDateTime = ZonedDateTime.now(),
    @ColumnInfo(name = "account")
    var account: Long = 0,
    @ColumnInfo(name = "barcode")
    var barcode: String = "",
    @ColumnInfo(name = "hot", defaultValue = "0")
    var hot: Int = 0,
    @ColumnInfo(name = "statusNew", defaultValue = "0")
    var statusNew: Boolean = false,
    @ColumnInfo(name = "note", defaultValue = "NULL")
    var note: String? = null,
    @ColumnInfo(name = "contacted", defaultValue = "0")
    var contacted: Boolean = false,
    @ColumnInfo(name = "category", defaultValue = "0")
    var category: Int = 0,
    @ColumnInfo(name = "lead", defaultValue = "0")
    var isLead: Boolean = false,
    @ColumnInfo(name = "file", defaultValue = "NULL")
    var file: String? = null,
    @ColumnInfo(name = "sendProgress", defaultValue = "0")
    var sendProgress: Boolean = false,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long = 0
) : Parcelable {

    // Neither stored nor parcelled, so it is null after a database read or after unparcelling.
    @IgnoredOnParcel
    @Ignore
    var uuid: String? = null

    /**
     * A scan the user entered, stored for [eventId] by [userId]: [accountId] is the account the user
     * scans for, [barCode] the scanned code; the photo is kept only with [productImage].
     */
    @Ignore
    constructor(eventId: Long, accountId: Long, userId: Long, barCode: String, productImage: Boolean, entity: UserScanPojo) : this(
        event = eventId, user = userId, time = entity.time, account = accountId, barcode = barCode, hot = entity.hot,
        statusNew = entity.statusNew, note = entity.note, contacted = entity.contacted, category = entity.category,
        isLead = entity.isLead, file = if (productImage) entity.file else null
    )

    // Partial row for @Update: Room finds the row by the id primary key and writes only scan_id,
    // account and sendProgress.
    data class UpdateScanAccount(
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "scan_id")
        val scanId: Long?,
        @ColumnInfo(name = "account")
        val account: Long,
        @ColumnInfo(name = "sendProgress")
        val sendProgress: Boolean
    ) {
        // Copies id, scanId and account from a scan and always sets sendProgress to false, so a
        // scan with a null scan_id is selected by scansToSend again.
        @Ignore
        constructor(scan: ScanEntity) : this(scan.id, scan.scanId, scan.account, false)
    }

    // Partial row that changes only the account of the scan with this id.
    data class UpdateAccount(
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "account")
        val account: Long
    )
}
