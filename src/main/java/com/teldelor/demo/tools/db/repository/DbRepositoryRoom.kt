package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.AppDatabase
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
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import com.teldelor.demo.tools.extension.isEnableViewProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Keeps the items whose profile may be viewed; accounts listed in [excluded] are kept without the permission check.
 */
fun <T: PermissionParametersInterface> List<T>.filterViewProfile(config: Config?, excluded: List<Long>): List<T> {
    // Excluded accounts short-circuit past the permission check; a null config passes null
    // permissions to isEnableViewProfile.
    return this.filter { excluded.contains(it.accountId) || it.isEnableViewProfile(config?.userPermissions) }
}

class DbRepositoryRoom(internal val db: AppDatabase) : DbRepository {

    override fun userAccount(id: Long): UserAccount? = db.accountDao().userAccount(id)

    override fun userAccountFlow(id: Long): Flow<UserAccount?> = db.accountDao().userAccountFlow(id)

    override fun accountIdByBarcode(barcode: String): Long? = db.accountDao().accountIdByBarcode(barcode)

    override fun checkAccountId(id: Long): Long? = db.accountDao().checkId(id)

    override fun getCountries(): List<CountryHelper> = db.accountDao().countries()

    override fun accountCountries(): List<CountryHelper> = db.accountDao().countries()

    override fun exhibitorCountries(): List<CountryHelper> = db.exhibitorDAO().countries()

    override fun scannedAccountIdList(event: Long, user: Long): Flow<List<Long>> =
        db.scanDao().scannedAccountIds(event, user)

    override fun updateNotificationRead(id: Int) =
        db.userNotificationDAO().updateRead(UserNotificationEntity.UserNotificationReadedUpdate(id, true))

    override fun updateNotificationRead(uuid: String) = db.userNotificationDAO().updateRead(true, uuid)

    override fun updateNotificationRead(read: Boolean, uuid: String) = db.userNotificationDAO().updateRead(read, uuid)

    override fun updateNotificationAllRead(lastId: Int) = db.userNotificationDAO().updateAllRead(lastId)

    override fun unreadNotificationsCount(): Flow<Int> = db.userNotificationDAO().unreadCount()

    override fun notifications(vararg relations: List<String>): Flow<List<NotificationDbModel>> =
        db.userNotificationDAO().notifications(relations.flatMap { it })

    override fun speakerSessionTags(): List<SpeakerSessionTag> = db.sessionDAO().speakerSessionTags()

    override fun speakerSessionTracks(): List<SpeakerSessionTrack> = db.sessionDAO().speakerSessionTracks()

    override fun speakersTitleBySession(session: Long): Flow<List<TitleDbModel>> = db.sessionDAO().speakersTitleBySession(session)

    override fun standsListForExhibitor(exhibitors: List<Long>): List<StandTitleHelper> = db.standDAO().titlesForExhibitors(exhibitors)

    override fun hallNameByStand(stand: String): String? = db.standDAO().hallTitle(stand)

    override fun speakerSessionTypes(): List<SessionType> = db.sessionDAO().speakerSessionTypes()

    override fun speakersCount(): Int = db.sessionDAO().speakersCount()

    override fun sessionTags(): Flow<List<TagSessionEntity>> = db.sessionDAO().sessionTags()

    override fun sessionTypes(): Flow<List<SessionTypeEntity>> = db.sessionDAO().sessionTypes()

    override fun sessionTracks(types: List<SessionOnlineType>): Flow<List<SessionTrack>> =
        db.sessionDAO().sessionTracks(types.map { it.id })

    override fun productsByExhibitorSimple(exhibitor: Long): Flow<List<ProductSimpleDbModel>> =
        db.productDAO().productsSimpleByExhibitor(exhibitor)

    override fun productsEntityByExhibitor(exhibitor: Long): Flow<List<ProductEntity>> =
        db.productDAO().productsEntityByExhibitor(exhibitor)

    override fun contentEntityByExhibitor(exhibitor: Long): Flow<List<ContentEntity>> =
        combine(db.contentImageDAO().byExhibitor(exhibitor), db.contentMediaDAO().byExhibitor(exhibitor)) { images, media -> images + media }

    override fun selectedProductsFroMeeting(meeting: Long): Flow<List<Long>> =
        db.userMeetingProductDao().productsByMeeting(meeting)

    override fun getCategories(parent: Long?): List<CategoryEntity> {
        val all = db.categoryDAO().all()
        if (parent == null) return all
        val below = HashSet<Long>()
        var level = setOf(parent)
        while (level.isNotEmpty()) {
            level = all.filter { it.parent in level && below.add(it.id) }.map { it.id }.toSet()
        }
        return all.filter { it.id in below }
    }

    override fun personActivityCategories(categories: List<Long>?): List<PersonCategory> =
        categories?.let { db.categoryDAO().activity(it) } ?: db.categoryDAO().activity()

    override fun personInterestCategories(categories: List<Long>?): List<PersonCategory> =
        categories?.let { db.categoryDAO().interest(it) } ?: db.categoryDAO().interest()

    override fun productCategories(favorite: Boolean, categories: List<Long>?): List<ProductCategory> = db.categoryDAO().run {
        if (favorite) categories?.let { productFavoriteCategories(it) } ?: productFavoriteCategories()
        else categories?.let { productCategories(it) } ?: productCategories()
    }

    override fun exhibitorProductCategories(favorite: Boolean, categories: List<Long>?): List<CategoryTree> = db.categoryDAO().run {
        CategoryTree.prepareTree(
            if (favorite) categories?.let { exhibitorProductFavoriteCategories(it) } ?: exhibitorProductFavoriteCategories()
            else categories?.let { exhibitorProductCategories(it) } ?: exhibitorProductCategories()
        )
    }

    suspend fun save(content: ContentEntity) = DbRepositoryRoomSave1(content, this)()

    suspend fun save(list: List<ContentEntity>) = DbRepositoryRoomSave2(list, this)()
}
