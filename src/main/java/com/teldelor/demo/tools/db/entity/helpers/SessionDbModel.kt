/*
 * Room loads a session with its track, its tags through the session–tag junction, its hall and
 * visibility rows, and the user's favourite, progress and basket rows. The model then serves as a
 * session list item. updateScheduleActionState must run with the user's account before the access
 * message and action state mean anything; until then they stay null and Schedule. prepareForList
 * only stores the row's display options in mutable fields. All body values lie outside data-class
 * equality, and after unparceling the derived ones are rebuilt while the mutable ones return to
 * their defaults.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.R
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/** A session with its track, tags, hall, the user's schedule and basket state and who may see it. */
@Parcelize
data class SessionDbModel(
    @Embedded
    val session: SessionEntity,
    @Relation(parentColumn = "category", entityColumn = "id")
    override val category: SessionCategoryEntity?,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationSessionToTagEntity::class, parentColumn = "session", entityColumn = "tag")
    )
    val tags: List<TagSessionEntity>?,
    @Relation(parentColumn = "hall", entityColumn = "id")
    val hall: HallEntity?,
    @Relation(parentColumn = "id", entityColumn = "session")
    val visibleItems: List<SessionVisibleRelationEntity>?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val connection: UserSessionEntity?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val progress: UserSessionProgressEntity?,
    @Relation(parentColumn = "id", entityColumn = "session")
    val basket: UserSessionBasketEntity?,
) : Favorite(), SessionSealed, Parcelable {

    @IgnoredOnParcel
    @Ignore
    override val id: Long = session.id
    @IgnoredOnParcel
    @Ignore
    override val title: String? = session.title
    @IgnoredOnParcel
    @Ignore
    override val start: ZonedDateTime = session.start
    @IgnoredOnParcel
    @Ignore
    override val end: ZonedDateTime = session.end
    @IgnoredOnParcel
    @Ignore
    val isOnline: Boolean = session.online
    @IgnoredOnParcel
    @Ignore
    override val exhibitor: Exhibitor? = null
    @IgnoredOnParcel
    @Ignore
    override val country: String = ""
    /**
     * The favourite flag is the presence of a user-session row with this id.
     */
    @IgnoredOnParcel
    @Ignore
    override val isFavorite: Boolean = connection != null
    @IgnoredOnParcel
    @Ignore
    override val progressUpdate: Boolean = progress != null
    @IgnoredOnParcel
    @Ignore
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Session
    @IgnoredOnParcel
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @IgnoredOnParcel
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null

    /** The string shown instead of adding the session to the schedule or basket; null when the user may. */
    @IgnoredOnParcel
    @Ignore
    var accessRestrictionMessage: Int? = null
        /**
         * Only updateScheduleActionState sets this value and the state below.
         */
        private set
    @IgnoredOnParcel
    @Ignore
    var scheduleActionState: ScheduleActionState = ScheduleActionState.Schedule
        private set

    @IgnoredOnParcel
    @Ignore
    var expanded: Boolean = false
    @IgnoredOnParcel
    @Ignore
    var colorLastTime: Long = 0
    @IgnoredOnParcel
    @Ignore
    var userAccount: AccountEntity? = null
    @IgnoredOnParcel
    @Ignore
    var showImagePlaceholders: Boolean = true

    /**
     * A session not visible to all is open only to the account roles listed for it. A priced session
     * goes to the basket until it is there; an ended one shows no action.
     */
    fun updateScheduleActionState(account: UserAccount?) {
        // Role ids are turned into strings so they can be compared with visibleItem; a null
        // account gives no roles, so a restricted session stays closed to it.
        val kinds = account?.kinds.orEmpty().map { it.toString() }
        // The session is open when it is visible to all or has no visibility rows; otherwise one
        // listed role must match. For example, roles [3, 5] with rows "5" and "7" give null, while
        // a row "7" alone gives the restricted string.
        accessRestrictionMessage = if (session.visibleAll || visibleItems.isNullOrEmpty() ||
            visibleItems.any { it.visibleItem in kinds }) null else R.string.session_access_restricted
        scheduleActionState = when {
            // The ended check comes first, so an ended priced session hides rather than offering
            // the basket. A null price counts as 0, and a priced session already in the basket
            // falls through to Schedule.
            end.isBefore(ZonedDateTime.now()) -> ScheduleActionState.Hide
            (session.price ?: 0.0) > 0.0 && basket == null -> ScheduleActionState.Basket
            else -> ScheduleActionState.Schedule
        }
    }

    /**
     * Stores the row options; they live in the body, so data-class equality and equalData ignore
     * them.
     */
    override fun prepareForList(expanded: Boolean, colorLastTime: Long, userAccount: AccountEntity?, showImagePlaceholders: Boolean) {
        this.expanded = expanded
        this.colorLastTime = colorLastTime
        this.userAccount = userAccount
        this.showImagePlaceholders = showImagePlaceholders
    }

    override fun equalData(other: FavoriteInterface): Boolean = other is SessionDbModel && other == this

    /**
     * Clears the favourite on the server when it is set, and sets it otherwise.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.favoriteClear(id, "session")
        else ApiServiceRepository.apiAuthorizedRepository.favoriteSet(id, "session")

    /**
     * A null repository updates nothing.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateSessionFavorite(id, favorite, progress)
    }
}
