/*
 * Implements DbRepository on top of the DAOs exposed by AppDatabase, mostly by forwarding each
 * call to a single DAO query and returning either a plain value or a Flow. Account list flows are
 * re-filtered on every emission by filterViewProfile, using the caller's Config and exclusion
 * list. Session queries let the DAO narrow by time, favorite, connection, upcoming and in-progress
 * type, then apply filterSessions in memory. contents() builds its result by joining image and
 * media rows with the user's favorite and progress rows. getCategories walks the parent links to
 * collect every descendant of a category.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.floorplan.floorPlanVisiglobe.ExhibitorStand
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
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
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import com.teldelor.demo.tools.extension.isEnableViewProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Keeps the items whose profile may be viewed; accounts listed in [excluded] are kept without the permission check.
 */
fun <T: PermissionParametersInterface> List<T>.filterViewProfile(config: Config?, excluded: List<Long>): List<T> {
    // The exclusion check runs first, so an excluded account is kept even when its permissions
    // would hide it. For example, with excluded = [5], the item with accountId 5 stays. A null
    // config passes null permissions to isEnableViewProfile.
    return this.filter { excluded.contains(it.accountId) || it.isEnableViewProfile(config?.userPermissions) }
}

/** Keeps the sessions matching every filter group; within a group, any of its models. */
private fun List<SessionDbModel>.filterSessions(filters: Map<Int, Set<FilterModel>>?): List<SessionDbModel> =
    if (filters.isNullOrEmpty()) this
    else filter { session ->
        filters.values.all { group ->
            group.isEmpty() || group.any { model ->
                when (model.groupType) {
                    // A null tag list is treated as no match, because null == true is false.
                    // Models of any other group type match every session, so a group that holds
                    // one of them lets all sessions through. For example, filters {1: {tag 7, tag
                    // 9}, 2: {type 3}} keep a session tagged 9 whose typeId is 3.
                    FilterModel.FilterType.SessionTag -> session.tags?.any { it.id == model.id } == true
                    // A session with no category never matches a track model, since null never
                    // equals the id.
                    FilterModel.FilterType.SessionTrack -> session.category?.id == model.id
                    FilterModel.FilterType.SessionType -> session.session.typeId == model.id
                    else -> true
                }
            }
        }
    }

/**
 * The db property is internal, so code in the same module can reach it. The save helpers also
 * receive this repository.
 */
class DbRepositoryRoom(internal val db: AppDatabase) : DbRepository {

    override fun userAccount(id: Long): UserAccount? = db.accountDao().userAccount(id)

    override fun userAccountFlow(id: Long): Flow<UserAccount?> = db.accountDao().userAccountFlow(id)

    override fun account(id: Long): Account? = db.accountDao().account(id)

    /**
     * Makes the same DAO call as account(id).
     */
    override fun getAccount(id: Long): Account? = db.accountDao().account(id)

    /**
     * Emits the account row again each time the DAO flow emits, and null while no row matches.
     */
    override fun person(id: Long): Flow<Account?> = db.accountDao().accountFlow(id)

    override fun accountBySlug(slug: String): Account? = db.accountDao().accountBySlug(slug)

    override fun accountByBarcode(barcode: String): Account? = db.accountDao().accountByBarcode(barcode)

    override fun accountIdByBarcode(barcode: String): Long? = db.accountDao().accountIdByBarcode(barcode)

    /**
     * The permission filter is re-applied to each list the DAO emits. A null excluded list becomes
     * empty, which leaves only the permission check.
     */
    override fun accounts(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().persons().map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun accountsByExhibitor(exhibitor: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().accountsByExhibitor(exhibitor).map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun allSpeakers(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().speakers().map { it.filterViewProfile(config, excluded.orEmpty()) }

    /**
     * Unlike accounts(), no map is applied here. The raw DAO flow is handed, together with config
     * and the non-null exclusion list, to DbRepositoryRoomViewableSpeakersBySession.
     */
    override fun speakersBySession(session: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        DbRepositoryRoomViewableSpeakersBySession(db.accountDao().speakersBySession(session), config, excluded.orEmpty())

    /**
     * Queries the recommended accounts of kind RECOMMEND_SPEAKER and wraps the flow in the same
     * way as speakersBySession.
     */
    override fun recommendSpeakers(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        DbRepositoryRoomViewableRecommendedSpeakers(db.accountDao().recommended(RECOMMEND_SPEAKER), config, excluded.orEmpty())

    override fun recommendVisitors(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        DbRepositoryRoomViewableRecommendedVisitors(db.accountDao().recommended(RECOMMEND_VISITOR), config, excluded.orEmpty())

    override fun exhibitors(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().exhibitors().map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun exhibitorAccountById(id: Long): Account? = db.accountDao().exhibitorAccount(id)

    /**
     * filterNotNull drops emissions made while no exhibitor row exists, so collectors wait for a
     * row instead of receiving null.
     */
    override fun exhibitor(id: Long): Flow<Account> = db.accountDao().exhibitorAccountFlow(id).filterNotNull()

    override fun exhibitorBySlug(slug: String): Account? = db.accountDao().exhibitorAccountBySlug(slug)

    override fun exhibitorByAccount(account: Long): Account? = db.accountDao().exhibitorAccountOf(account)

    override fun exhibitorsWithStand(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().exhibitorsWithStand().map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun exhibitorsByBrand(brand: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().exhibitorsByBrand(brand).map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun buyers(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().buyers().map { it.filterViewProfile(config, excluded.orEmpty()) }

    /**
     * No permission filter is applied here. The excluded ids go straight into the query.
     */
    override fun accountsForGroupChat(excluded: List<Long>): Flow<List<Account>> = db.accountDao().personsExcept(excluded)

    override fun accountsByMeetingHost(meeting: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().meetingHosts(meeting).map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun accountsByMeetingGuest(meeting: Long, config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().meetingGuests(meeting).map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun products(config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>> = db.productDAO().products()

    override fun productsFavorite(config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>> =
        db.productDAO().productsFavorite()

    override fun productsByExhibitor(exhibitor: Long, config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>> =
        db.productDAO().productsByExhibitor(exhibitor)

    /**
     * As with exhibitor(id), null emissions are dropped until the product exists.
     */
    override fun product(id: Long): Flow<ProductDbModel> = db.productDAO().product(id).filterNotNull()

    override fun productsByBrand(brand: Long, config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>> =
        db.productDAO().productsByBrand(brand)

    override fun productById(id: Long): ProductDbModel? = db.productDAO().productById(id)

    override fun productBySlug(slug: String): ProductDbModel? = db.productDAO().productBySlug(slug)

    override fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>?> = db.scanDao().scannedBadges(event, user)

    override fun scanById(id: Long): Flow<ScanAccountDbModel?> = db.scanDao().scanById(id)

    override fun checkAccountId(id: Long): Long? = db.accountDao().checkId(id)

    override fun getCountries(): List<CountryHelper> = db.accountDao().countries()

    override fun accountCountries(): List<CountryHelper> = db.accountDao().countries()

    override fun exhibitorCountries(): List<CountryHelper> = db.exhibitorDAO().countries()

    override fun scannedAccountIdList(event: Long, user: Long): Flow<List<Long>> =
        db.scanDao().scannedAccountIds(event, user)

    /**
     * Builds a partial update object carrying the notification id and true, so only that row's
     * read flag changes.
     */
    override fun updateNotificationRead(id: Int) =
        db.userNotificationDAO().updateRead(UserNotificationEntity.UserNotificationReadedUpdate(id, true))

    /**
     * Marks the notification with this uuid as read. The overload below lets the caller choose the
     * flag.
     */
    override fun updateNotificationRead(uuid: String) = db.userNotificationDAO().updateRead(true, uuid)

    override fun updateNotificationRead(read: Boolean, uuid: String) = db.userNotificationDAO().updateRead(read, uuid)

    override fun updateNotificationAllRead(lastId: Int) = db.userNotificationDAO().updateAllRead(lastId)

    override fun unreadNotificationsCount(): Flow<Int> = db.userNotificationDAO().unreadCount()

    /**
     * The vararg lists are flattened into one list for the DAO. For example,
     * notifications(listOf("a"), listOf("b", "c")) passes ["a", "b", "c"].
     */
    override fun notifications(vararg relations: List<String>): Flow<List<NotificationDbModel>> =
        db.userNotificationDAO().notifications(relations.flatMap { it })

    override fun speakerSessionTags(): List<SpeakerSessionTag> = db.sessionDAO().speakerSessionTags()

    override fun speakerSessionTracks(): List<SpeakerSessionTrack> = db.sessionDAO().speakerSessionTracks()

    override fun speakersTitleBySession(session: Long): Flow<List<TitleDbModel>> = db.sessionDAO().speakersTitleBySession(session)

    override fun standsListForExhibitor(exhibitors: List<Long>): List<StandTitleHelper> = db.standDAO().titlesForExhibitors(exhibitors)

    override fun hallNameByStand(stand: String): String? = db.standDAO().hallTitle(stand)

    override fun floorPlanStands(): Flow<List<StandAccountsHelper>> = db.standDAO().floorPlanStands()

    override fun exhibitorStandList(): Flow<List<ExhibitorStand>> = db.standDAO().exhibitorStandList()

    override fun halls(): Flow<List<HallEntity>> = db.hallDAO().halls()

    override fun speakerSessionTypes(): List<SessionType> = db.sessionDAO().speakerSessionTypes()

    override fun speakersCount(): Int = db.sessionDAO().speakersCount()

    override fun sessionTags(): Flow<List<TagSessionEntity>> = db.sessionDAO().sessionTags()

    override fun sessionTypes(): Flow<List<SessionTypeEntity>> = db.sessionDAO().sessionTypes()

    /**
     * Only the ids of the online types reach the query.
     */
    override fun sessionTracks(types: List<SessionOnlineType>): Flow<List<SessionTrack>> =
        db.sessionDAO().sessionTracks(types.map { it.id })

    override fun productsByExhibitorSimple(exhibitor: Long): Flow<List<ProductSimpleDbModel>> =
        db.productDAO().productsSimpleByExhibitor(exhibitor)

    override fun productsEntityByExhibitor(exhibitor: Long): Flow<List<ProductEntity>> =
        db.productDAO().productsEntityByExhibitor(exhibitor)

    /**
     * combine emits only after both DAO flows have emitted once, then again on each later change.
     * Image entities come before media entities in every list.
     */
    override fun contentEntityByExhibitor(exhibitor: Long): Flow<List<ContentEntity>> =
        combine(db.contentImageDAO().byExhibitor(exhibitor), db.contentMediaDAO().byExhibitor(exhibitor)) { images, media -> images + media }

    override fun contents(): Flow<List<ContentDetail>> {
        // Each image is paired with the progress row and the favorite row that share its id.
        // firstOrNull yields null when the user has no such row. The search is linear, so each
        // emission costs images × rows.
        val images = combine(db.contentImageDAO().all(), db.userImageDAO().all(), db.userImageDAO().progress()) { list, favorites, progress ->
            list.map { image -> ContentDetail.ContentImageDetail(image, progress.firstOrNull { it.id == image.id }, favorites.firstOrNull { it.id == image.id }) }
        }
        // Media files are paired with the user's media progress and favorite rows by id, in the
        // same way as images.
        val media = combine(db.contentMediaDAO().all(), db.userMediaDAO().all(), db.userMediaDAO().progress()) { list, favorites, progress ->
            list.map { file -> ContentDetail.ContentMediaDetail(file, progress.firstOrNull { it.id == file.id }, favorites.firstOrNull { it.id == file.id }) }
        }
        // A change in any of the six underlying flows re-emits the whole list, with images first.
        return combine(images, media) { i, m -> i + m }
    }

    /**
     * Recomputed on every emission of contents(). Entries whose isFavorite is true are kept.
     */
    override fun contentsFavorite(): Flow<List<ContentDetail>> = contents().map { list -> list.filter { it.isFavorite } }

    /**
     * Returns null when no media row has this id. Otherwise the detail carries no progress or
     * favorite data.
     */
    override fun contentMediaById(id: Long): ContentDetail? =
        db.contentMediaDAO().byId(id)?.let { ContentDetail.ContentMediaDetail(it, null, null) }

    override fun selectedProductsFroMeeting(meeting: Long): Flow<List<Long>> =
        db.userMeetingProductDao().productsByMeeting(meeting)

    override fun selectedImageFroMeeting(meeting: Long): Flow<List<Long>> =
        db.userMeetingImageDao().imagesByMeeting(meeting)

    override fun selectedMediaFroMeeting(meeting: Long): Flow<List<Long>> =
        db.userMeetingMediaDao().mediasByMeeting(meeting)

    override fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>> =
        db.userChatAccountDAO().participants(chatId)

    override fun allChatCards(): Flow<List<ChatCardHelper>> = db.userChatCardDAO().allChatCards()

    override fun chatCard(id: String): Flow<ChatGroupCardHelper?> = db.userChatCardDAO().chatCard(id)

    override fun messagesForChat(chatId: String): Flow<List<MessageOwner>> = db.userChatDAO().messagesForChat(chatId)

    /**
     * Emissions are held back while the session row is missing.
     */
    override fun session(id: Long): Flow<SessionDbModel> = db.sessionDAO().session(id).filterNotNull()

    override fun sessionById(id: Long): SessionDbModel? = db.sessionDAO().sessionById(id)

    override fun sessionByUId(uid: String): SessionDbModel? = db.sessionDAO().sessionByUId(uid)

    override fun sessionDates(
        filters: Map<Int, Set<FilterModel>>?, favorite: Long?, connectId: Pair<Long, List<Int>?>?,
        upcoming: List<SessionOnlineType>?, inProgress: SessionOnlineType?
    ): Flow<List<Long>> {
        // The Long.MIN_VALUE to Long.MAX_VALUE bounds put no limit on time. The connectId Int list
        // is passed as strings, and a null pair or null list gives an empty list. Each session
        // left after filterSessions is reduced to its start in epoch seconds.
        val sessions = db.sessionDAO().sessions(
            Long.MIN_VALUE, Long.MAX_VALUE, favorite, connectId?.second.orEmpty().map { it.toString() },
            upcoming.orEmpty().map { it.id }, inProgress?.id
        ).map { list -> list.filterSessions(filters).map { it.session.start.toEpochSecond() } }
        // The wrapper for the emitted start times is chosen by whether a favorite id was given.
        return if (favorite == null) DbRepositoryRoomDistinctSessionDates(sessions) else DbRepositoryRoomDistinctFavoriteSessionDates(sessions)
    }

    /**
     * Unlike sessionDates, upcoming is a single type here. listOfNotNull turns it into an empty
     * list when null, or a list of one id.
     */
    override fun sessionsByDay(
        startTime: Long, endTime: Long, filters: Map<Int, Set<FilterModel>>?, favorite: Long?,
        connectId: Pair<Long, List<Int>?>?, upcoming: SessionOnlineType?, inProgress: SessionOnlineType?
    ): Flow<List<SessionDbModel>> =
        db.sessionDAO().sessions(
            startTime, endTime, favorite, connectId?.second.orEmpty().map { it.toString() },
            listOfNotNull(upcoming?.id), inProgress?.id
        ).map { it.filterSessions(filters) }

    /**
     * This is the blocking list variant. sessionsOnDemandFlow below runs the same type filter as a
     * Flow.
     */
    override fun sessionsOnDemand(): List<SessionDbModel> = db.sessionDAO().sessionsOfTypeList(SessionOnlineType.OnDemand.id)

    override fun sessionsOnDemandFlow(): Flow<List<SessionDbModel>> = db.sessionDAO().sessionsOfType(SessionOnlineType.OnDemand.id)

    override fun onDemandSessionTracks(before: Long, type: Int): Flow<List<SessionTrack>> =
        db.sessionDAO().sessionTracksOfType(before, type)

    override fun recommendSessions(): Flow<List<SessionDbModel>> = db.sessionDAO().recommended(RECOMMEND_SESSION)

    /**
     * Runs the same query as recommendSessions.
     */
    override fun recommendedSessions(): Flow<List<SessionDbModel>> = db.sessionDAO().recommended(RECOMMEND_SESSION)

    override fun recommendExhibitors(config: Config?, excluded: List<Long>?): Flow<List<Account>> =
        db.accountDao().recommendedExhibitors(RECOMMEND_EXHIBITOR).map { it.filterViewProfile(config, excluded.orEmpty()) }

    override fun recommendProducts(config: Config?, excluded: List<Long>?): Flow<List<ProductDbModel>> =
        db.productDAO().recommended(RECOMMEND_PRODUCT)

    /**
     * Emissions are held back while the meeting row is missing.
     */
    override fun meetingDetailFlow(id: Long): Flow<MeetingDbModel> = db.userMeetingDAO().meetingDetail(id).filterNotNull()

    override fun meetingRating(id: Long): Flow<MeetingRatingsDetail?> = db.userMeetingDAO().meetingRating(id)

    override fun meetingDates(): Flow<List<Long>> = db.userMeetingDAO().meetingDates()

    override fun meetingsByDay(start: Long, end: Long): Flow<List<MeetingDbModel>> = db.userMeetingDAO().meetingsByDay(start, end)

    /**
     * A null parent returns every category. Otherwise the code collects the descendants of parent,
     * level by level.
     */
    override fun getCategories(parent: Long?): List<CategoryEntity> {
        val all = db.categoryDAO().all()
        if (parent == null) return all
        val below = HashSet<Long>()
        var level = setOf(parent)
        while (level.isNotEmpty()) {
            // Each pass keeps the children of the current level whose id has not been seen yet.
            // below.add returns false for repeats, so a cycle in the parent links still ends the
            // loop. Example: parent 1, rows 2→1, 3→2, 4→9 give the levels {2}, {3}, {}.
            level = all.filter { it.parent in level && below.add(it.id) }.map { it.id }.toSet()
        }
        // Keeps the DAO's order, and leaves out parent itself unless a cycle leads back to it. In
        // the example above the result is rows 2 and 3.
        return all.filter { it.id in below }
    }

    /**
     * A null list selects the unfiltered query. An empty list still goes to the filtered overload.
     */
    override fun personActivityCategories(categories: List<Long>?): List<PersonCategory> =
        categories?.let { db.categoryDAO().activity(it) } ?: db.categoryDAO().activity()

    override fun personInterestCategories(categories: List<Long>?): List<PersonCategory> =
        categories?.let { db.categoryDAO().interest(it) } ?: db.categoryDAO().interest()

    override fun productCategories(favorite: Boolean, categories: List<Long>?): List<ProductCategory> = db.categoryDAO().run {
        // favorite chooses between the favorite and plain queries, and categories chooses between
        // the filtered and unfiltered overload, giving four possible calls.
        if (favorite) categories?.let { productFavoriteCategories(it) } ?: productFavoriteCategories()
        else categories?.let { productCategories(it) } ?: productCategories()
    }

    override fun exhibitorProductCategories(favorite: Boolean, categories: List<Long>?): List<CategoryTree> = db.categoryDAO().run {
        // The flat list from whichever of the four queries runs is handed to
        // CategoryTree.prepareTree.
        CategoryTree.prepareTree(
            if (favorite) categories?.let { exhibitorProductFavoriteCategories(it) } ?: exhibitorProductFavoriteCategories()
            else categories?.let { exhibitorProductCategories(it) } ?: exhibitorProductCategories()
        )
    }

    /**
     * Builds a DbRepositoryRoomSaveContent for the entity and this repository, then invokes it at
     * once inside the caller's coroutine.
     */
    suspend fun save(content: ContentEntity) = DbRepositoryRoomSaveContent(content, this)()

    /**
     * The list overload does the same through DbRepositoryRoomSaveContents.
     */
    suspend fun save(list: List<ContentEntity>) = DbRepositoryRoomSaveContents(list, this)()

    companion object {
        /** user_recomendations.kind of recommended speakers and visitors. */
        const val RECOMMEND_SPEAKER = "speaker"
        const val RECOMMEND_VISITOR = "visitor"
        // These kinds are passed to the exhibitor, product and session recommendation queries
        // respectively.
        const val RECOMMEND_EXHIBITOR = "exhibitor"
        const val RECOMMEND_PRODUCT = "product"
        const val RECOMMEND_SESSION = "session"
    }
}
