package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.floorplan.floorPlanVisiglobe.ExhibitorStand
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.helpers.NotificationDbModel
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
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

    fun account(id: Long): Account?
    fun getAccount(id: Long): Account?
    fun person(id: Long): Flow<Account?>
    fun accountBySlug(slug: String): Account?
    fun accountByBarcode(barcode: String): Account?
    fun accountIdByBarcode(barcode: String): Long?
    /** [id] when that account is stored here. */
    fun checkAccountId(id: Long): Long?
    fun accounts(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun accountsByExhibitor(exhibitor: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun allSpeakers(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun speakersBySession(session: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun recommendSpeakers(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun recommendVisitors(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun exhibitors(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun exhibitorAccountById(id: Long): Account?
    /** The account standing for the exhibitor [id]. */
    fun exhibitor(id: Long): Flow<Account>
    fun exhibitorBySlug(slug: String): Account?
    fun exhibitorByAccount(account: Long): Account?
    fun exhibitorsWithStand(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun exhibitorsByBrand(brand: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun buyers(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    /** Everyone who may be added to a group chat but the accounts in [excluded]. */
    fun accountsForGroupChat(excluded: List<Long>): Flow<List<Account>>
    fun accountsByMeetingHost(meeting: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun accountsByMeetingGuest(meeting: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>>

    fun products(config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>>
    fun productsFavorite(config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>>
    fun productsByExhibitor(exhibitor: Long, config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>>
    fun product(id: Long): Flow<ProductDbModel>
    fun productsByBrand(brand: Long, config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>>
    fun productById(id: Long): ProductDbModel?
    fun productBySlug(slug: String): ProductDbModel?

    fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>?>
    fun scanById(id: Long): Flow<ScanAccountDbModel?>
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
    /** Every stand with the exhibitor on it. */
    fun floorPlanStands(): Flow<List<StandAccountsHelper>>
    fun exhibitorStandList(): Flow<List<ExhibitorStand>>
    fun halls(): Flow<List<HallEntity>>

    fun speakerSessionTypes(): List<SessionType>
    fun speakersCount(): Int
    fun sessionTags(): Flow<List<TagSessionEntity>>
    fun sessionTypes(): Flow<List<SessionTypeEntity>>
    fun sessionTracks(types: List<SessionOnlineType>): Flow<List<SessionTrack>>

    fun productsByExhibitorSimple(exhibitor: Long): Flow<List<ProductSimpleDbModel>>
    fun productsEntityByExhibitor(exhibitor: Long): Flow<List<ProductEntity>>
    /** The images and media of [exhibitor]. */
    fun contentEntityByExhibitor(exhibitor: Long): Flow<List<ContentEntity>>
    /** All images and media of the event, with their favourite and progress state. */
    fun contents(): Flow<List<ContentDetail>>
    /** The favourite images and media (the briefcase). */
    fun contentsFavorite(): Flow<List<ContentDetail>>
    /** The media file with this id, or null. */
    fun contentMediaById(id: Long): ContentDetail?
    /** Ids of the products noted with [meeting]. */
    fun selectedProductsFroMeeting(meeting: Long): Flow<List<Long>>
    fun selectedImageFroMeeting(meeting: Long): Flow<List<Long>>
    fun selectedMediaFroMeeting(meeting: Long): Flow<List<Long>>

    /** Product categories with their (favourite) product counts, all or those listed in [categories]. */
    fun productCategories(favorite: Boolean = false, categories: List<Long>? = null): List<ProductCategory>
    /** Exhibitor categories with their (favourite) exhibitor counts, as a tree. */
    fun exhibitorProductCategories(favorite: Boolean = false, categories: List<Long>? = null): List<CategoryTree>

    fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>>
    fun allChatCards(): Flow<List<ChatCardHelper>>
    fun chatCard(id: String): Flow<ChatGroupCardHelper?>
    fun messagesForChat(chatId: String): Flow<List<MessageOwner>>

    fun session(id: Long): Flow<SessionDbModel>
    fun sessionById(id: Long): SessionDbModel?
    fun sessionByUId(uid: String): SessionDbModel?
    /**
     * Start times (epoch seconds, each once) of the sessions [sessionsByDay] would list on any day;
     * [upcoming] holds the online types left out.
     */
    fun sessionDates(
        filters: Map<Int, Set<FilterModel>>?, favorite: Long?, connectId: Pair<Long, List<Int>?>?,
        upcoming: List<SessionOnlineType>?, inProgress: SessionOnlineType?
    ): Flow<List<Long>>
    /**
     * The sessions within [startTime]..[endTime] (epoch seconds) matching [filters], of the speaker
     * [favorite] when given, visible to the roles in [connectId], not of online type [upcoming] and
     * only of online type [inProgress] when given.
     */
    fun sessionsByDay(
        startTime: Long, endTime: Long, filters: Map<Int, Set<FilterModel>>?, favorite: Long?,
        connectId: Pair<Long, List<Int>?>?, upcoming: SessionOnlineType?, inProgress: SessionOnlineType?
    ): Flow<List<SessionDbModel>>
    fun sessionsOnDemand(): List<SessionDbModel>
    fun sessionsOnDemandFlow(): Flow<List<SessionDbModel>>
    fun onDemandSessionTracks(before: Long, type: Int): Flow<List<SessionTrack>>
    fun recommendSessions(): Flow<List<SessionDbModel>>
    fun recommendedSessions(): Flow<List<SessionDbModel>>
    fun recommendExhibitors(config: Config?, excluded: List<Long>?): Flow<List<Account>>
    fun recommendProducts(config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>>

    fun meetingDetailFlow(id: Long): Flow<MeetingDbModel>
    fun meetingRating(id: Long): Flow<MeetingRatingsDetail?>
    /** Start times (epoch seconds) of the user's meetings. */
    fun meetingDates(): Flow<List<Long>>
    /** The user's meetings within [start]..[end] (epoch seconds). */
    fun meetingsByDay(start: Long, end: Long): Flow<List<MeetingDbModel>>

    /** All categories, or those below [parent]. */
    fun getCategories(parent: Long? = null): List<CategoryEntity>
    fun personActivityCategories(categories: List<Long>?): List<PersonCategory>
    fun personInterestCategories(categories: List<Long>?): List<PersonCategory>
}
