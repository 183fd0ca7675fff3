/*
 * Room row for a conference session and the parent table of the tag, sponsor, visibility and
 * round-table rows, which are deleted with it. Its start and end are ZonedDateTime, a type Room
 * cannot store on its own, so the database needs a type converter for them. Parcelling writes them
 * as serializable values.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Each index covers a single column, so filters on start, end, title, category, exhibitor,
 * location, hall, slug or active are indexed, while price, online and language are not.
 */
@Parcelize
@Entity(
    tableName = "session",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["start"]),
        Index(value = ["end"]),
        Index(value = ["title"]),
        Index(value = ["category"]),
        Index(value = ["exhibitor"]),
        Index(value = ["location"]),
        Index(value = ["hall"]),
        Index(value = ["slug"]),
        Index(value = ["active"])
    ]
)
/**
 * Defaults give a blank session: start and end both at the Unix epoch, uid and signature empty,
 * and every boolean false. The zone comes from ZoneId.systemDefault() when the default is built.
 * Two defaults built under different zones hold the same instant but are unequal under data-class
 * equality, because ZonedDateTime equality also compares the zone. addToBasketInProgress is stored
 * in the column basket_progress.
 */
data class SessionEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "uid")
    var uid: String = "",
    @ColumnInfo(name = "start")
    var start: ZonedDateTime = ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault()),
    @ColumnInfo(name = "end")
    var end: ZonedDateTime = ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault()),
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "category")
    var category: Long? = null,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "location")
    var location: String? = null,
    @ColumnInfo(name = "hall")
    var hall: Long? = null,
    @ColumnInfo(name = "price")
    var price: Double? = null,
    @ColumnInfo(name = "maxTickets")
    var maxTickets: Int? = null,
    @ColumnInfo(name = "maxSchedule")
    var maxSchedule: Int? = null,
    @ColumnInfo(name = "roundTable")
    var roundTable: Boolean = false,
    @ColumnInfo(name = "online")
    var online: Boolean = false,
    @ColumnInfo(name = "online_type")
    var onlineType: Int? = null,
    @ColumnInfo(name = "online_external")
    var onlineExternal: String? = null,
    @ColumnInfo(name = "language_id")
    var languageId: Long = 0,
    @ColumnInfo(name = "language")
    var language: String? = null,
    @ColumnInfo(name = "type_id")
    var typeId: Long? = null,
    @ColumnInfo(name = "visible_all")
    var visibleAll: Boolean = false,
    @ColumnInfo(name = "signature")
    var signature: String = "",
    @ColumnInfo(name = "slug")
    var slug: String? = null,
    @ColumnInfo(name = "active")
    var active: Boolean? = null,
    @ColumnInfo(name = "sector")
    var sector: Long? = null,
    @ColumnInfo(name = "logo_exist")
    var logoExist: Boolean? = null,
    @ColumnInfo(name = "basket_progress")
    var addToBasketInProgress: Boolean = false
) : Parcelable
