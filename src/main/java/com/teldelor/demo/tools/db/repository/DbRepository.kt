package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.NotificationDbModel
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import com.teldelor.demo.tools.db.entity.helpers.SessionType
import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTag
import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTrack
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.entity.helpers.TitleDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import kotlinx.coroutines.flow.Flow

/** The local database as the screens read it. */
interface DbRepository {
    fun userAccount(id: Long): UserAccount?
    fun userAccountFlow(id: Long): Flow<UserAccount?>
    fun accountIdByBarcode(barcode: String): Long?
    /** [id] when that account is stored here. */
    fun checkAccountId(id: Long): Long?

    fun getCountries(): List<CountryHelper>
    fun accountCountries(): List<CountryHelper>
    fun exhibitorCountries(): List<CountryHelper>

    fun scannedAccountIdList(event: Long, user: Long): Flow<List<Long>>

    fun updateNotificationRead(id: Int)
    fun updateNotificationRead(uuid: String)
    fun updateNotificationRead(read: Boolean, uuid: String)
    fun updateNotificationAllRead(lastId: Int)
    fun unreadNotificationsCount(): Flow<Int>
    /** The notifications of the types listed in [relations]. */
    fun notifications(vararg relations: List<String>): Flow<List<NotificationDbModel>>

    fun speakerSessionTags(): List<SpeakerSessionTag>
    fun speakerSessionTracks(): List<SpeakerSessionTrack>
    fun speakersTitleBySession(session: Long): Flow<List<TitleDbModel>>
    fun standsListForExhibitor(exhibitors: List<Long>): List<StandTitleHelper>
    /** The title of the hall of the stand titled [stand]. */
    fun hallNameByStand(stand: String): String?

    fun speakerSessionTypes(): List<SessionType>
    fun speakersCount(): Int
    fun sessionTags(): Flow<List<TagSessionEntity>>
    fun sessionTypes(): Flow<List<SessionTypeEntity>>
    fun sessionTracks(types: List<SessionOnlineType>): Flow<List<SessionTrack>>

    fun productsByExhibitorSimple(exhibitor: Long): Flow<List<ProductSimpleDbModel>>
    fun productsEntityByExhibitor(exhibitor: Long): Flow<List<ProductEntity>>
    /** The images and media of [exhibitor]. */
    fun contentEntityByExhibitor(exhibitor: Long): Flow<List<ContentEntity>>
    /** Ids of the products noted with [meeting]. */
    fun selectedProductsFroMeeting(meeting: Long): Flow<List<Long>>

    /** Product categories with their (favourite) product counts, all or those listed in [categories]. */
    fun productCategories(favorite: Boolean = false, categories: List<Long>? = null): List<ProductCategory>
    /** Exhibitor categories with their (favourite) exhibitor counts, as a tree. */
    fun exhibitorProductCategories(favorite: Boolean = false, categories: List<Long>? = null): List<CategoryTree>

    /** All categories, or those below [parent]. */
    fun getCategories(parent: Long? = null): List<CategoryEntity>
    fun personActivityCategories(categories: List<Long>?): List<PersonCategory>
    fun personInterestCategories(categories: List<Long>?): List<PersonCategory>
}
