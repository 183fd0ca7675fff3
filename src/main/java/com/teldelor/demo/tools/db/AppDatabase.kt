package com.teldelor.demo.tools.db

import android.content.Context
import android.database.Cursor
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO
import com.teldelor.demo.tools.db.dao.RecomDAO
import com.teldelor.demo.tools.db.dao.common.AccountDAO
import com.teldelor.demo.tools.db.dao.common.BrandDAO
import com.teldelor.demo.tools.db.dao.common.CategoryDAO
import com.teldelor.demo.tools.db.dao.common.CategoryVisitorDAO
import com.teldelor.demo.tools.db.dao.common.ContactCategoryDAO
import com.teldelor.demo.tools.db.dao.common.ContactDAO
import com.teldelor.demo.tools.db.dao.common.ContentImageDAO
import com.teldelor.demo.tools.db.dao.common.ContentMediaDAO
import com.teldelor.demo.tools.db.dao.common.CustomFieldDAO
import com.teldelor.demo.tools.db.dao.common.ExhibitorCategoryDAO
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO
import com.teldelor.demo.tools.db.dao.common.HallDAO
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO
import com.teldelor.demo.tools.db.dao.common.MeetingTableDAO
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO
import com.teldelor.demo.tools.db.dao.common.ProductCustomFieldDAO
import com.teldelor.demo.tools.db.dao.common.ProductDAO
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO
import com.teldelor.demo.tools.db.dao.common.RelationBrandCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationBrandExhibitorDAO
import com.teldelor.demo.tools.db.dao.common.RelationBrandProductDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryActivityDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryInterestDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorImageDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorMediaDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorTagDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO
import com.teldelor.demo.tools.db.dao.common.RelationSessionModeratorDAO
import com.teldelor.demo.tools.db.dao.common.RelationSpeakerSessionDAO
import com.teldelor.demo.tools.db.dao.common.RelationSponsorSessionDAO
import com.teldelor.demo.tools.db.dao.common.RoundTableDAO
import com.teldelor.demo.tools.db.dao.common.SectorDAO
import com.teldelor.demo.tools.db.dao.common.SessionCategoryDAO
import com.teldelor.demo.tools.db.dao.common.SessionDAO
import com.teldelor.demo.tools.db.dao.common.SessionVisibleDAO
import com.teldelor.demo.tools.db.dao.common.SponsorDAO
import com.teldelor.demo.tools.db.dao.common.SponsorshipDAO
import com.teldelor.demo.tools.db.dao.common.StandDAO
import com.teldelor.demo.tools.db.dao.common.TagDAO
import com.teldelor.demo.tools.db.dao.user.UserBMDAO
import com.teldelor.demo.tools.db.dao.user.UserBrandDAO
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO
import com.teldelor.demo.tools.db.dao.user.UserConnectionDAO
import com.teldelor.demo.tools.db.dao.user.UserConnectionExtDAO
import com.teldelor.demo.tools.db.dao.user.UserImageDAO
import com.teldelor.demo.tools.db.dao.user.UserMediaDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO
import com.teldelor.demo.tools.db.dao.user.UserMessageDAO
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO
import com.teldelor.demo.tools.db.dao.user.UserProductDAO
import com.teldelor.demo.tools.db.dao.user.UserProgressDAO
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO
import com.teldelor.demo.tools.db.dao.user.UserStandVisitedDAO
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam
import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity
import com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.BadgeEntity
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContactCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContactEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.LanguageEntity
import com.teldelor.demo.tools.db.entity.common.LinkHashEntity
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.PanelEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import com.teldelor.demo.tools.db.entity.common.RoundTableEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorshipEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity
import com.teldelor.demo.tools.db.entity.views.BrandCategory
import com.teldelor.demo.tools.db.entity.views.ExhibitorProductCategory
import com.teldelor.demo.tools.db.entity.views.ExhibitorProductFavoriteCategory
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import com.teldelor.demo.tools.db.entity.views.ProductFavoriteCategory
import com.teldelor.demo.tools.db.scan.ScanDAO
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductDAO
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import net.grandcentrix.tray.AppPreferences

@Database(
    entities = [
        AppSystemEntity::class,
        AccountEntity::class,
        BadgeEntity::class,
        BrandEntity::class,
        CategoryEntity::class,
        VisitorCategoryEntity::class,
        ContactCategoryEntity::class,
        ContactEntity::class,
        ContentEntity.ContentImageEntity::class,
        ContentEntity.ContentMediaEntity::class,
        CustomFieldEntity::class,
        ExhibitorEntity::class,
        ExhibitorCategoryEntity::class,
        HallEntity::class,
        LanguageEntity::class,
        PanelEntity::class,
        ProductEntity::class,
        RelationAccountCategoryInterestEntity::class,
        RelationAccountCategoryOwnEntity::class,
        RelationBrandCategoryEntity::class,
        RelationBrandExhibitorEntity::class,
        RelationBrandProductEntity::class,
        RelationExhibitorCategoryEntity::class,
        RelationExhibitorImageEntity::class,
        RelationExhibitorMediaEntity::class,
        RelationProductCategoryEntity::class,
        RelationRoundtableSpeakerEntity::class,
        RelationSessionImageEntity::class,
        RelationSessionModeratorEntity::class,
        RelationSpeakerSessionEntity::class,
        RelationSponsorSessionEntity::class,
        RoundTableEntity::class,
        SectorEntity::class,
        SessionCategoryEntity::class,
        SessionEntity::class,
        SponsorEntity::class,
        StandEntity::class,
        UserAccountEntity::class,
        UserChatMessageEntity::class,
        UserChatCardEntity::class,
        UserConnectionEntity::class,
        UserConnectionExtEntity::class,
        UserImageEntity::class,
        UserMediaEntity::class,
        UserMeetingGuestRelationEntity::class,
        UserMeetingHostRelationEntity::class,
        UserMeetingCheckinRelationEntity::class,
        UserMeetingEntity::class,
        UserMeetingRatingEntity::class,
        UserNotificationEntity::class,
        UserProductEntity::class,
        UserSessionBasketEntity::class,
        UserSessionBoughtEntity::class,
        UserSessionEntity::class,
        UserSessionRatingEntity::class,
        UserStandVisitedEntity::class,
        UserAccountProgressEntity::class,
        UserProductProgressEntity::class,
        UserSessionProgressEntity::class,
        UserMediaProgressEntity::class,
        UserImageProgressEntity::class,
        RecommendEntity::class,
        MeetingCheckTimeEntity::class,
        MeetingAvailableTimeEntity::class,
        UserMeetingProductEntity::class,
        UserMeetingMediaRelationEntity::class,
        UserMeetingImageRelationEntity::class,
        SessionVisibleRelationEntity::class,
        UserChatAccountEntity::class,
        UserBrandEntity::class,
        UserBrandProgressEntity::class,
        TagEntity::class,
        RelationExhibitorTagEntity::class,
        TagSessionEntity::class,
        RelationSessionToTagEntity::class,
        SessionTypeEntity::class,
        UserBMEntity::class,
        ScanEntity::class,
        ScanProductRelation::class,
        SponsorshipEntity::class,
        CustomFieldProductEntity::class,
        LinkHashEntity::class,
        RelationExhibitorCategoryActivityEntity::class,
        RelationExhibitorCategoryInterestEntity::class,
        RelationAccountRolesEntity::class,
        RelationProductMediaEntity::class,
        RelationProductImageEntity::class,
        UserScanMeEntity::class,
        MeetingZoneEntity::class,
        MeetingTableEntity::class
    ],
    views = [
        ExhibitorProductCategory::class,
        ExhibitorProductFavoriteCategory::class,
        ProductCategory::class,
        ProductFavoriteCategory::class,
        BrandCategory::class
    ],
    version = 47,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun meetingAvailableTimeDao(): MeetingAvailableTimeDAO

    abstract fun meetingCheckDao(): MeetingCheckTimeDAO

    abstract fun recomDao(): RecomDAO

    abstract fun accountDao(): AccountDAO

    abstract fun brandDAO(): BrandDAO

    abstract fun categoryDAO(): CategoryDAO

    abstract fun categoryVisitorDAO(): CategoryVisitorDAO

    abstract fun contactCategoryDAO(): ContactCategoryDAO

    abstract fun contactDAO(): ContactDAO

    abstract fun contentImageDAO(): ContentImageDAO

    abstract fun contentMediaDAO(): ContentMediaDAO

    abstract fun customFieldDao(): CustomFieldDAO

    abstract fun exhibitorCategoryDAO(): ExhibitorCategoryDAO

    abstract fun exhibitorDAO(): ExhibitorDAO

    abstract fun hallDAO(): HallDAO

    abstract fun linkHashDao(): LinkHashDAO

    abstract fun meetingTableDAO(): MeetingTableDAO

    abstract fun meetingZoneDAO(): MeetingZoneDAO

    abstract fun productCustomFieldDao(): ProductCustomFieldDAO

    abstract fun productDAO(): ProductDAO

    abstract fun relationAccountCategoryInterestDao(): RelationAccountCategoryInterestDAO

    abstract fun relationAccountCategoryOwnDao(): RelationAccountCategoryOwnDAO

    abstract fun relationBrandCategoryDAO(): RelationBrandCategoryDAO

    abstract fun relationBrandExhibitorDAO(): RelationBrandExhibitorDAO

    abstract fun relationBrandProductDAO(): RelationBrandProductDAO

    abstract fun relationExhibitorCategoryActivityDAO(): RelationExhibitorCategoryActivityDAO

    abstract fun relationExhibitorCategoryDAO(): RelationExhibitorCategoryDAO

    abstract fun relationExhibitorCategoryInterestDAO(): RelationExhibitorCategoryInterestDAO

    abstract fun relationExhibitorImageDAO(): RelationExhibitorImageDAO

    abstract fun relationExhibitorMediaDAO(): RelationExhibitorMediaDAO

    abstract fun relationExhibitorTagDAO(): RelationExhibitorTagDAO

    abstract fun relationProductCategoryDAO(): RelationProductCategoryDAO

    abstract fun relationProductImageDAO(): RelationProductImageDAO

    abstract fun relationProductMediaDAO(): RelationProductMediaDAO

    abstract fun relationRoundtableSpeakerDAO(): RelationRoundtableSpeakerDAO

    abstract fun relationSessionModeratorDAO(): RelationSessionModeratorDAO

    abstract fun relationSpeakerSessionDAO(): RelationSpeakerSessionDAO

    abstract fun relationSessionSponsorDAO(): RelationSponsorSessionDAO

    abstract fun roundTableDAO(): RoundTableDAO

    abstract fun sectorDAO(): SectorDAO

    abstract fun sessionCategoryDAO(): SessionCategoryDAO

    abstract fun sessionDAO(): SessionDAO

    abstract fun sessionVisibleDAO(): SessionVisibleDAO

    abstract fun sponsorDAO(): SponsorDAO

    abstract fun sponsorshipDAO(): SponsorshipDAO

    abstract fun standDAO(): StandDAO

    abstract fun tagDAO(): TagDAO

    abstract fun userBMDao(): UserBMDAO

    abstract fun userBrandDAO(): UserBrandDAO

    abstract fun userChatAccountDAO(): UserChatAccountDAO

    abstract fun userChatCardDAO(): UserChatCardDAO

    abstract fun userConnectionDAO(): UserConnectionDAO

    abstract fun userConnectionExtDAO(): UserConnectionExtDAO

    abstract fun userImageDAO(): UserImageDAO

    abstract fun userMediaDAO(): UserMediaDAO

    abstract fun userMeetingCheckinDAO(): UserMeetingCheckinDAO

    abstract fun userMeetingDAO(): UserMeetingDAO

    abstract fun userMeetingGuestRelationDAO(): UserMeetingGuestRelationDAO

    abstract fun userMeetingHostRelationDAO(): UserMeetingHostRelationDAO

    abstract fun userMeetingImageDao(): UserMeetingImageDAO

    abstract fun userMeetingMediaDao(): UserMeetingMediaDAO

    abstract fun userMeetingProductDao(): UserMeetingProductDAO

    abstract fun userMeetingRatingDAO(): UserMeetingRatingDAO

    abstract fun userChatDAO(): UserMessageDAO

    abstract fun userNotificationDAO(): UserNotificationDAO

    abstract fun userProductDAO(): UserProductDAO

    abstract fun userProgressDAO(): UserProgressDAO

    abstract fun scannedMeDAO(): UserScannedMeDAO

    abstract fun userSessionBasketDAO(): UserSessionBasketDAO

    abstract fun userSessionBoughtDAO(): UserSessionBoughtDAO

    abstract fun userSessionDAO(): UserSessionDAO

    abstract fun userSessionRatingDAO(): UserSessionRatingDAO

    abstract fun userStandVisitedDAO(): UserStandVisitedDAO

    abstract fun scanDao(): ScanDAO

    abstract fun scanProductDao(): ScanProductDAO

    var token: String? = null
        private set

    @get:JvmName("event")
    val event: Long?
        get() = getEvent()

    @get:JvmName("place")
    val place: Long?
        get() = value(AppSystemParam.Place)

    @get:JvmName("user")
    val user: Long?
        get() = getUser()

    @get:JvmName("commonLastTimestamp")
    var commonLastTimestamp: Long? = null
        private set

    @get:JvmName("visitorLastTimestamp")
    var visitorLastTimestamp: Long? = null
        private set

    var userLastTimestamp: Long? = null
        private set

    fun getEvent(): Long? = value(AppSystemParam.Event)

    fun getUser(): Long? = value(AppSystemParam.User)

    fun updateEvent(eventId: Long?, placeId: Long?) {
        put(AppSystemParam.Event, eventId)
        put(AppSystemParam.Place, placeId)
    }

    fun updateUser(accountId: Long?, token: String?) {
        this.token = token
        put(AppSystemParam.User, accountId)
    }

    fun updateLead(accountId: Long?, isLead: Boolean) {
        if (accountId == getUser()) {
            put(AppSystemParam.Lead, if (isLead) 1L else 0L)
        }
    }

    fun updateTimes() {
        commonLastTimestamp = value(AppSystemParam.CommonTimeStamp)
        visitorLastTimestamp = value(AppSystemParam.VisitorTimeStamp)
        userLastTimestamp = value(AppSystemParam.UserTimeStamp)
    }

    fun getCommonLastTimestamp(): Long? = commonLastTimestamp

    fun getVisitorLastTimestamp(): Long? = visitorLastTimestamp

    fun putCommonTime(time: Long?) {
        put(AppSystemParam.CommonTimeStamp, time)
        commonLastTimestamp = time
    }

    fun putVisitorTime(time: Long?) {
        put(AppSystemParam.VisitorTimeStamp, time)
        visitorLastTimestamp = time
    }

    fun putUserTime(time: Long?) {
        put(AppSystemParam.UserTimeStamp, time)
        userLastTimestamp = time
    }

    fun clearAllTime() {
        putCommonTime(null)
        putVisitorTime(null)
        putUserTime(null)
    }

    fun dropCommonTables() {
        deleteRows(COMMON_TABLES)
        putCommonTime(null)
        putVisitorTime(null)
    }

    fun dropUserTables() {
        deleteRows(USER_TABLES)
        putUserTime(null)
    }

    fun dropAllTables() {
        clearAllTables()
        updateTimes()
    }

    private fun deleteRows(tables: List<String>) {
        val db = openHelper.writableDatabase
        runInTransaction {
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            tables.forEach { db.execSQL("DELETE FROM `$it`") }
        }
    }

    private fun value(parameter: AppSystemParam): Long? =
        openHelper.writableDatabase.query(
            "SELECT value FROM app_system_data WHERE parameter = ?", arrayOf(parameter.name)
        ).use { cursor: Cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        }

    private fun put(parameter: AppSystemParam, value: Long?) {
        openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO app_system_data (parameter, value) VALUES (?, ?)", arrayOf<Any?>(parameter.name, value)
        )
    }

    companion object {
        private const val DATABASE_NAME = "app_data.db"

        private val COMMON_TABLES = listOf(
            "visitor",
            "badge",
            "brand",
            "category",
            "visitor_category",
            "contact_category",
            "contact",
            "content_image",
            "content_media",
            "account_custom_field",
            "exhibitor",
            "exhibitor_category",
            "hall",
            "language",
            "panel",
            "product",
            "relation_visitor_category_interest",
            "relation_visitor_category_own",
            "relation_brand_category",
            "relation_brand_exhibitor",
            "relation_brand_product",
            "relation_exhibitor_category",
            "relation_exhibitor_image",
            "relation_exhibitor_media",
            "relation_product_category",
            "relation_table_speaker",
            "relation_session_media",
            "relation_session_moderator",
            "relation_speaker_session",
            "relation_sponsor_session",
            "round_table",
            "sector",
            "session_category",
            "session",
            "sponsor",
            "stand",
            "session_visible_relation",
            "tag",
            "relation_exhibitor_tag",
            "tag_session",
            "relation_session_tag",
            "session_type",
            "sponsorship",
            "product_custom_field",
            "link_hash",
            "relation_exhibitor_category_activity",
            "relation_exhibitor_category_interest",
            "relation_account_role",
            "relation_product_media",
            "relation_product_image",
            "meeting_zone",
            "meeting_table"
        )

        private val USER_TABLES = listOf(
            "user_visitor",
            "user_message",
            "user_chat_card",
            "user_connection",
            "user_connection_ext",
            "user_image",
            "user_media",
            "user_meeting_guest_relation",
            "user_meeting_host_relation",
            "user_meeting_checkin",
            "user_meeting",
            "user_meeting_rating",
            "user_notification",
            "user_product",
            "user_session_basket",
            "user_session_bought",
            "user_session",
            "user_session_rating",
            "user_visited_stand",
            "user_account_progress",
            "user_product_progress",
            "user_session_progress",
            "user_media_progress",
            "user_image_progress",
            "user_recomendations",
            "user_meeting_product",
            "user_meeting_media",
            "user_meeting_image",
            "user_group_chat_account",
            "user_brand",
            "user_brand_progress",
            "user_bm",
            "user_scanned_me",
            "meeting_check",
            "meeting_available"
        )

        operator fun invoke(
            context: Context,
            eventId: Long?,
            placeId: Long?,
            accountId: Long?,
            token: String?,
            isLead: Boolean,
            prefs: AppPreferences
        ): AppDatabase {
            val database = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
            database.token = token
            if (database.getEvent() == null && eventId != null) {
                database.updateEvent(eventId, placeId)
            }
            if (database.getUser() == null && accountId != null) {
                database.updateUser(accountId, token)
                database.updateLead(accountId, isLead)
            }
            return database
        }
    }
}
