/*
 * Room loads a user meeting row with its single host and guest accounts, the host and guest lists
 * joined through their relation tables, and the ids of the checked-in accounts. The model presents
 * all of this as a schedule item beside sessions. The derived values in the body are computed from
 * the meeting row at construction. Room and parceling both skip them, so after unparceling they
 * are recomputed from the restored meeting. Favourite handling is inert: the flag is always false,
 * the change request returns null and the database update does nothing.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/** A meeting of the user with its host and guest, their teams and the accounts checked in to it. */
@Parcelize
data class MeetingDbModel(
    @Embedded
    val meeting: UserMeetingEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "host", entityColumn = "id")
    val host: Account?,
    @Relation(entity = AccountEntity::class, parentColumn = "guest", entityColumn = "id")
    val guest: Account?,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(UserMeetingHostRelationEntity::class, parentColumn = "meeting", entityColumn = "account")
    )
    val hosts: List<Account>,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(UserMeetingGuestRelationEntity::class, parentColumn = "meeting", entityColumn = "account")
    )
    val guests: List<Account>,
    /** Ids of the accounts checked in. */
    @Relation(entity = UserMeetingCheckinRelationEntity::class, parentColumn = "id", entityColumn = "meeting", projection = ["account"])
    val checked: List<Long>,
) : Favorite(), SessionSealed, Parcelable {

    @IgnoredOnParcel
    @Ignore
    override val id: Long = meeting.id
    @IgnoredOnParcel
    @Ignore
    override val title: String? = meeting.subject
    /**
     * A meeting with no start time takes the moment this object is built. Two loads of the same
     * row can therefore differ here, yet data-class equality still calls them equal, because it
     * covers only constructor properties.
     */
    @IgnoredOnParcel
    @Ignore
    override val start: ZonedDateTime = meeting.start ?: ZonedDateTime.now()
    /**
     * A missing end falls back to start, which gives a zero-length item; for example start 10:00
     * with no end gives end 10:00.
     */
    @IgnoredOnParcel
    @Ignore
    override val end: ZonedDateTime = meeting.end ?: start
    /**
     * Meetings belong to no session track, so category is always null.
     */
    @IgnoredOnParcel
    @Ignore
    override val category: SessionCategoryEntity? = null
    @IgnoredOnParcel
    @Ignore
    val status: MeetingStatus? = meeting.status
    @IgnoredOnParcel
    @Ignore
    val isOnline: Boolean = meeting.isOnline
    @IgnoredOnParcel
    @Ignore
    override val exhibitor: Exhibitor? = null
    @IgnoredOnParcel
    @Ignore
    override val country: String = ""
    @IgnoredOnParcel
    @Ignore
    override val isFavorite: Boolean = false
    @IgnoredOnParcel
    @Ignore
    override val progressUpdate: Boolean = false
    @IgnoredOnParcel
    @Ignore
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Meeting
    @IgnoredOnParcel
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null

    /**
     * Nothing is stored for the list row, unlike SessionDbModel, which keeps these options in
     * fields.
     */
    override fun prepareForList(expanded: Boolean, colorLastTime: Long, userAccount: AccountEntity?, showImagePlaceholders: Boolean) {}

    /**
     * Data-class equality compares the meeting row and its loaded relations only; the body values
     * derive from them, so nothing more is checked.
     */
    override fun equalData(other: FavoriteInterface): Boolean = other is MeetingDbModel && other == this

    /** A meeting is no favourite. */
    override suspend fun favoriteChangeRequest(): Resource<Unit>? = null

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {}
}
