package com.teldelor.demo.synchronization

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.AccountEntity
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
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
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
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import com.teldelor.demo.tools.db.entity.common.RoundTableEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorshipEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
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
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity

/** A table the server sends rows of: their entity type and the DAO that stores them. */
internal class SynchroTable<T : Any>(val type: Class<T>, val dao: (AppDatabase) -> BaseDAO<T>)

/** The synchronized tables by name; the local caches (scans, meeting times, link hashes) are not among them. */
internal val synchroTables: Map<String, SynchroTable<*>> = mapOf(
    "user_recomendations" to SynchroTable(RecommendEntity::class.java) { it.recomDao() },
    "visitor" to SynchroTable(AccountEntity::class.java) { it.accountDao() },
    "brand" to SynchroTable(BrandEntity::class.java) { it.brandDAO() },
    "category" to SynchroTable(CategoryEntity::class.java) { it.categoryDAO() },
    "visitor_category" to SynchroTable(VisitorCategoryEntity::class.java) { it.categoryVisitorDAO() },
    "contact_category" to SynchroTable(ContactCategoryEntity::class.java) { it.contactCategoryDAO() },
    "contact" to SynchroTable(ContactEntity::class.java) { it.contactDAO() },
    "content_image" to SynchroTable(ContentEntity.ContentImageEntity::class.java) { it.contentImageDAO() },
    "content_media" to SynchroTable(ContentEntity.ContentMediaEntity::class.java) { it.contentMediaDAO() },
    "account_custom_field" to SynchroTable(CustomFieldEntity::class.java) { it.customFieldDao() },
    "exhibitor_category" to SynchroTable(ExhibitorCategoryEntity::class.java) { it.exhibitorCategoryDAO() },
    "exhibitor" to SynchroTable(ExhibitorEntity::class.java) { it.exhibitorDAO() },
    "hall" to SynchroTable(HallEntity::class.java) { it.hallDAO() },
    "meeting_table" to SynchroTable(MeetingTableEntity::class.java) { it.meetingTableDAO() },
    "meeting_zone" to SynchroTable(MeetingZoneEntity::class.java) { it.meetingZoneDAO() },
    "product_custom_field" to SynchroTable(CustomFieldProductEntity::class.java) { it.productCustomFieldDao() },
    "product" to SynchroTable(ProductEntity::class.java) { it.productDAO() },
    "relation_visitor_category_interest" to SynchroTable(RelationAccountCategoryInterestEntity::class.java) { it.relationAccountCategoryInterestDao() },
    "relation_visitor_category_own" to SynchroTable(RelationAccountCategoryOwnEntity::class.java) { it.relationAccountCategoryOwnDao() },
    "relation_brand_category" to SynchroTable(RelationBrandCategoryEntity::class.java) { it.relationBrandCategoryDAO() },
    "relation_brand_exhibitor" to SynchroTable(RelationBrandExhibitorEntity::class.java) { it.relationBrandExhibitorDAO() },
    "relation_brand_product" to SynchroTable(RelationBrandProductEntity::class.java) { it.relationBrandProductDAO() },
    "relation_exhibitor_category_activity" to SynchroTable(RelationExhibitorCategoryActivityEntity::class.java) { it.relationExhibitorCategoryActivityDAO() },
    "relation_exhibitor_category" to SynchroTable(RelationExhibitorCategoryEntity::class.java) { it.relationExhibitorCategoryDAO() },
    "relation_exhibitor_category_interest" to SynchroTable(RelationExhibitorCategoryInterestEntity::class.java) { it.relationExhibitorCategoryInterestDAO() },
    "relation_exhibitor_image" to SynchroTable(RelationExhibitorImageEntity::class.java) { it.relationExhibitorImageDAO() },
    "relation_exhibitor_media" to SynchroTable(RelationExhibitorMediaEntity::class.java) { it.relationExhibitorMediaDAO() },
    "relation_exhibitor_tag" to SynchroTable(RelationExhibitorTagEntity::class.java) { it.relationExhibitorTagDAO() },
    "relation_product_category" to SynchroTable(RelationProductCategoryEntity::class.java) { it.relationProductCategoryDAO() },
    "relation_product_image" to SynchroTable(RelationProductImageEntity::class.java) { it.relationProductImageDAO() },
    "relation_product_media" to SynchroTable(RelationProductMediaEntity::class.java) { it.relationProductMediaDAO() },
    "relation_table_speaker" to SynchroTable(RelationRoundtableSpeakerEntity::class.java) { it.relationRoundtableSpeakerDAO() },
    "relation_session_moderator" to SynchroTable(RelationSessionModeratorEntity::class.java) { it.relationSessionModeratorDAO() },
    "relation_speaker_session" to SynchroTable(RelationSpeakerSessionEntity::class.java) { it.relationSpeakerSessionDAO() },
    "relation_sponsor_session" to SynchroTable(RelationSponsorSessionEntity::class.java) { it.relationSessionSponsorDAO() },
    "round_table" to SynchroTable(RoundTableEntity::class.java) { it.roundTableDAO() },
    "sector" to SynchroTable(SectorEntity::class.java) { it.sectorDAO() },
    "session_category" to SynchroTable(SessionCategoryEntity::class.java) { it.sessionCategoryDAO() },
    "session" to SynchroTable(SessionEntity::class.java) { it.sessionDAO() },
    "session_visible_relation" to SynchroTable(SessionVisibleRelationEntity::class.java) { it.sessionVisibleDAO() },
    "sponsor" to SynchroTable(SponsorEntity::class.java) { it.sponsorDAO() },
    "sponsorship" to SynchroTable(SponsorshipEntity::class.java) { it.sponsorshipDAO() },
    "stand" to SynchroTable(StandEntity::class.java) { it.standDAO() },
    "tag" to SynchroTable(TagEntity::class.java) { it.tagDAO() },
    "user_bm" to SynchroTable(UserBMEntity::class.java) { it.userBMDao() },
    "user_brand" to SynchroTable(UserBrandEntity::class.java) { it.userBrandDAO() },
    "user_group_chat_account" to SynchroTable(UserChatAccountEntity::class.java) { it.userChatAccountDAO() },
    "user_chat_card" to SynchroTable(UserChatCardEntity::class.java) { it.userChatCardDAO() },
    "user_connection" to SynchroTable(UserConnectionEntity::class.java) { it.userConnectionDAO() },
    "user_connection_ext" to SynchroTable(UserConnectionExtEntity::class.java) { it.userConnectionExtDAO() },
    "user_image" to SynchroTable(UserImageEntity::class.java) { it.userImageDAO() },
    "user_media" to SynchroTable(UserMediaEntity::class.java) { it.userMediaDAO() },
    "user_meeting_checkin" to SynchroTable(UserMeetingCheckinRelationEntity::class.java) { it.userMeetingCheckinDAO() },
    "user_meeting" to SynchroTable(UserMeetingEntity::class.java) { it.userMeetingDAO() },
    "user_meeting_guest_relation" to SynchroTable(UserMeetingGuestRelationEntity::class.java) { it.userMeetingGuestRelationDAO() },
    "user_meeting_host_relation" to SynchroTable(UserMeetingHostRelationEntity::class.java) { it.userMeetingHostRelationDAO() },
    "user_meeting_image" to SynchroTable(UserMeetingImageRelationEntity::class.java) { it.userMeetingImageDao() },
    "user_meeting_media" to SynchroTable(UserMeetingMediaRelationEntity::class.java) { it.userMeetingMediaDao() },
    "user_meeting_product" to SynchroTable(UserMeetingProductEntity::class.java) { it.userMeetingProductDao() },
    "user_meeting_rating" to SynchroTable(UserMeetingRatingEntity::class.java) { it.userMeetingRatingDAO() },
    "user_message" to SynchroTable(UserChatMessageEntity::class.java) { it.userChatDAO() },
    "user_notification" to SynchroTable(UserNotificationEntity::class.java) { it.userNotificationDAO() },
    "user_product" to SynchroTable(UserProductEntity::class.java) { it.userProductDAO() },
    "user_scanned_me" to SynchroTable(UserScanMeEntity::class.java) { it.scannedMeDAO() },
    "user_session_basket" to SynchroTable(UserSessionBasketEntity::class.java) { it.userSessionBasketDAO() },
    "user_session_bought" to SynchroTable(UserSessionBoughtEntity::class.java) { it.userSessionBoughtDAO() },
    "user_session" to SynchroTable(UserSessionEntity::class.java) { it.userSessionDAO() },
    "user_session_rating" to SynchroTable(UserSessionRatingEntity::class.java) { it.userSessionRatingDAO() },
    "user_visited_stand" to SynchroTable(UserStandVisitedEntity::class.java) { it.userStandVisitedDAO() }
)
