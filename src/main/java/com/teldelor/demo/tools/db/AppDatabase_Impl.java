package com.teldelor.demo.tools.db;

import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO;
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO;
import com.teldelor.demo.tools.db.dao.RecomDAO;
import com.teldelor.demo.tools.db.dao.common.AccountDAO;
import com.teldelor.demo.tools.db.dao.common.AccountDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.BrandDAO;
import com.teldelor.demo.tools.db.dao.common.BrandDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.CategoryDAO;
import com.teldelor.demo.tools.db.dao.common.CategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.CategoryVisitorDAO;
import com.teldelor.demo.tools.db.dao.common.CategoryVisitorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ContactCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.ContactCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ContactDAO;
import com.teldelor.demo.tools.db.dao.common.ContactDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ContentImageDAO;
import com.teldelor.demo.tools.db.dao.common.ContentImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ContentMediaDAO;
import com.teldelor.demo.tools.db.dao.common.ContentMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.CustomFieldDAO;
import com.teldelor.demo.tools.db.dao.common.ExhibitorCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO;
import com.teldelor.demo.tools.db.dao.common.HallDAO;
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO;
import com.teldelor.demo.tools.db.dao.common.MeetingTableDAO;
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO;
import com.teldelor.demo.tools.db.dao.common.ProductCustomFieldDAO;
import com.teldelor.demo.tools.db.dao.common.ProductDAO;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO;
import com.teldelor.demo.tools.db.dao.common.RelationBrandCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationBrandExhibitorDAO;
import com.teldelor.demo.tools.db.dao.common.RelationBrandProductDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryActivityDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryInterestDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorImageDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorMediaDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorTagDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO;
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO;
import com.teldelor.demo.tools.db.dao.common.RelationSessionModeratorDAO;
import com.teldelor.demo.tools.db.dao.common.RelationSpeakerSessionDAO;
import com.teldelor.demo.tools.db.dao.common.RelationSponsorSessionDAO;
import com.teldelor.demo.tools.db.dao.common.RoundTableDAO;
import com.teldelor.demo.tools.db.dao.common.SectorDAO;
import com.teldelor.demo.tools.db.dao.common.SessionCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.SessionDAO;
import com.teldelor.demo.tools.db.dao.common.SessionVisibleDAO;
import com.teldelor.demo.tools.db.dao.common.SponsorDAO;
import com.teldelor.demo.tools.db.dao.common.SponsorshipDAO;
import com.teldelor.demo.tools.db.dao.common.StandDAO;
import com.teldelor.demo.tools.db.dao.common.TagDAO;
import com.teldelor.demo.tools.db.dao.user.UserBMDAO;
import com.teldelor.demo.tools.db.dao.user.UserBrandDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO;
import com.teldelor.demo.tools.db.dao.user.UserConnectionDAO;
import com.teldelor.demo.tools.db.dao.user.UserConnectionExtDAO;
import com.teldelor.demo.tools.db.dao.user.UserImageDAO;
import com.teldelor.demo.tools.db.dao.user.UserMediaDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO;
import com.teldelor.demo.tools.db.dao.user.UserMessageDAO;
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO;
import com.teldelor.demo.tools.db.dao.user.UserProductDAO;
import com.teldelor.demo.tools.db.dao.user.UserProgressDAO;
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO;
import com.teldelor.demo.tools.db.dao.user.UserStandVisitedDAO;
import com.teldelor.demo.tools.db.scan.ScanDAO;
import com.teldelor.demo.tools.db.scan.ScanProductDAO;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.RecomDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.CustomFieldDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ExhibitorCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.HallDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.MeetingTableDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ProductCustomFieldDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationBrandCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationBrandExhibitorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationBrandProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryActivityDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryInterestDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorTagDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationSessionModeratorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationSpeakerSessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationSponsorSessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RoundTableDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SectorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionVisibleDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SponsorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SponsorshipDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.StandDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.TagDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserBMDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserBrandDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserConnectionDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserConnectionExtDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMessageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserProgressDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserStandVisitedDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanProductDAO_Impl;
import java.util.List;
import java.util.Map;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

/**
 * One lazily built DAO is kept per accessor, and every DAO is constructed with this database. Each
 * accessor returns the same instance on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The fields are volatile so that a thread which sees a non-null DAO through the unlocked
     * check also sees it fully constructed. Without volatile, the double-checked locking in the
     * accessors could publish a half-built object.
     */
    private volatile AccountDAO _accountDAO;

    private volatile BrandDAO _brandDAO;

    private volatile CategoryDAO _categoryDAO;

    private volatile CategoryVisitorDAO _categoryVisitorDAO;

    private volatile ContactCategoryDAO _contactCategoryDAO;

    private volatile ContactDAO _contactDAO;

    private volatile ContentImageDAO _contentImageDAO;

    private volatile ContentMediaDAO _contentMediaDAO;

    private volatile ExhibitorDAO _exhibitorDAO;

    private volatile ExhibitorCategoryDAO _exhibitorCategoryDAO;

    private volatile HallDAO _hallDAO;

    private volatile ProductDAO _productDAO;

    private volatile RelationAccountCategoryInterestDAO _relationAccountCategoryInterestDAO;

    private volatile RelationAccountCategoryOwnDAO _relationAccountCategoryOwnDAO;

    private volatile RelationBrandCategoryDAO _relationBrandCategoryDAO;

    private volatile RelationBrandExhibitorDAO _relationBrandExhibitorDAO;

    private volatile RelationBrandProductDAO _relationBrandProductDAO;

    private volatile RelationExhibitorCategoryDAO _relationExhibitorCategoryDAO;

    private volatile RelationExhibitorImageDAO _relationExhibitorImageDAO;

    private volatile RelationExhibitorMediaDAO _relationExhibitorMediaDAO;

    private volatile RelationProductCategoryDAO _relationProductCategoryDAO;

    private volatile RelationRoundtableSpeakerDAO _relationRoundtableSpeakerDAO;

    private volatile RelationSessionModeratorDAO _relationSessionModeratorDAO;

    private volatile RelationSpeakerSessionDAO _relationSpeakerSessionDAO;

    private volatile RelationSponsorSessionDAO _relationSponsorSessionDAO;

    private volatile RoundTableDAO _roundTableDAO;

    private volatile SectorDAO _sectorDAO;

    private volatile SessionCategoryDAO _sessionCategoryDAO;

    private volatile SessionDAO _sessionDAO;

    private volatile SponsorDAO _sponsorDAO;

    private volatile StandDAO _standDAO;

    private volatile UserBMDAO _userBMDAO;

    private volatile UserBrandDAO _userBrandDAO;

    private volatile UserConnectionDAO _userConnectionDAO;

    private volatile UserConnectionExtDAO _userConnectionExtDAO;

    private volatile UserImageDAO _userImageDAO;

    private volatile UserMediaDAO _userMediaDAO;

    private volatile UserMeetingCheckinDAO _userMeetingCheckinDAO;

    private volatile UserMeetingDAO _userMeetingDAO;

    private volatile UserMeetingGuestRelationDAO _userMeetingGuestRelationDAO;

    private volatile UserMeetingHostRelationDAO _userMeetingHostRelationDAO;

    private volatile UserMessageDAO _userMessageDAO;

    private volatile UserProductDAO _userProductDAO;

    private volatile UserSessionBasketDAO _userSessionBasketDAO;

    private volatile UserSessionDAO _userSessionDAO;

    private volatile UserStandVisitedDAO _userStandVisitedDAO;

    private volatile RecomDAO _recomDAO;

    private volatile MeetingCheckTimeDAO _meetingCheckTimeDAO;

    private volatile MeetingAvailableTimeDAO _meetingAvailableTimeDAO;

    private volatile UserMeetingProductDAO _userMeetingProductDAO;

    private volatile UserMeetingMediaDAO _userMeetingMediaDAO;

    private volatile UserMeetingImageDAO _userMeetingImageDAO;

    private volatile UserProgressDAO _userProgressDAO;

    private volatile TagDAO _tagDAO;

    private volatile ScanDAO _scanDAO;

    private volatile UserChatAccountDAO _userChatAccountDAO;

    private volatile ScanProductDAO _scanProductDAO;

    private volatile SponsorshipDAO _sponsorshipDAO;

    private volatile ProductCustomFieldDAO _productCustomFieldDAO;

    private volatile LinkHashDAO _linkHashDAO;

    private volatile RelationExhibitorCategoryActivityDAO _relationExhibitorCategoryActivityDAO;

    private volatile RelationExhibitorCategoryInterestDAO _relationExhibitorCategoryInterestDAO;

    private volatile UserScannedMeDAO _userScannedMeDAO;

    private volatile RelationExhibitorTagDAO _relationExhibitorTagDAO;

    private volatile RelationProductImageDAO _relationProductImageDAO;

    private volatile RelationProductMediaDAO _relationProductMediaDAO;

    private volatile MeetingZoneDAO _meetingZoneDAO;

    private volatile MeetingTableDAO _meetingTableDAO;

    private volatile CustomFieldDAO _customFieldDAO;

    private volatile UserSessionBoughtDAO _userSessionBoughtDAO;

    private volatile UserSessionRatingDAO _userSessionRatingDAO;

    private volatile SessionVisibleDAO _sessionVisibleDAO;

    private volatile UserMeetingRatingDAO _userMeetingRatingDAO;

    private volatile UserNotificationDAO _userNotificationDAO;

    private volatile UserChatCardDAO _userChatCardDAO;

    @Override
    public AccountDAO accountDao() {
        // This is the fast path without locking. In this class a field is assigned only while it
        // is null, so once set it is returned unchanged.
        if (_accountDAO != null) {
            return _accountDAO;
        } else {
            // All accessors lock on this same object, so the first creation of any two DAOs is
            // serialised. Later calls never reach the lock.
            synchronized(this) {
                // The check is repeated under the lock because another thread may have created the
                // DAO between the first check and acquiring the lock. Without it, two instances
                // could be built and one caller would keep a different object.
                if(_accountDAO == null) {
                    // The DAO receives this database, so its queries and transactions run against
                    // the same connection and tracker.
                    _accountDAO = new AccountDAO_Impl(this);
                }
                // Reading the field inside the lock returns the instance just stored, or the one
                // another thread stored first.
                return _accountDAO;
            }
        }
    }

    /**
     * This uses the same double-checked creation as accountDao, as do the other DAO accessors in
     * this class.
     */
    @Override
    public BrandDAO brandDAO() {
        if (_brandDAO != null) {
            return _brandDAO;
        } else {
            synchronized(this) {
                if(_brandDAO == null) {
                    _brandDAO = new BrandDAO_Impl(this);
                }
                return _brandDAO;
            }
        }
    }

    @Override
    public CategoryDAO categoryDAO() {
        if (_categoryDAO != null) {
            return _categoryDAO;
        } else {
            synchronized(this) {
                if(_categoryDAO == null) {
                    _categoryDAO = new CategoryDAO_Impl(this);
                }
                return _categoryDAO;
            }
        }
    }

    @Override
    public CategoryVisitorDAO categoryVisitorDAO() {
        if (_categoryVisitorDAO != null) {
            return _categoryVisitorDAO;
        } else {
            synchronized(this) {
                if(_categoryVisitorDAO == null) {
                    _categoryVisitorDAO = new CategoryVisitorDAO_Impl(this);
                }
                return _categoryVisitorDAO;
            }
        }
    }

    /**
     * Empties every table in one transaction, leaving the schema in place. The DELETE list must
     * name the same tables as the list passed to the tracker below. A table added to one list but
     * not the other is either left holding rows or cleared without observers being told.
     */
    @Override
    public void clearAllTables() {
        // This blocks on disk work, so it must be called from a background thread.
        super.assertNotMainThread();
        // The handle is fetched before the try because the finally block uses it. If fetching
        // fails, nothing has been started and nothing needs ending.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `app_system_data`");
            _db.execSQL("DELETE FROM `visitor`");
            _db.execSQL("DELETE FROM `badge`");
            _db.execSQL("DELETE FROM `brand`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `visitor_category`");
            _db.execSQL("DELETE FROM `contact_category`");
            _db.execSQL("DELETE FROM `contact`");
            _db.execSQL("DELETE FROM `content_image`");
            _db.execSQL("DELETE FROM `content_media`");
            _db.execSQL("DELETE FROM `account_custom_field`");
            _db.execSQL("DELETE FROM `exhibitor`");
            _db.execSQL("DELETE FROM `exhibitor_category`");
            _db.execSQL("DELETE FROM `hall`");
            _db.execSQL("DELETE FROM `language`");
            _db.execSQL("DELETE FROM `panel`");
            _db.execSQL("DELETE FROM `product`");
            _db.execSQL("DELETE FROM `relation_visitor_category_interest`");
            _db.execSQL("DELETE FROM `relation_visitor_category_own`");
            _db.execSQL("DELETE FROM `relation_brand_category`");
            _db.execSQL("DELETE FROM `relation_brand_exhibitor`");
            _db.execSQL("DELETE FROM `relation_brand_product`");
            _db.execSQL("DELETE FROM `relation_exhibitor_category`");
            _db.execSQL("DELETE FROM `relation_exhibitor_image`");
            _db.execSQL("DELETE FROM `relation_exhibitor_media`");
            _db.execSQL("DELETE FROM `relation_product_category`");
            _db.execSQL("DELETE FROM `relation_table_speaker`");
            _db.execSQL("DELETE FROM `relation_session_media`");
            _db.execSQL("DELETE FROM `relation_session_moderator`");
            _db.execSQL("DELETE FROM `relation_speaker_session`");
            _db.execSQL("DELETE FROM `relation_sponsor_session`");
            _db.execSQL("DELETE FROM `round_table`");
            _db.execSQL("DELETE FROM `sector`");
            _db.execSQL("DELETE FROM `session_category`");
            _db.execSQL("DELETE FROM `session`");
            _db.execSQL("DELETE FROM `sponsor`");
            _db.execSQL("DELETE FROM `stand`");
            _db.execSQL("DELETE FROM `user_visitor`");
            _db.execSQL("DELETE FROM `user_message`");
            _db.execSQL("DELETE FROM `user_chat_card`");
            _db.execSQL("DELETE FROM `user_connection`");
            _db.execSQL("DELETE FROM `user_connection_ext`");
            _db.execSQL("DELETE FROM `user_image`");
            _db.execSQL("DELETE FROM `user_media`");
            _db.execSQL("DELETE FROM `user_meeting_guest_relation`");
            _db.execSQL("DELETE FROM `user_meeting_host_relation`");
            _db.execSQL("DELETE FROM `user_meeting_checkin`");
            _db.execSQL("DELETE FROM `user_meeting`");
            _db.execSQL("DELETE FROM `user_meeting_rating`");
            _db.execSQL("DELETE FROM `user_notification`");
            _db.execSQL("DELETE FROM `user_product`");
            _db.execSQL("DELETE FROM `user_session_basket`");
            _db.execSQL("DELETE FROM `user_session_bought`");
            _db.execSQL("DELETE FROM `user_session`");
            _db.execSQL("DELETE FROM `user_session_rating`");
            _db.execSQL("DELETE FROM `user_visited_stand`");
            _db.execSQL("DELETE FROM `user_account_progress`");
            _db.execSQL("DELETE FROM `user_product_progress`");
            _db.execSQL("DELETE FROM `user_session_progress`");
            _db.execSQL("DELETE FROM `user_media_progress`");
            _db.execSQL("DELETE FROM `user_image_progress`");
            _db.execSQL("DELETE FROM `user_recomendations`");
            _db.execSQL("DELETE FROM `meeting_check`");
            _db.execSQL("DELETE FROM `meeting_available`");
            _db.execSQL("DELETE FROM `user_meeting_product`");
            _db.execSQL("DELETE FROM `user_meeting_media`");
            _db.execSQL("DELETE FROM `user_meeting_image`");
            _db.execSQL("DELETE FROM `session_visible_relation`");
            _db.execSQL("DELETE FROM `user_group_chat_account`");
            _db.execSQL("DELETE FROM `user_brand`");
            _db.execSQL("DELETE FROM `user_brand_progress`");
            _db.execSQL("DELETE FROM `tag`");
            _db.execSQL("DELETE FROM `relation_exhibitor_tag`");
            _db.execSQL("DELETE FROM `tag_session`");
            _db.execSQL("DELETE FROM `relation_session_tag`");
            _db.execSQL("DELETE FROM `session_type`");
            _db.execSQL("DELETE FROM `user_bm`");
            _db.execSQL("DELETE FROM `scan_store`");
            _db.execSQL("DELETE FROM `scan_product`");
            _db.execSQL("DELETE FROM `sponsorship`");
            _db.execSQL("DELETE FROM `product_custom_field`");
            _db.execSQL("DELETE FROM `link_hash`");
            _db.execSQL("DELETE FROM `relation_exhibitor_category_activity`");
            _db.execSQL("DELETE FROM `relation_exhibitor_category_interest`");
            _db.execSQL("DELETE FROM `relation_account_role`");
            _db.execSQL("DELETE FROM `relation_product_media`");
            _db.execSQL("DELETE FROM `relation_product_image`");
            _db.execSQL("DELETE FROM `user_scanned_me`");
            _db.execSQL("DELETE FROM `meeting_zone`");
            _db.execSQL("DELETE FROM `meeting_table`");
            // Success is marked only after every DELETE has run. If any statement throws,
            // endTransaction in the finally block rolls the whole batch back and every table keeps
            // its rows. A partially cleared database is never committed.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint returns a result row, so it is run as a query and its cursor is
            // closed at once to release it. It copies write-ahead log pages into the main file, so
            // the VACUUM below works on the current contents. Being in finally, it also runs after
            // a rolled-back clear.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file so the space freed by the deletes is returned. It comes
                // after endTransaction because SQLite refuses VACUUM inside an open transaction.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ContactCategoryDAO contactCategoryDAO() {
        if (_contactCategoryDAO != null) {
            return _contactCategoryDAO;
        } else {
            synchronized(this) {
                if(_contactCategoryDAO == null) {
                    _contactCategoryDAO = new ContactCategoryDAO_Impl(this);
                }
                return _contactCategoryDAO;
            }
        }
    }

    @Override
    public ContactDAO contactDAO() {
        if (_contactDAO != null) {
            return _contactDAO;
        } else {
            synchronized(this) {
                if(_contactDAO == null) {
                    _contactDAO = new ContactDAO_Impl(this);
                }
                return _contactDAO;
            }
        }
    }

    @Override
    public ContentImageDAO contentImageDAO() {
        if (_contentImageDAO != null) {
            return _contentImageDAO;
        } else {
            synchronized(this) {
                if(_contentImageDAO == null) {
                    _contentImageDAO = new ContentImageDAO_Impl(this);
                }
                return _contentImageDAO;
            }
        }
    }

    @Override
    public ContentMediaDAO contentMediaDAO() {
        if (_contentMediaDAO != null) {
            return _contentMediaDAO;
        } else {
            synchronized(this) {
                if(_contentMediaDAO == null) {
                    _contentMediaDAO = new ContentMediaDAO_Impl(this);
                }
                return _contentMediaDAO;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The map is left empty, so no table here is reported under another table's name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // database views mapped to the tables they read
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(5);
        // Each set names the base tables a view reads. A write to any of them must be reported as
        // a change to the view. If a view's SQL starts reading another table, add it here or
        // observers of that view will miss updates.
        HashSet<String> _tables = new HashSet<String>(3);
        _tables.add("category");
        _tables.add("relation_exhibitor_category");
        _tables.add("exhibitor");
        _viewTables.put("exhibitor_product_category", _tables);
        // The favourite variant also reads `user_connection`, so changing a favourite refreshes
        // this view even when no exhibitor or category row changes.
        HashSet<String> _tables_1 = new HashSet<String>(4);
        _tables_1.add("category");
        _tables_1.add("relation_exhibitor_category");
        _tables_1.add("exhibitor");
        _tables_1.add("user_connection");
        _viewTables.put("exhibitor_product_favorite_category", _tables_1);
        HashSet<String> _tables_2 = new HashSet<String>(3);
        _tables_2.add("category");
        _tables_2.add("relation_product_category");
        _tables_2.add("product");
        _viewTables.put("product_category", _tables_2);
        HashSet<String> _tables_3 = new HashSet<String>(4);
        _tables_3.add("category");
        _tables_3.add("relation_product_category");
        _tables_3.add("product");
        _tables_3.add("user_product");
        // As with the exhibitor view, `user_product` is added so that favourite changes reach
        // observers of this view.
        _viewTables.put("product_favorite_category", _tables_3);
        HashSet<String> _tables_4 = new HashSet<String>(3);
        _tables_4.add("category");
        _tables_4.add("relation_brand_category");
        _tables_4.add("brand");
        _viewTables.put("brand_category", _tables_4);
        // These are the tables the tracker watches. They appear in the same order as the DELETE
        // list in clearAllTables, and both lists need changing together when the schema gains or
        // loses a table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_system_data","visitor","badge","brand","category","visitor_category","contact_category","contact","content_image","content_media","account_custom_field","exhibitor","exhibitor_category","hall","language","panel","product","relation_visitor_category_interest","relation_visitor_category_own","relation_brand_category","relation_brand_exhibitor","relation_brand_product","relation_exhibitor_category","relation_exhibitor_image","relation_exhibitor_media","relation_product_category","relation_table_speaker","relation_session_media","relation_session_moderator","relation_speaker_session","relation_sponsor_session","round_table","sector","session_category","session","sponsor","stand","user_visitor","user_message","user_chat_card","user_connection","user_connection_ext","user_image","user_media","user_meeting_guest_relation","user_meeting_host_relation","user_meeting_checkin","user_meeting","user_meeting_rating","user_notification","user_product","user_session_basket","user_session_bought","user_session","user_session_rating","user_visited_stand","user_account_progress","user_product_progress","user_session_progress","user_media_progress","user_image_progress","user_recomendations","meeting_check","meeting_available","user_meeting_product","user_meeting_media","user_meeting_image","session_visible_relation","user_group_chat_account","user_brand","user_brand_progress","tag","relation_exhibitor_tag","tag_session","relation_session_tag","session_type","user_bm","scan_store","scan_product","sponsorship","product_custom_field","link_hash","relation_exhibitor_category_activity","relation_exhibitor_category_interest","relation_account_role","relation_product_media","relation_product_image","user_scanned_me","meeting_zone","meeting_table");
    }

    /*
     * AppDatabase over SQLite. createAllTables writes out every table, index and view as SQL, and
     * onValidateSchema rebuilds the same layout as objects to compare against the open file. A change
     * to any table must be made in both places with the same names, types, NOT NULL flags, key
     * positions, defaults, foreign keys and indices, or the comparison for that table fails.
     */
  /**
   * Builds the open helper for this database. All create, drop, open and schema-check work lives
   * in the callback object built first; the helper configuration at the end is the only place that
   * callback is used.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two string literals passed after this anonymous body go along with it. The first is the
    // same literal written into room_master_table at the end of createAllTables, so both
    // occurrences have to change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(47) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Holds one row per parameter name, keyed by the text itself; value may be NULL. Writing
        // an existing parameter name again hits the primary key unless the insert replaces the
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_system_data` (`parameter` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`parameter`))");
        // id is a single INTEGER primary key, so SQLite also uses it as the rowid. gdpr, speaker,
        // moderator, signature, is_buyer and status are NOT NULL with no default, so every insert
        // must supply them. Deleting a visitor also deletes its rows in account_custom_field,
        // user_account_progress and relation_account_role.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `visitor` (`id` INTEGER NOT NULL, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `country` TEXT, `country_id` INTEGER, `city` TEXT, `nationality` TEXT, `address` TEXT, `position` TEXT, `orgName` TEXT, `orgId` TEXT, `barCode` INTEGER, `extBarcode` TEXT, `exhibitor` INTEGER, `externalCode` TEXT, `message` TEXT, `gdpr` INTEGER NOT NULL, `badge` INTEGER, `category` INTEGER, `email` TEXT, `phone` TEXT, `website` TEXT, `speaker` INTEGER NOT NULL, `moderator` INTEGER NOT NULL, `signature` TEXT NOT NULL, `is_buyer` INTEGER NOT NULL, `exhibitor_role` TEXT, `status` INTEGER NOT NULL, `description` TEXT, `slug` TEXT, `social_links` TEXT, `postcode` TEXT, `region` TEXT, `birthdate` TEXT, `external_qr` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_id` ON `visitor` (`id`)");
        // None of the lookup indices below is unique, so two visitors may share a name, city,
        // barCode, extBarcode, slug or external_qr.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_firstName` ON `visitor` (`firstName`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_lastName` ON `visitor` (`lastName`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_company` ON `visitor` (`company`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_country` ON `visitor` (`country`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_city` ON `visitor` (`city`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_address` ON `visitor` (`address`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_barCode` ON `visitor` (`barCode`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_extBarcode` ON `visitor` (`extBarcode`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_exhibitor` ON `visitor` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_category` ON `visitor` (`category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_slug` ON `visitor` (`slug`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_external_qr` ON `visitor` (`external_qr`)");
        // photo, gender, fullname, position, companyname, countryname, city and show_badge are NOT
        // NULL integers with no default, so an insert must give each one. gender and city are
        // INTEGER here but TEXT in visitor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `badge` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `category_id` INTEGER, `image` TEXT, `photo` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `fullname` INTEGER NOT NULL, `position` INTEGER NOT NULL, `companyname` INTEGER NOT NULL, `countryname` INTEGER NOT NULL, `city` INTEGER NOT NULL, `code` TEXT, `show_badge` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_badge_id` ON `badge` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_badge_name` ON `badge` (`name`)");
        // Deleting a brand removes its relation_brand_category and user_brand_progress rows.
        // relation_brand_exhibitor and relation_brand_product have no foreign key and keep rows
        // naming it. exhibitor here is a plain nullable integer, not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `exhibitor` INTEGER, `info` TEXT, `web` TEXT, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_brand_id` ON `brand` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brand_name` ON `brand` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brand_exhibitor` ON `brand` (`exhibitor`)");
        // parent is a plain nullable integer, not a foreign key, so the tree is not enforced. A
        // parent id may name no row, and deleting a category changes neither its children nor any
        // relation table. All five views group by this table's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT, `parent` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_parent` ON `category` (`parent`)");
        // The four flags are NOT NULL with no default, so an insert must set each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_category` (`id` INTEGER NOT NULL, `title` TEXT, `hide_meetings` INTEGER NOT NULL, `hide_matchmaking` INTEGER NOT NULL, `hide_delegates` INTEGER NOT NULL, `enable_table_meetings` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_category_id` ON `visitor_category` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_category` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_category_id` ON `contact_category` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_category_title` ON `contact_category` (`title`)");
        // category is a nullable plain integer. It is not tied to contact_category by a foreign
        // key, so a contact may name a category id that has no row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `companyPosition` TEXT, `address` TEXT, `phone` TEXT, `fax` TEXT, `email` TEXT, `category` INTEGER, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_id` ON `contact` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_firstName` ON `contact` (`firstName`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_lastName` ON `contact` (`lastName`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_companyPosition` ON `contact` (`companyPosition`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_address` ON `contact` (`address`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_category` ON `contact` (`category`)");
        // content_image and content_media have the same layout. state is the only required column
        // besides id. Deleting an image row removes only its user_image_progress row; the
        // exhibitor, product and meeting relation tables keep their content ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_image` (`id` INTEGER NOT NULL, `url` TEXT, `format` TEXT, `title` TEXT, `state` TEXT NOT NULL, `download_id` INTEGER, `download_uri` TEXT, `local_uri` TEXT, `status_id` INTEGER, `reason_id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_image_id` ON `content_image` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_image_download_id` ON `content_image` (`download_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_image_download_uri` ON `content_image` (`download_uri`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_image_local_uri` ON `content_image` (`local_uri`)");
        // Same layout as content_image. Deleting a media row removes only its user_media_progress
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_media` (`id` INTEGER NOT NULL, `url` TEXT, `format` TEXT, `title` TEXT, `state` TEXT NOT NULL, `download_id` INTEGER, `download_uri` TEXT, `local_uri` TEXT, `status_id` INTEGER, `reason_id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_media_id` ON `content_media` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_media_download_id` ON `content_media` (`download_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_media_download_uri` ON `content_media` (`download_uri`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_media_local_uri` ON `content_media` (`local_uri`)");
        // id is AUTOINCREMENT, so SQLite never hands an id out again after its row is deleted, and
        // keeps the counter in sqlite_sequence. account must name a visitor id. Because the key is
        // DEFERRABLE INITIALLY DEFERRED, it is checked only at commit: a transaction may insert a
        // field before its visitor, provided the visitor exists when it commits. Deleting the
        // visitor deletes its fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_custom_field` (`account` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT, `field_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`account`) REFERENCES `visitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // This index is not unique, so one account may hold two fields with the same name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_account_custom_field_account_name` ON `account_custom_field` (`account`, `name`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_custom_field_id` ON `account_custom_field` (`id`)");
        // account is nullable and indexed but is not a foreign key;
        // exhibitor_product_favorite_category matches it against user_connection.id. signature,
        // is_parent_exhibitor, is_pavilion and parent_exhibitor are NOT NULL, so "no parent"
        // cannot be stored as NULL in parent_exhibitor. Deleting an exhibitor removes its rows in
        // relation_exhibitor_image, relation_exhibitor_media, relation_exhibitor_tag,
        // relation_exhibitor_category_activity and relation_exhibitor_category_interest. Rows in
        // relation_exhibitor_category, relation_brand_exhibitor, product, brand, session, sponsor
        // and stand that name it stay.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor` (`id` INTEGER NOT NULL, `account` INTEGER, `company` TEXT, `country` TEXT, `country_id` INTEGER, `city` TEXT, `description` TEXT, `website` TEXT, `stand` INTEGER, `external` TEXT, `signature` TEXT NOT NULL, `category` INTEGER, `video_type` INTEGER, `video_embed` TEXT, `video_url` TEXT, `is_new` INTEGER, `slug` TEXT, `header_mobile` INTEGER, `header_tablet` INTEGER, `about` TEXT, `email` TEXT, `address` TEXT, `postal` TEXT, `phone` TEXT, `fax` TEXT, `products` TEXT, `region` TEXT, `matchmaking_message` TEXT, `logo` TEXT, `is_parent_exhibitor` INTEGER NOT NULL, `is_pavilion` INTEGER NOT NULL, `parent_exhibitor` INTEGER NOT NULL, `stand_title` TEXT, `hall_title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exhibitor_id` ON `exhibitor` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_account` ON `exhibitor` (`account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_slug` ON `exhibitor` (`slug`)");
        // hide_meetings, disable_buyers_list and enable_table_meetings are NOT NULL with no
        // default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_category` (`id` INTEGER NOT NULL, `name` TEXT, `hide_meetings` INTEGER NOT NULL, `disable_buyers_list` INTEGER NOT NULL, `enable_table_meetings` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exhibitor_category_id` ON `exhibitor_category` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hall` (`id` INTEGER NOT NULL, `title` TEXT, `coords` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hall_id` ON `hall` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_hall_title` ON `hall` (`title`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `ISO_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_language_id` ON `language` (`id`)");
        // seats is required. session is a nullable plain integer here, unlike round_table.session,
        // which is NOT NULL and cascades from session.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panel` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `seats` INTEGER NOT NULL, `moderator` INTEGER, `session` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_panel_id` ON `panel` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_panel_title` ON `panel` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_panel_description` ON `panel` (`description`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_panel_session` ON `panel` (`session`)");
        // Deleting a product removes its rows in user_product_progress, product_custom_field,
        // relation_product_media and relation_product_image. Rows in relation_product_category,
        // relation_brand_product, user_product and user_meeting_product that name it stay.
        // exhibitor is a plain nullable integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `exhibitor` INTEGER, `title` TEXT, `description` TEXT, `signature` TEXT NOT NULL, `video_type` INTEGER, `video_embed` TEXT, `video_url` TEXT, `slug` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_id` ON `product` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_exhibitor` ON `product` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_title` ON `product` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_slug` ON `product` (`slug`)");
        // The key is the pair account then category, so each pair is stored once. Neither column
        // is a foreign key, so rows outlive both the visitor and the category.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_visitor_category_interest` (`account` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`account`, `category`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_account_category` ON `relation_visitor_category_interest` (`account`, `category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_account` ON `relation_visitor_category_interest` (`account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_category` ON `relation_visitor_category_interest` (`category`)");
        // Same shape and rules as relation_visitor_category_interest: one row per pair, and no
        // foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_visitor_category_own` (`account` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`account`, `category`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_visitor_category_own_account_category` ON `relation_visitor_category_own` (`account`, `category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_own_account` ON `relation_visitor_category_own` (`account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_own_category` ON `relation_visitor_category_own` (`category`)");
        // The key lists category before brand, though the columns are declared brand first.
        // Deleting a brand removes its rows here. category is not a foreign key. brand_category
        // counts through this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_brand_category` (`brand` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`category`, `brand`), FOREIGN KEY(`brand`) REFERENCES `brand`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_brand_category_category_brand` ON `relation_brand_category` (`category`, `brand`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_brand_category_brand` ON `relation_brand_category` (`brand`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_brand_category_category` ON `relation_brand_category` (`category`)");
        // One row per exhibitor and brand pair. There is no foreign key, so deleting either side
        // leaves the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_brand_exhibitor` (`exhibitor` INTEGER NOT NULL, `brand` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `brand`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_brand_exhibitor_exhibitor_brand` ON `relation_brand_exhibitor` (`exhibitor`, `brand`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_brand_exhibitor_exhibitor` ON `relation_brand_exhibitor` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_brand_exhibitor_brand` ON `relation_brand_exhibitor` (`brand`)");
        // One row per product and brand pair. There is no foreign key, so deleting either side
        // leaves the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_brand_product` (`product` INTEGER NOT NULL, `brand` INTEGER NOT NULL, PRIMARY KEY(`product`, `brand`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_brand_product_product_brand` ON `relation_brand_product` (`product`, `brand`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_brand_product_product` ON `relation_brand_product` (`product`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_brand_product_brand` ON `relation_brand_product` (`brand`)");
        // The key is (exhibitor, category). id is NOT NULL but sits outside the key and its index
        // is not unique, so two rows may carry the same id. There is no foreign key: rows stay
        // after their exhibitor is deleted, and the exhibitor views then find no exhibitor for
        // them and count them as 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category` (`id` INTEGER NOT NULL, `exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `category`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_category_exhibitor_category` ON `relation_exhibitor_category` (`exhibitor`, `category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `rel_exh_cat_exh_index` ON `relation_exhibitor_category` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `rel_exh_cat_cat_index` ON `relation_exhibitor_category` (`category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_id` ON `relation_exhibitor_category` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_exhibitor` ON `relation_exhibitor_category` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_category` ON `relation_exhibitor_category` (`category`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_image` (`exhibitor` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `content`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_image_exhibitor_content` ON `relation_exhibitor_image` (`exhibitor`, `content`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_image_content` ON `relation_exhibitor_image` (`content`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_media` (`exhibitor` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `content`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_media_exhibitor_content` ON `relation_exhibitor_media` (`exhibitor`, `content`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_media_exhibitor` ON `relation_exhibitor_media` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_media_content` ON `relation_exhibitor_media` (`content`)");
        // The key is id alone. product and category are indexed but not unique together, so the
        // same pair may be stored under different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_product_category` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_product_category_id` ON `relation_product_category` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_product_category_product` ON `relation_product_category` (`product`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_product_category_category` ON `relation_product_category` (`category`)");
        // round_table is created further down. SQLite accepts a foreign key that names a table not
        // yet created and resolves it only when rows change, so this order works. Deleting a round
        // table removes its speaker rows. speaker is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_table_speaker` (`roundtable` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, PRIMARY KEY(`speaker`, `roundtable`), FOREIGN KEY(`roundtable`) REFERENCES `round_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_table_speaker_speaker_roundtable` ON `relation_table_speaker` (`speaker`, `roundtable`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_table_speaker_roundtable` ON `relation_table_speaker` (`roundtable`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_table_speaker_speaker` ON `relation_table_speaker` (`speaker`)");
        // There is no foreign key, so rows stay after their session is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_session_media` (`session` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`session`, `content`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_session_media_session_content` ON `relation_session_media` (`session`, `content`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_session_media_content` ON `relation_session_media` (`content`)");
        // Deleting a session removes its moderator rows. moderator is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_session_moderator` (`session` INTEGER NOT NULL, `moderator` INTEGER NOT NULL, PRIMARY KEY(`session`, `moderator`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_session_moderator_session_moderator` ON `relation_session_moderator` (`session`, `moderator`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_session_moderator_session` ON `relation_session_moderator` (`session`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_session_moderator_moderator` ON `relation_session_moderator` (`moderator`)");
        // The key is id. speaker and session are plain integers, so the same speaker and session
        // pair may appear under different ids, and rows stay after the session is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_speaker_session` (`id` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, `session` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_speaker_session_id_speaker_session` ON `relation_speaker_session` (`id`, `speaker`, `session`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_speaker_session_speaker` ON `relation_speaker_session` (`speaker`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_speaker_session_session` ON `relation_speaker_session` (`session`)");
        // The key lists sponsor before session. Only session is a foreign key: deleting a session
        // removes these rows, while deleting a sponsor leaves them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_sponsor_session` (`session` INTEGER NOT NULL, `sponsor` INTEGER NOT NULL, PRIMARY KEY(`sponsor`, `session`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_sponsor_session_sponsor_session` ON `relation_sponsor_session` (`sponsor`, `session`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_sponsor_session_session` ON `relation_sponsor_session` (`session`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_sponsor_session_sponsor` ON `relation_sponsor_session` (`sponsor`)");
        // session is NOT NULL and references session, so every round table belongs to a session.
        // Deleting a session deletes its round tables, and that in turn deletes their
        // relation_table_speaker rows. Both steps are checked at commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `round_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `seats` INTEGER NOT NULL, `moderator` INTEGER, `tags` TEXT, `session` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_round_table_id` ON `round_table` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_table_title` ON `round_table` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_table_description` ON `round_table` (`description`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_table_seats` ON `round_table` (`seats`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_table_session` ON `round_table` (`session`)");
        // hall is a plain nullable integer, not tied to the hall table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sector` (`id` INTEGER NOT NULL, `title` TEXT, `hall` INTEGER, `coords` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sector_id` ON `sector` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sector_title` ON `sector` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sector_hall` ON `sector` (`hall`)");
        // order_num is required and indexed; color is free text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_category` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `color` TEXT, `order_num` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_category_id` ON `session_category` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category_title` ON `session_category` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category_description` ON `session_category` (`description`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category_color` ON `session_category` (`color`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category_order_num` ON `session_category` (`order_num`)");
        // uid, start, end, roundTable, online, language_id, visible_all, signature and
        // basket_progress are NOT NULL with no default. Deleting a session removes its rows in
        // relation_session_moderator, relation_sponsor_session, round_table (and through it
        // relation_table_speaker), user_session_progress, session_visible_relation and
        // relation_session_tag. Rows in relation_session_media, relation_speaker_session,
        // user_session, user_session_basket, user_session_bought and user_session_rating that name
        // it stay.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `category` INTEGER, `exhibitor` INTEGER, `location` TEXT, `hall` INTEGER, `price` REAL, `maxTickets` INTEGER, `maxSchedule` INTEGER, `roundTable` INTEGER NOT NULL, `online` INTEGER NOT NULL, `online_type` INTEGER, `online_external` TEXT, `language_id` INTEGER NOT NULL, `language` TEXT, `type_id` INTEGER, `visible_all` INTEGER NOT NULL, `signature` TEXT NOT NULL, `slug` TEXT, `active` INTEGER, `sector` INTEGER, `logo_exist` INTEGER, `basket_progress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_id` ON `session` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_start` ON `session` (`start`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_end` ON `session` (`end`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_title` ON `session` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category` ON `session` (`category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_exhibitor` ON `session` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_location` ON `session` (`location`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_hall` ON `session` (`hall`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_slug` ON `session` (`slug`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_active` ON `session` (`active`)");
        // partner, enabled, search_mark, weight and signature are required. sponsorship is the
        // only table that follows a sponsor on delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sponsor` (`id` INTEGER NOT NULL, `title` TEXT, `website` TEXT, `exhibitor` INTEGER, `partner` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `search_mark` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sponsor_id` ON `sponsor` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_title` ON `sponsor` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_website` ON `sponsor` (`website`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_exhibitor` ON `sponsor` (`exhibitor`)");
        // exhibitor, sector and hall are plain nullable integers; none of them is a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stand` (`id` INTEGER NOT NULL, `title` TEXT, `exhibitor` INTEGER, `sector` INTEGER, `hall` INTEGER, `coord` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stand_id` ON `stand` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stand_title` ON `stand` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stand_exhibitor` ON `stand` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stand_sector` ON `stand` (`sector`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stand_hall` ON `stand` (`hall`)");
        // Column names here are snake_case (first_name, last_name, bar_code, ext_barcode,
        // badge_id, category_id), where visitor uses firstName, lastName, barCode, extBarcode,
        // badge and category. Queries must use the spelling of the table they read. bar_code is
        // TEXT here but visitor.barCode is INTEGER. gdpr and signature are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_visitor` (`id` INTEGER NOT NULL, `gender` TEXT, `first_name` TEXT, `last_name` TEXT, `company` TEXT, `country` TEXT, `city` TEXT, `address` TEXT, `position` TEXT, `bar_code` TEXT, `exhibitor` INTEGER, `admin` INTEGER, `badge_id` INTEGER, `email` TEXT, `phone` TEXT, `website` TEXT, `ext_barcode` TEXT, `category_id` INTEGER, `message` TEXT, `gdpr` INTEGER NOT NULL, `nationality` TEXT, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_visitor_id` ON `user_visitor` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_visitor_exhibitor` ON `user_visitor` (`exhibitor`)");
        // The key is the text uuid. id is a nullable integer outside the key, so it is not unique.
        // correspondent, isRead, isSystem, systemType, sendprogress and readsendprogress are NOT
        // NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_message` (`uuid` TEXT NOT NULL, `chat_id` TEXT, `direction` INTEGER, `message` TEXT, `isRead` INTEGER NOT NULL, `createtime` INTEGER, `correspondent` TEXT NOT NULL, `link` INTEGER, `id` INTEGER, `isSystem` INTEGER NOT NULL, `systemType` INTEGER NOT NULL, `group_message_data` TEXT, `owner_id` TEXT, `owner_id_long` INTEGER, `sendprogress` INTEGER NOT NULL, `readsendprogress` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_message_uuid` ON `user_message` (`uuid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_message_chat_id` ON `user_message` (`chat_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_message_owner_id` ON `user_message` (`owner_id`)");
        // The key is the text id. Deleting a card deletes its user_group_chat_account rows.
        // isGroup, messages_cnt, local_deleted and local_created are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_chat_card` (`id` TEXT NOT NULL, `card_name` TEXT, `card_time` INTEGER, `userId` TEXT, `correspondent` TEXT, `card_img` TEXT, `type` TEXT, `isGroup` INTEGER NOT NULL, `message` TEXT, `folder` TEXT, `user_cnt` INTEGER, `owner` INTEGER, `messages_cnt` INTEGER NOT NULL, `local_deleted` INTEGER NOT NULL, `local_created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_chat_card_id` ON `user_chat_card` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_card_card_name` ON `user_chat_card` (`card_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_card_type` ON `user_chat_card` (`type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_card_isGroup` ON `user_chat_card` (`isGroup`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_card_local_deleted` ON `user_chat_card` (`local_deleted`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_card_local_created` ON `user_chat_card` (`local_created`)");
        // In the single-column tables, having the row is the whole record, and inserting the same
        // id twice hits the key. exhibitor_product_favorite_category reads user_connection, and
        // product_favorite_category reads user_product.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_connection` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_connection_id` ON `user_connection` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_connection_ext` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_connection_ext_id` ON `user_connection_ext` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_image` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_image_id` ON `user_image` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_media` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_media_id` ON `user_media` (`id`)");
        // user_meeting is created further down; SQLite resolves the reference only when rows
        // change. The guest, host and checkin tables share one shape: the key is meeting then
        // account, rows are removed with their meeting, and account is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_guest_relation` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_meeting_account` ON `user_meeting_guest_relation` (`meeting`, `account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_meeting` ON `user_meeting_guest_relation` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_account` ON `user_meeting_guest_relation` (`account`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_host_relation` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_host_relation_meeting_account` ON `user_meeting_host_relation` (`meeting`, `account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_host_relation_meeting` ON `user_meeting_host_relation` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_host_relation_account` ON `user_meeting_host_relation` (`account`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_checkin` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_checkin_meeting_account` ON `user_meeting_checkin` (`meeting`, `account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_checkin_meeting` ON `user_meeting_checkin` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_checkin_account` ON `user_meeting_checkin` (`account`)");
        // `table` is an SQL keyword, so any hand-written query must quote it, as this statement
        // does. locked, online and signature are required; host and guest are plain nullable
        // integers. Deleting a meeting removes its rows in the guest, host, checkin, rating,
        // product, media and image tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting` (`id` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `type` TEXT, `host` INTEGER, `guest` INTEGER, `subject` TEXT, `description` TEXT, `location` TEXT, `start` INTEGER, `end` INTEGER, `status` TEXT, `online` INTEGER NOT NULL, `table` INTEGER, `signature` TEXT NOT NULL, `organizer` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_id` ON `user_meeting` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_host` ON `user_meeting` (`host`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest` ON `user_meeting` (`guest`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_start` ON `user_meeting` (`start`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_end` ON `user_meeting` (`end`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_table` ON `user_meeting` (`table`)");
        // Holds one rating per meeting and account. rate and rlike are required. The row is
        // removed with its meeting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_rating` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, `rate` INTEGER NOT NULL, `rlike` INTEGER NOT NULL, `notes` TEXT, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_rating_meeting_account` ON `user_meeting_rating` (`meeting`, `account`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_rating_meeting` ON `user_meeting_rating` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_rating_account` ON `user_meeting_rating` (`account`)");
        // Only id and readed are required. owner and creator are plain integers, not foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_notification` (`id` INTEGER NOT NULL, `owner` INTEGER, `creator` INTEGER, `text` TEXT, `type_id` TEXT, `readed` INTEGER NOT NULL, `time` INTEGER, `info` TEXT, `uuid` TEXT, `title` TEXT, `actionType` TEXT, `action` TEXT, `vars` TEXT, `action_url` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_notification_id` ON `user_notification` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_product` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_product_id` ON `user_product` (`id`)");
        // Every column is NOT NULL with no default. session is indexed but is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_basket` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `session` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_basket_id` ON `user_session_basket` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_session_basket_session` ON `user_session_basket` (`session`)");
        // price, tax and discount are stored as REAL, that is, floating point, and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_bought` (`id` INTEGER NOT NULL, `session` INTEGER NOT NULL, `price` REAL, `tax` REAL, `discount` REAL, `discountId` INTEGER, `paymentStatus` INTEGER, `paymentMethod` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_bought_id` ON `user_session_bought` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_session_bought_session` ON `user_session_bought` (`session`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_id` ON `user_session` (`id`)");
        // The key is session itself, so there is at most one rating per session. It is not a
        // foreign key to session.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_rating` (`session` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `notes` TEXT, `stored` INTEGER NOT NULL, PRIMARY KEY(`session`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_rating_session` ON `user_session_rating` (`session`)");
        // One row per visited stand id. It is not tied to the stand table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_visited_stand` (`stand` INTEGER NOT NULL, PRIMARY KEY(`stand`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_visited_stand_stand` ON `user_visited_stand` (`stand`)");
        // id is both the key and a foreign key to the same id in visitor, so there is at most one
        // progress row per visitor and it is removed with the visitor. The product, session,
        // media, image and brand progress tables below have the same shape for their own parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_account_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `visitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_account_progress_id` ON `user_account_progress` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_product_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_product_progress_id` ON `user_product_progress` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_progress_id` ON `user_session_progress` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_media_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `content_media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_media_progress_id` ON `user_media_progress` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_image_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `content_image`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_image_progress_id` ON `user_image_progress` (`id`)");
        // The key is (kind, id), so the same id may be stored once under each kind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_recomendations` (`kind` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`kind`, `id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_recomendations_kind_id` ON `user_recomendations` (`kind`, `id`)");
        // Holds one row per keyHash and time; timestamp is required and outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_check` (`keyHash` INTEGER NOT NULL, `time` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyHash`, `time`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_check_keyHash_time` ON `meeting_check` (`keyHash`, `time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_check_keyHash` ON `meeting_check` (`keyHash`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_check_time` ON `meeting_check` (`time`)");
        // The key covers keyHash, time_from and time_to together, so ranges that overlap are
        // separate rows. For example, 100–200 and 150–250 under one keyHash are both stored, while
        // storing 100–200 again hits the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_available` (`keyHash` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyHash`, `time_from`, `time_to`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_available_keyHash_time_from_time_to` ON `meeting_available` (`keyHash`, `time_from`, `time_to`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_available_keyHash` ON `meeting_available` (`keyHash`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_available_time_from` ON `meeting_available` (`time_from`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_available_time_to` ON `meeting_available` (`time_to`)");
        // The product, media and image sets below are all removed with their meeting. Their second
        // column is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_product` (`meeting` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `product`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_product_meeting_product` ON `user_meeting_product` (`meeting`, `product`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_product_meeting` ON `user_meeting_product` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_product_product` ON `user_meeting_product` (`product`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_media` (`meeting` INTEGER NOT NULL, `media` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `media`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_media_meeting_media` ON `user_meeting_media` (`meeting`, `media`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_meeting` ON `user_meeting_media` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_media` ON `user_meeting_media` (`media`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_image` (`meeting` INTEGER NOT NULL, `image` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `image`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_image_meeting_image` ON `user_meeting_image` (`meeting`, `image`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_image_meeting` ON `user_meeting_image` (`meeting`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_image_image` ON `user_meeting_image` (`image`)");
        // visible_item is TEXT and part of the key, so each session keeps a set of distinct
        // strings. The set is removed with the session.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_visible_relation` (`session` INTEGER NOT NULL, `visible_item` TEXT NOT NULL, PRIMARY KEY(`session`, `visible_item`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_visible_relation_session_visible_item` ON `session_visible_relation` (`session`, `visible_item`)");
        // The key is (correspondent_id, id). correspondent_id is TEXT and references the TEXT id
        // of user_chat_card, so deleting a card removes its members.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_group_chat_account` (`correspondent_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `position` TEXT, `company` TEXT, `role` TEXT, `type` TEXT, `ro` INTEGER, PRIMARY KEY(`correspondent_id`, `id`), FOREIGN KEY(`correspondent_id`) REFERENCES `user_chat_card`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_group_chat_account_correspondent_id_id` ON `user_group_chat_account` (`correspondent_id`, `id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_brand` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_brand_id` ON `user_brand` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_brand_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `brand`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_brand_progress_id` ON `user_brand_progress` (`id`)");
        // tag and tag_session have the same layout but are separate tables. The tag columns in
        // relation_exhibitor_tag and relation_session_tag are plain integers, not foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_id` ON `tag` (`id`)");
        // Removed with the exhibitor; tag is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_tag` (`exhibitor` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `tag`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_tag_exhibitor_tag` ON `relation_exhibitor_tag` (`exhibitor`, `tag`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_tag_exhibitor` ON `relation_exhibitor_tag` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_tag_tag` ON `relation_exhibitor_tag` (`tag`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_session` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_session_id` ON `tag_session` (`id`)");
        // Removed with the session; tag is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_session_tag` (`session` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`session`, `tag`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_session_tag_session_tag` ON `relation_session_tag` (`session`, `tag`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_session_tag_session` ON `relation_session_tag` (`session`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_session_tag_tag` ON `relation_session_tag` (`tag`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_type` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_type_id` ON `session_type` (`id`)");
        // Only id is required; rank is REAL and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_bm` (`id` INTEGER NOT NULL, `rank` REAL, `type` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_bm_id` ON `user_bm` (`id`)");
        // hot, statusNew, contacted, category, lead and sendProgress default to 0, and scan_id,
        // note and file default to NULL, so an insert may leave them out. event, place, user,
        // token, time, account and barcode have no default and must be given. id comes last in the
        // column list and is AUTOINCREMENT, so a deleted scan's id is never reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_store` (`event` INTEGER NOT NULL, `place` INTEGER NOT NULL, `user` INTEGER NOT NULL, `token` TEXT NOT NULL, `scan_id` INTEGER DEFAULT NULL, `time` INTEGER NOT NULL, `account` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `hot` INTEGER NOT NULL DEFAULT 0, `statusNew` INTEGER NOT NULL DEFAULT 0, `note` TEXT DEFAULT NULL, `contacted` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `lead` INTEGER NOT NULL DEFAULT 0, `file` TEXT DEFAULT NULL, `sendProgress` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_id` ON `scan_store` (`id`)");
        // A scan is unique over event, user, time, account and barcode. place, token and scan_id
        // are not part of it. For example, a second row with event 5, user 7, time 1000, account 9
        // and the same barcode conflicts even if its place differs.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_event_user_time_account_barcode` ON `scan_store` (`event`, `user`, `time`, `account`, `barcode`)");
        // id is a scan_store id, so deleting a scan deletes its product links. The key is (id,
        // product).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_product` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`id`, `product`), FOREIGN KEY(`id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_product_id_product` ON `scan_product` (`id`, `product`)");
        // This is the only foreign key without DEFERRABLE, so it is checked at the end of each
        // statement. The sponsor row must exist before a sponsorship row is inserted, even inside
        // one transaction. The key allows one link per sponsor, list_type and link_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sponsorship` (`sponsor_id` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `link_type` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`sponsor_id`, `list_type`, `link_type`), FOREIGN KEY(`sponsor_id`) REFERENCES `sponsor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sponsorship_sponsor_id_list_type_link_type` ON `sponsorship` (`sponsor_id`, `list_type`, `link_type`)");
        // value is NOT NULL here, while account_custom_field.value may be NULL. id is
        // AUTOINCREMENT, and (product, name) is indexed but not unique. Rows are removed with
        // their product.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_custom_field` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `field_type` TEXT NOT NULL, FOREIGN KEY(`product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_custom_field_product_name` ON `product_custom_field` (`product`, `name`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_custom_field_id` ON `product_custom_field` (`id`)");
        // hash and filter may be NULL. SQLite treats NULLs as distinct in a unique index, so a row
        // with hash 'a' and filter NULL can be stored any number of times. Only pairs in which
        // both values are non-null are kept unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `link_hash` (`hash` TEXT, `filter` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_link_hash_id` ON `link_hash` (`id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_link_hash_hash_filter` ON `link_hash` (`hash`, `filter`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_link_hash_hash` ON `link_hash` (`hash`)");
        // Unlike relation_exhibitor_category, this table and relation_exhibitor_category_interest
        // below are removed with their exhibitor. category is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category_activity` (`exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `category`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_category_activity_exhibitor_category` ON `relation_exhibitor_category_activity` (`exhibitor`, `category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_activity_exhibitor` ON `relation_exhibitor_category_activity` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_activity_category` ON `relation_exhibitor_category_activity` (`category`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category_interest` (`exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `category`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_category_interest_exhibitor_category` ON `relation_exhibitor_category_interest` (`exhibitor`, `category`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_interest_exhibitor` ON `relation_exhibitor_category_interest` (`exhibitor`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_interest_category` ON `relation_exhibitor_category_interest` (`category`)");
        // Role pairs are removed with the visitor. role is not a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_account_role` (`account` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`account`, `role`), FOREIGN KEY(`account`) REFERENCES `visitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_account_role_account_role` ON `relation_account_role` (`account`, `role`)");
        // Product media and image links below are removed with their product. content is not a
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_product_media` (`product` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`product`, `content`), FOREIGN KEY(`product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_product_media_product_content` ON `relation_product_media` (`product`, `content`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_product_media_product` ON `relation_product_media` (`product`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_product_media_content` ON `relation_product_media` (`content`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relation_product_image` (`product` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`product`, `content`), FOREIGN KEY(`product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_product_image_product_content` ON `relation_product_image` (`product`, `content`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_product_image_product` ON `relation_product_image` (`product`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_product_image_content` ON `relation_product_image` (`content`)");
        // The key is id; account and time are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_scanned_me` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scanned_me_id` ON `user_scanned_me` (`id`)");
        // capacity is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_zone` (`id` INTEGER NOT NULL, `title` TEXT, `location` TEXT, `capacity` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_zone_id` ON `meeting_zone` (`id`)");
        // zone is required and indexed but is not a foreign key to meeting_zone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_table` (`id` INTEGER NOT NULL, `title` TEXT, `zone` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_table_id` ON `meeting_table` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_table_zone` ON `meeting_table` (`zone`)");
        // Gives one row per category. The LEFT JOINs keep categories with no links, and SUM adds 1
        // for each joined row whose exhibitor still exists. For example, a category linked to
        // exhibitors 1 and 2, plus a link to a deleted exhibitor 9, gets items 2. A category with
        // no links joins to one all-NULL row and gets items 0, not NULL.
        _db.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
        // Counts links whose exhibitor's account appears in user_connection. The match is on
        // exhibitor.account, not exhibitor.id. For example, with exhibitors 1 (account 10) and 2
        // (account 20) in a category and user_connection holding only 20, items is 1.
        _db.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
        // Counts through relation_product_category. A pair stored under two ids is counted twice,
        // so one product can add 2 to items. Links to deleted products add 0.
        _db.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
        // A product counts here only when user_product holds its id.
        _db.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
        // Counts through relation_brand_category. Deleting a brand removes its links, so it no
        // longer appears in the count.
        _db.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
        // Single-row bookkeeping table, created last so it is written only after every table and
        // view above exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the row with this id instead of failing when it is already
        // present.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5171ae1a05dbd8f82b6f850a4bc16ab2')");
      }

      // Drops every table and then every view, then notifies callbacks. When foreign keys are
      // enforced on this connection, dropping a parent first deletes its rows, and that cascades
      // into child tables not yet dropped. Every key here is ON DELETE CASCADE, so no drop is
      // stopped by a child row. SQLite lets a view outlive the tables it reads until the view
      // itself is dropped below. sqlite_sequence and room_master_table are not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_system_data`");
        _db.execSQL("DROP TABLE IF EXISTS `visitor`");
        _db.execSQL("DROP TABLE IF EXISTS `badge`");
        _db.execSQL("DROP TABLE IF EXISTS `brand`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `visitor_category`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_category`");
        _db.execSQL("DROP TABLE IF EXISTS `contact`");
        _db.execSQL("DROP TABLE IF EXISTS `content_image`");
        _db.execSQL("DROP TABLE IF EXISTS `content_media`");
        _db.execSQL("DROP TABLE IF EXISTS `account_custom_field`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor`");
        _db.execSQL("DROP TABLE IF EXISTS `exhibitor_category`");
        _db.execSQL("DROP TABLE IF EXISTS `hall`");
        _db.execSQL("DROP TABLE IF EXISTS `language`");
        _db.execSQL("DROP TABLE IF EXISTS `panel`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_visitor_category_interest`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_visitor_category_own`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_brand_category`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_brand_exhibitor`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_brand_product`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_category`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_image`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_media`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_product_category`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_table_speaker`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_session_media`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_session_moderator`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_speaker_session`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_sponsor_session`");
        _db.execSQL("DROP TABLE IF EXISTS `round_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sector`");
        _db.execSQL("DROP TABLE IF EXISTS `session_category`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `sponsor`");
        _db.execSQL("DROP TABLE IF EXISTS `stand`");
        _db.execSQL("DROP TABLE IF EXISTS `user_visitor`");
        _db.execSQL("DROP TABLE IF EXISTS `user_message`");
        _db.execSQL("DROP TABLE IF EXISTS `user_chat_card`");
        _db.execSQL("DROP TABLE IF EXISTS `user_connection`");
        _db.execSQL("DROP TABLE IF EXISTS `user_connection_ext`");
        _db.execSQL("DROP TABLE IF EXISTS `user_image`");
        _db.execSQL("DROP TABLE IF EXISTS `user_media`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_guest_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_host_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_checkin`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_rating`");
        _db.execSQL("DROP TABLE IF EXISTS `user_notification`");
        _db.execSQL("DROP TABLE IF EXISTS `user_product`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session_basket`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session_bought`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session_rating`");
        _db.execSQL("DROP TABLE IF EXISTS `user_visited_stand`");
        _db.execSQL("DROP TABLE IF EXISTS `user_account_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `user_product_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `user_media_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `user_image_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `user_recomendations`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_check`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_available`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_product`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_media`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meeting_image`");
        _db.execSQL("DROP TABLE IF EXISTS `session_visible_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `user_group_chat_account`");
        _db.execSQL("DROP TABLE IF EXISTS `user_brand`");
        _db.execSQL("DROP TABLE IF EXISTS `user_brand_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `tag`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `tag_session`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_session_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `session_type`");
        _db.execSQL("DROP TABLE IF EXISTS `user_bm`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_store`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_product`");
        _db.execSQL("DROP TABLE IF EXISTS `sponsorship`");
        _db.execSQL("DROP TABLE IF EXISTS `product_custom_field`");
        _db.execSQL("DROP TABLE IF EXISTS `link_hash`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_category_activity`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_category_interest`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_account_role`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_product_media`");
        _db.execSQL("DROP TABLE IF EXISTS `relation_product_image`");
        _db.execSQL("DROP TABLE IF EXISTS `user_scanned_me`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_zone`");
        _db.execSQL("DROP TABLE IF EXISTS `meeting_table`");
        _db.execSQL("DROP VIEW IF EXISTS `exhibitor_product_category`");
        _db.execSQL("DROP VIEW IF EXISTS `exhibitor_product_favorite_category`");
        _db.execSQL("DROP VIEW IF EXISTS `product_category`");
        _db.execSQL("DROP VIEW IF EXISTS `product_favorite_category`");
        _db.execSQL("DROP VIEW IF EXISTS `brand_category`");
        // A null list means no callbacks are registered. The size is read once, so callbacks must
        // not change the list during the loop: an added entry is skipped, and a removal shifts
        // later entries and can run get past the end.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks; no SQL runs here. The same null check and fixed size apply as in
      // dropAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // The order matters: store the connection, enable foreign keys, start invalidation tracking,
      // and only then run callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first so anything a callback reaches through this object already sees the connection
        // just opened.
        AppDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, so their reads and writes already have foreign keys enforced.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in the order it is created. It builds the expected columns, foreign keys
      // and indices, compares them with what is found in _db under the same name, and at the first
      // mismatch returns a result carrying false. The message names the table and entity class and
      // prints the expected layout, then the found one. Tables after a mismatch are not checked.
      // The list stops at user_recomendations; the rest goes to onValidateSchema2.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column entry gives, in order: name, declared type, NOT NULL, position in the
        // primary key (0 when outside it), and the DEFAULT text as written or null, followed by a
        // trailing 1 on every column. The map is sized to the column count, 2 here. A HashMap
        // keeps no order, so only the names and attributes matter, not the order of the put calls.
        final HashMap<String, TableInfo.Column> _columnsAppSystemData = new HashMap<String, TableInfo.Column>(2);
        _columnsAppSystemData.put("parameter", new TableInfo.Column("parameter", "TEXT", true, 1, null, 1));
        _columnsAppSystemData.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, 1));
        // Empty sets: app_system_data declares no foreign key and no index besides its key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSystemData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSystemData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSystemData = new TableInfo("app_system_data", _columnsAppSystemData, _foreignKeysAppSystemData, _indicesAppSystemData);
        final TableInfo _existingAppSystemData = TableInfo.read(_db, "app_system_data");
        if (! _infoAppSystemData.equals(_existingAppSystemData)) {
          // The entity class name appears only in this message text. Update it when the entity
          // class moves so the message stays accurate.
          return new RoomOpenHelper.ValidationResult(false, "app_system_data(com.teldelor.demo.tools.db.entity.AppSystemEntity).\n"
                  + " Expected:\n" + _infoAppSystemData + "\n"
                  + " Found:\n" + _existingAppSystemData);
        }
        // visitor has 37 columns and 13 indices, matching its CREATE statements. Only id is in the
        // key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsVisitor = new HashMap<String, TableInfo.Column>(37);
        _columnsVisitor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVisitor.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("barCode", new TableInfo.Column("barCode", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("extBarcode", new TableInfo.Column("extBarcode", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("externalCode", new TableInfo.Column("externalCode", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("gdpr", new TableInfo.Column("gdpr", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("speaker", new TableInfo.Column("speaker", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("moderator", new TableInfo.Column("moderator", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        _columnsVisitor.put("is_buyer", new TableInfo.Column("is_buyer", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("exhibitor_role", new TableInfo.Column("exhibitor_role", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("social_links", new TableInfo.Column("social_links", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("birthdate", new TableInfo.Column("birthdate", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("external_qr", new TableInfo.Column("external_qr", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitor = new HashSet<TableInfo.Index>(13);
        // Each index entry gives its name, whether it is unique, its columns, and one sort order
        // per column. All orders are ASC because no index declares one. Only index_visitor_id is
        // unique.
        _indicesVisitor.add(new TableInfo.Index("index_visitor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_firstName", false, Arrays.asList("firstName"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_lastName", false, Arrays.asList("lastName"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_company", false, Arrays.asList("company"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_country", false, Arrays.asList("country"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_city", false, Arrays.asList("city"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_barCode", false, Arrays.asList("barCode"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_extBarcode", false, Arrays.asList("extBarcode"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        _indicesVisitor.add(new TableInfo.Index("index_visitor_external_qr", false, Arrays.asList("external_qr"), Arrays.asList("ASC")));
        final TableInfo _infoVisitor = new TableInfo("visitor", _columnsVisitor, _foreignKeysVisitor, _indicesVisitor);
        final TableInfo _existingVisitor = TableInfo.read(_db, "visitor");
        if (! _infoVisitor.equals(_existingVisitor)) {
          return new RoomOpenHelper.ValidationResult(false, "visitor(com.teldelor.demo.tools.db.entity.common.AccountEntity).\n"
                  + " Expected:\n" + _infoVisitor + "\n"
                  + " Found:\n" + _existingVisitor);
        }
        final HashMap<String, TableInfo.Column> _columnsBadge = new HashMap<String, TableInfo.Column>(15);
        _columnsBadge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBadge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBadge.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsBadge.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, 1));
        _columnsBadge.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsBadge.put("photo", new TableInfo.Column("photo", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("fullname", new TableInfo.Column("fullname", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("companyname", new TableInfo.Column("companyname", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("countryname", new TableInfo.Column("countryname", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("city", new TableInfo.Column("city", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsBadge.put("show_badge", new TableInfo.Column("show_badge", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadge = new HashSet<TableInfo.Index>(2);
        _indicesBadge.add(new TableInfo.Index("index_badge_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBadge.add(new TableInfo.Index("index_badge_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoBadge = new TableInfo("badge", _columnsBadge, _foreignKeysBadge, _indicesBadge);
        final TableInfo _existingBadge = TableInfo.read(_db, "badge");
        if (! _infoBadge.equals(_existingBadge)) {
          return new RoomOpenHelper.ValidationResult(false, "badge(com.teldelor.demo.tools.db.entity.common.BadgeEntity).\n"
                  + " Expected:\n" + _infoBadge + "\n"
                  + " Found:\n" + _existingBadge);
        }
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(7);
        _columnsBrand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBrand.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsBrand.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsBrand.put("web", new TableInfo.Column("web", "TEXT", false, 0, null, 1));
        _columnsBrand.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(3);
        _indicesBrand.add(new TableInfo.Index("index_brand_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBrand.add(new TableInfo.Index("index_brand_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesBrand.add(new TableInfo.Index("index_brand_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        final TableInfo _infoBrand = new TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(_db, "brand");
        if (! _infoBrand.equals(_existingBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "brand(com.teldelor.demo.tools.db.entity.common.BrandEntity).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, 1));
        // parent is listed as nullable and no foreign key is expected, matching the CREATE
        // statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(2);
        _indicesCategory.add(new TableInfo.Index("index_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCategory.add(new TableInfo.Index("index_category_parent", false, Arrays.asList("parent"), Arrays.asList("ASC")));
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.teldelor.demo.tools.db.entity.common.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitorCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsVisitorCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVisitorCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsVisitorCategory.put("hide_meetings", new TableInfo.Column("hide_meetings", "INTEGER", true, 0, null, 1));
        _columnsVisitorCategory.put("hide_matchmaking", new TableInfo.Column("hide_matchmaking", "INTEGER", true, 0, null, 1));
        _columnsVisitorCategory.put("hide_delegates", new TableInfo.Column("hide_delegates", "INTEGER", true, 0, null, 1));
        _columnsVisitorCategory.put("enable_table_meetings", new TableInfo.Column("enable_table_meetings", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorCategory = new HashSet<TableInfo.Index>(1);
        _indicesVisitorCategory.add(new TableInfo.Index("index_visitor_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoVisitorCategory = new TableInfo("visitor_category", _columnsVisitorCategory, _foreignKeysVisitorCategory, _indicesVisitorCategory);
        final TableInfo _existingVisitorCategory = TableInfo.read(_db, "visitor_category");
        if (! _infoVisitorCategory.equals(_existingVisitorCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "visitor_category(com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity).\n"
                  + " Expected:\n" + _infoVisitorCategory + "\n"
                  + " Found:\n" + _existingVisitorCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsContactCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsContactCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactCategory = new HashSet<TableInfo.Index>(2);
        _indicesContactCategory.add(new TableInfo.Index("index_contact_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContactCategory.add(new TableInfo.Index("index_contact_category_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoContactCategory = new TableInfo("contact_category", _columnsContactCategory, _foreignKeysContactCategory, _indicesContactCategory);
        final TableInfo _existingContactCategory = TableInfo.read(_db, "contact_category");
        if (! _infoContactCategory.equals(_existingContactCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_category(com.teldelor.demo.tools.db.entity.common.ContactCategoryEntity).\n"
                  + " Expected:\n" + _infoContactCategory + "\n"
                  + " Found:\n" + _existingContactCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(10);
        _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContact.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsContact.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsContact.put("companyPosition", new TableInfo.Column("companyPosition", "TEXT", false, 0, null, 1));
        _columnsContact.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsContact.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, 1));
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsContact.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, 1));
        _columnsContact.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(6);
        _indicesContact.add(new TableInfo.Index("index_contact_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContact.add(new TableInfo.Index("index_contact_firstName", false, Arrays.asList("firstName"), Arrays.asList("ASC")));
        _indicesContact.add(new TableInfo.Index("index_contact_lastName", false, Arrays.asList("lastName"), Arrays.asList("ASC")));
        _indicesContact.add(new TableInfo.Index("index_contact_companyPosition", false, Arrays.asList("companyPosition"), Arrays.asList("ASC")));
        _indicesContact.add(new TableInfo.Index("index_contact_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        _indicesContact.add(new TableInfo.Index("index_contact_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "contact");
        if (! _infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "contact(com.teldelor.demo.tools.db.entity.common.ContactEntity).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        final HashMap<String, TableInfo.Column> _columnsContentImage = new HashMap<String, TableInfo.Column>(10);
        _columnsContentImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContentImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsContentImage.put("download_id", new TableInfo.Column("download_id", "INTEGER", false, 0, null, 1));
        _columnsContentImage.put("download_uri", new TableInfo.Column("download_uri", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0, null, 1));
        _columnsContentImage.put("reason_id", new TableInfo.Column("reason_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentImage = new HashSet<TableInfo.Index>(4);
        _indicesContentImage.add(new TableInfo.Index("index_content_image_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContentImage.add(new TableInfo.Index("index_content_image_download_id", false, Arrays.asList("download_id"), Arrays.asList("ASC")));
        _indicesContentImage.add(new TableInfo.Index("index_content_image_download_uri", false, Arrays.asList("download_uri"), Arrays.asList("ASC")));
        _indicesContentImage.add(new TableInfo.Index("index_content_image_local_uri", false, Arrays.asList("local_uri"), Arrays.asList("ASC")));
        final TableInfo _infoContentImage = new TableInfo("content_image", _columnsContentImage, _foreignKeysContentImage, _indicesContentImage);
        final TableInfo _existingContentImage = TableInfo.read(_db, "content_image");
        if (! _infoContentImage.equals(_existingContentImage)) {
          return new RoomOpenHelper.ValidationResult(false, "content_image(com.teldelor.demo.tools.db.entity.common.ContentEntity.ContentImageEntity).\n"
                  + " Expected:\n" + _infoContentImage + "\n"
                  + " Found:\n" + _existingContentImage);
        }
        final HashMap<String, TableInfo.Column> _columnsContentMedia = new HashMap<String, TableInfo.Column>(10);
        _columnsContentMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContentMedia.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsContentMedia.put("download_id", new TableInfo.Column("download_id", "INTEGER", false, 0, null, 1));
        _columnsContentMedia.put("download_uri", new TableInfo.Column("download_uri", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0, null, 1));
        _columnsContentMedia.put("reason_id", new TableInfo.Column("reason_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentMedia = new HashSet<TableInfo.Index>(4);
        _indicesContentMedia.add(new TableInfo.Index("index_content_media_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContentMedia.add(new TableInfo.Index("index_content_media_download_id", false, Arrays.asList("download_id"), Arrays.asList("ASC")));
        _indicesContentMedia.add(new TableInfo.Index("index_content_media_download_uri", false, Arrays.asList("download_uri"), Arrays.asList("ASC")));
        _indicesContentMedia.add(new TableInfo.Index("index_content_media_local_uri", false, Arrays.asList("local_uri"), Arrays.asList("ASC")));
        final TableInfo _infoContentMedia = new TableInfo("content_media", _columnsContentMedia, _foreignKeysContentMedia, _indicesContentMedia);
        final TableInfo _existingContentMedia = TableInfo.read(_db, "content_media");
        if (! _infoContentMedia.equals(_existingContentMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "content_media(com.teldelor.demo.tools.db.entity.common.ContentEntity.ContentMediaEntity).\n"
                  + " Expected:\n" + _infoContentMedia + "\n"
                  + " Found:\n" + _existingContentMedia);
        }
        // id is listed last, as in the CREATE statement, with key position 1.
        final HashMap<String, TableInfo.Column> _columnsAccountCustomField = new HashMap<String, TableInfo.Column>(5);
        _columnsAccountCustomField.put("account", new TableInfo.Column("account", "INTEGER", true, 0, null, 1));
        _columnsAccountCustomField.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAccountCustomField.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsAccountCustomField.put("field_type", new TableInfo.Column("field_type", "TEXT", true, 0, null, 1));
        _columnsAccountCustomField.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountCustomField = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key entries give, in order: parent table, on-delete action, on-update action,
        // child columns, parent columns. This one matches REFERENCES `visitor`(`id`) ON UPDATE NO
        // ACTION ON DELETE CASCADE.
        _foreignKeysAccountCustomField.add(new TableInfo.ForeignKey("visitor", "CASCADE", "NO ACTION", Arrays.asList("account"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccountCustomField = new HashSet<TableInfo.Index>(2);
        // Not unique. The column list order, account then name, is part of the index and must
        // match the CREATE INDEX statement.
        _indicesAccountCustomField.add(new TableInfo.Index("index_account_custom_field_account_name", false, Arrays.asList("account", "name"), Arrays.asList("ASC", "ASC")));
        _indicesAccountCustomField.add(new TableInfo.Index("index_account_custom_field_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoAccountCustomField = new TableInfo("account_custom_field", _columnsAccountCustomField, _foreignKeysAccountCustomField, _indicesAccountCustomField);
        final TableInfo _existingAccountCustomField = TableInfo.read(_db, "account_custom_field");
        if (! _infoAccountCustomField.equals(_existingAccountCustomField)) {
          return new RoomOpenHelper.ValidationResult(false, "account_custom_field(com.teldelor.demo.tools.db.entity.common.CustomFieldEntity).\n"
                  + " Expected:\n" + _infoAccountCustomField + "\n"
                  + " Found:\n" + _existingAccountCustomField);
        }
        // exhibitor has 34 columns; the map is sized to match.
        final HashMap<String, TableInfo.Column> _columnsExhibitor = new HashMap<String, TableInfo.Column>(34);
        _columnsExhibitor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExhibitor.put("account", new TableInfo.Column("account", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("stand", new TableInfo.Column("stand", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("external", new TableInfo.Column("external", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        _columnsExhibitor.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("video_type", new TableInfo.Column("video_type", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("video_embed", new TableInfo.Column("video_embed", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("is_new", new TableInfo.Column("is_new", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("header_mobile", new TableInfo.Column("header_mobile", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("header_tablet", new TableInfo.Column("header_tablet", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("postal", new TableInfo.Column("postal", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("matchmaking_message", new TableInfo.Column("matchmaking_message", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("is_parent_exhibitor", new TableInfo.Column("is_parent_exhibitor", "INTEGER", true, 0, null, 1));
        _columnsExhibitor.put("is_pavilion", new TableInfo.Column("is_pavilion", "INTEGER", true, 0, null, 1));
        _columnsExhibitor.put("parent_exhibitor", new TableInfo.Column("parent_exhibitor", "INTEGER", true, 0, null, 1));
        _columnsExhibitor.put("stand_title", new TableInfo.Column("stand_title", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("hall_title", new TableInfo.Column("hall_title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExhibitor = new HashSet<TableInfo.Index>(3);
        _indicesExhibitor.add(new TableInfo.Index("index_exhibitor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesExhibitor.add(new TableInfo.Index("index_exhibitor_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        _indicesExhibitor.add(new TableInfo.Index("index_exhibitor_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        final TableInfo _infoExhibitor = new TableInfo("exhibitor", _columnsExhibitor, _foreignKeysExhibitor, _indicesExhibitor);
        final TableInfo _existingExhibitor = TableInfo.read(_db, "exhibitor");
        if (! _infoExhibitor.equals(_existingExhibitor)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor(com.teldelor.demo.tools.db.entity.common.ExhibitorEntity).\n"
                  + " Expected:\n" + _infoExhibitor + "\n"
                  + " Found:\n" + _existingExhibitor);
        }
        final HashMap<String, TableInfo.Column> _columnsExhibitorCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsExhibitorCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExhibitorCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsExhibitorCategory.put("hide_meetings", new TableInfo.Column("hide_meetings", "INTEGER", true, 0, null, 1));
        _columnsExhibitorCategory.put("disable_buyers_list", new TableInfo.Column("disable_buyers_list", "INTEGER", true, 0, null, 1));
        _columnsExhibitorCategory.put("enable_table_meetings", new TableInfo.Column("enable_table_meetings", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExhibitorCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExhibitorCategory = new HashSet<TableInfo.Index>(1);
        _indicesExhibitorCategory.add(new TableInfo.Index("index_exhibitor_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoExhibitorCategory = new TableInfo("exhibitor_category", _columnsExhibitorCategory, _foreignKeysExhibitorCategory, _indicesExhibitorCategory);
        final TableInfo _existingExhibitorCategory = TableInfo.read(_db, "exhibitor_category");
        if (! _infoExhibitorCategory.equals(_existingExhibitorCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor_category(com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity).\n"
                  + " Expected:\n" + _infoExhibitorCategory + "\n"
                  + " Found:\n" + _existingExhibitorCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsHall = new HashMap<String, TableInfo.Column>(4);
        _columnsHall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHall.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHall.put("coords", new TableInfo.Column("coords", "TEXT", false, 0, null, 1));
        _columnsHall.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHall = new HashSet<TableInfo.Index>(2);
        _indicesHall.add(new TableInfo.Index("index_hall_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesHall.add(new TableInfo.Index("index_hall_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoHall = new TableInfo("hall", _columnsHall, _foreignKeysHall, _indicesHall);
        final TableInfo _existingHall = TableInfo.read(_db, "hall");
        if (! _infoHall.equals(_existingHall)) {
          return new RoomOpenHelper.ValidationResult(false, "hall(com.teldelor.demo.tools.db.entity.common.HallEntity).\n"
                  + " Expected:\n" + _infoHall + "\n"
                  + " Found:\n" + _existingHall);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLanguage.put("ISO_name", new TableInfo.Column("ISO_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(1);
        _indicesLanguage.add(new TableInfo.Index("index_language_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "language(com.teldelor.demo.tools.db.entity.common.LanguageEntity).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        final HashMap<String, TableInfo.Column> _columnsPanel = new HashMap<String, TableInfo.Column>(6);
        _columnsPanel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPanel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPanel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPanel.put("seats", new TableInfo.Column("seats", "INTEGER", true, 0, null, 1));
        _columnsPanel.put("moderator", new TableInfo.Column("moderator", "INTEGER", false, 0, null, 1));
        _columnsPanel.put("session", new TableInfo.Column("session", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanel = new HashSet<TableInfo.Index>(4);
        _indicesPanel.add(new TableInfo.Index("index_panel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesPanel.add(new TableInfo.Index("index_panel_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesPanel.add(new TableInfo.Index("index_panel_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
        _indicesPanel.add(new TableInfo.Index("index_panel_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final TableInfo _infoPanel = new TableInfo("panel", _columnsPanel, _foreignKeysPanel, _indicesPanel);
        final TableInfo _existingPanel = TableInfo.read(_db, "panel");
        if (! _infoPanel.equals(_existingPanel)) {
          return new RoomOpenHelper.ValidationResult(false, "panel(com.teldelor.demo.tools.db.entity.common.PanelEntity).\n"
                  + " Expected:\n" + _infoPanel + "\n"
                  + " Found:\n" + _existingPanel);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(9);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProduct.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        _columnsProduct.put("video_type", new TableInfo.Column("video_type", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("video_embed", new TableInfo.Column("video_embed", "TEXT", false, 0, null, 1));
        _columnsProduct.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsProduct.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(4);
        _indicesProduct.add(new TableInfo.Index("index_product_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesProduct.add(new TableInfo.Index("index_product_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesProduct.add(new TableInfo.Index("index_product_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesProduct.add(new TableInfo.Index("index_product_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.teldelor.demo.tools.db.entity.common.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Composite key: account gets position 1 and category position 2, following PRIMARY
        // KEY(`account`, `category`).
        final HashMap<String, TableInfo.Column> _columnsRelationVisitorCategoryInterest = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationVisitorCategoryInterest.put("account", new TableInfo.Column("account", "INTEGER", true, 1, null, 1));
        _columnsRelationVisitorCategoryInterest.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationVisitorCategoryInterest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationVisitorCategoryInterest = new HashSet<TableInfo.Index>(3);
        _indicesRelationVisitorCategoryInterest.add(new TableInfo.Index("index_relation_visitor_category_interest_account_category", true, Arrays.asList("account", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationVisitorCategoryInterest.add(new TableInfo.Index("index_relation_visitor_category_interest_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        _indicesRelationVisitorCategoryInterest.add(new TableInfo.Index("index_relation_visitor_category_interest_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationVisitorCategoryInterest = new TableInfo("relation_visitor_category_interest", _columnsRelationVisitorCategoryInterest, _foreignKeysRelationVisitorCategoryInterest, _indicesRelationVisitorCategoryInterest);
        final TableInfo _existingRelationVisitorCategoryInterest = TableInfo.read(_db, "relation_visitor_category_interest");
        if (! _infoRelationVisitorCategoryInterest.equals(_existingRelationVisitorCategoryInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_visitor_category_interest(com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity).\n"
                  + " Expected:\n" + _infoRelationVisitorCategoryInterest + "\n"
                  + " Found:\n" + _existingRelationVisitorCategoryInterest);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationVisitorCategoryOwn = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationVisitorCategoryOwn.put("account", new TableInfo.Column("account", "INTEGER", true, 1, null, 1));
        _columnsRelationVisitorCategoryOwn.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationVisitorCategoryOwn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationVisitorCategoryOwn = new HashSet<TableInfo.Index>(3);
        _indicesRelationVisitorCategoryOwn.add(new TableInfo.Index("index_relation_visitor_category_own_account_category", true, Arrays.asList("account", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationVisitorCategoryOwn.add(new TableInfo.Index("index_relation_visitor_category_own_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        _indicesRelationVisitorCategoryOwn.add(new TableInfo.Index("index_relation_visitor_category_own_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationVisitorCategoryOwn = new TableInfo("relation_visitor_category_own", _columnsRelationVisitorCategoryOwn, _foreignKeysRelationVisitorCategoryOwn, _indicesRelationVisitorCategoryOwn);
        final TableInfo _existingRelationVisitorCategoryOwn = TableInfo.read(_db, "relation_visitor_category_own");
        if (! _infoRelationVisitorCategoryOwn.equals(_existingRelationVisitorCategoryOwn)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_visitor_category_own(com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity).\n"
                  + " Expected:\n" + _infoRelationVisitorCategoryOwn + "\n"
                  + " Found:\n" + _existingRelationVisitorCategoryOwn);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationBrandCategory = new HashMap<String, TableInfo.Column>(2);
        // brand gets position 2 and category position 1, because the key lists category first even
        // though brand is declared first.
        _columnsRelationBrandCategory.put("brand", new TableInfo.Column("brand", "INTEGER", true, 2, null, 1));
        _columnsRelationBrandCategory.put("category", new TableInfo.Column("category", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationBrandCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationBrandCategory.add(new TableInfo.ForeignKey("brand", "CASCADE", "NO ACTION", Arrays.asList("brand"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationBrandCategory = new HashSet<TableInfo.Index>(3);
        _indicesRelationBrandCategory.add(new TableInfo.Index("index_relation_brand_category_category_brand", true, Arrays.asList("category", "brand"), Arrays.asList("ASC", "ASC")));
        _indicesRelationBrandCategory.add(new TableInfo.Index("index_relation_brand_category_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        _indicesRelationBrandCategory.add(new TableInfo.Index("index_relation_brand_category_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationBrandCategory = new TableInfo("relation_brand_category", _columnsRelationBrandCategory, _foreignKeysRelationBrandCategory, _indicesRelationBrandCategory);
        final TableInfo _existingRelationBrandCategory = TableInfo.read(_db, "relation_brand_category");
        if (! _infoRelationBrandCategory.equals(_existingRelationBrandCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_brand_category(com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationBrandCategory + "\n"
                  + " Found:\n" + _existingRelationBrandCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationBrandExhibitor = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationBrandExhibitor.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationBrandExhibitor.put("brand", new TableInfo.Column("brand", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationBrandExhibitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationBrandExhibitor = new HashSet<TableInfo.Index>(3);
        _indicesRelationBrandExhibitor.add(new TableInfo.Index("index_relation_brand_exhibitor_exhibitor_brand", true, Arrays.asList("exhibitor", "brand"), Arrays.asList("ASC", "ASC")));
        _indicesRelationBrandExhibitor.add(new TableInfo.Index("index_relation_brand_exhibitor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationBrandExhibitor.add(new TableInfo.Index("index_relation_brand_exhibitor_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        final TableInfo _infoRelationBrandExhibitor = new TableInfo("relation_brand_exhibitor", _columnsRelationBrandExhibitor, _foreignKeysRelationBrandExhibitor, _indicesRelationBrandExhibitor);
        final TableInfo _existingRelationBrandExhibitor = TableInfo.read(_db, "relation_brand_exhibitor");
        if (! _infoRelationBrandExhibitor.equals(_existingRelationBrandExhibitor)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_brand_exhibitor(com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity).\n"
                  + " Expected:\n" + _infoRelationBrandExhibitor + "\n"
                  + " Found:\n" + _existingRelationBrandExhibitor);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationBrandProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationBrandProduct.put("product", new TableInfo.Column("product", "INTEGER", true, 1, null, 1));
        _columnsRelationBrandProduct.put("brand", new TableInfo.Column("brand", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationBrandProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationBrandProduct = new HashSet<TableInfo.Index>(3);
        _indicesRelationBrandProduct.add(new TableInfo.Index("index_relation_brand_product_product_brand", true, Arrays.asList("product", "brand"), Arrays.asList("ASC", "ASC")));
        _indicesRelationBrandProduct.add(new TableInfo.Index("index_relation_brand_product_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationBrandProduct.add(new TableInfo.Index("index_relation_brand_product_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        final TableInfo _infoRelationBrandProduct = new TableInfo("relation_brand_product", _columnsRelationBrandProduct, _foreignKeysRelationBrandProduct, _indicesRelationBrandProduct);
        final TableInfo _existingRelationBrandProduct = TableInfo.read(_db, "relation_brand_product");
        if (! _infoRelationBrandProduct.equals(_existingRelationBrandProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_brand_product(com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity).\n"
                  + " Expected:\n" + _infoRelationBrandProduct + "\n"
                  + " Found:\n" + _existingRelationBrandProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationExhibitorCategory = new HashMap<String, TableInfo.Column>(3);
        // id is NOT NULL but has position 0 because it sits outside the key.
        _columnsRelationExhibitorCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsRelationExhibitorCategory.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorCategory.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationExhibitorCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationExhibitorCategory = new HashSet<TableInfo.Index>(6);
        _indicesRelationExhibitorCategory.add(new TableInfo.Index("index_relation_exhibitor_category_exhibitor_category", true, Arrays.asList("exhibitor", "category"), Arrays.asList("ASC", "ASC")));
        // rel_exh_cat_exh_index and index_relation_exhibitor_category_exhibitor cover the same
        // column. Both are listed and both are created above, so neither can be dropped from only
        // one place.
        _indicesRelationExhibitorCategory.add(new TableInfo.Index("rel_exh_cat_exh_index", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new TableInfo.Index("rel_exh_cat_cat_index", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new TableInfo.Index("index_relation_exhibitor_category_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new TableInfo.Index("index_relation_exhibitor_category_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new TableInfo.Index("index_relation_exhibitor_category_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationExhibitorCategory = new TableInfo("relation_exhibitor_category", _columnsRelationExhibitorCategory, _foreignKeysRelationExhibitorCategory, _indicesRelationExhibitorCategory);
        final TableInfo _existingRelationExhibitorCategory = TableInfo.read(_db, "relation_exhibitor_category");
        if (! _infoRelationExhibitorCategory.equals(_existingRelationExhibitorCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_exhibitor_category(com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorCategory + "\n"
                  + " Found:\n" + _existingRelationExhibitorCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationExhibitorImage = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationExhibitorImage.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorImage.put("content", new TableInfo.Column("content", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationExhibitorImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationExhibitorImage.add(new TableInfo.ForeignKey("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationExhibitorImage = new HashSet<TableInfo.Index>(2);
        _indicesRelationExhibitorImage.add(new TableInfo.Index("index_relation_exhibitor_image_exhibitor_content", true, Arrays.asList("exhibitor", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorImage.add(new TableInfo.Index("index_relation_exhibitor_image_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoRelationExhibitorImage = new TableInfo("relation_exhibitor_image", _columnsRelationExhibitorImage, _foreignKeysRelationExhibitorImage, _indicesRelationExhibitorImage);
        final TableInfo _existingRelationExhibitorImage = TableInfo.read(_db, "relation_exhibitor_image");
        if (! _infoRelationExhibitorImage.equals(_existingRelationExhibitorImage)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_exhibitor_image(com.teldelor.demo.tools.db.entity.common.RelationExhibitorImageEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorImage + "\n"
                  + " Found:\n" + _existingRelationExhibitorImage);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationExhibitorMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationExhibitorMedia.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorMedia.put("content", new TableInfo.Column("content", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationExhibitorMedia = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationExhibitorMedia.add(new TableInfo.ForeignKey("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationExhibitorMedia = new HashSet<TableInfo.Index>(3);
        _indicesRelationExhibitorMedia.add(new TableInfo.Index("index_relation_exhibitor_media_exhibitor_content", true, Arrays.asList("exhibitor", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorMedia.add(new TableInfo.Index("index_relation_exhibitor_media_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorMedia.add(new TableInfo.Index("index_relation_exhibitor_media_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoRelationExhibitorMedia = new TableInfo("relation_exhibitor_media", _columnsRelationExhibitorMedia, _foreignKeysRelationExhibitorMedia, _indicesRelationExhibitorMedia);
        final TableInfo _existingRelationExhibitorMedia = TableInfo.read(_db, "relation_exhibitor_media");
        if (! _infoRelationExhibitorMedia.equals(_existingRelationExhibitorMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_exhibitor_media(com.teldelor.demo.tools.db.entity.common.RelationExhibitorMediaEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorMedia + "\n"
                  + " Found:\n" + _existingRelationExhibitorMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationProductCategory = new HashMap<String, TableInfo.Column>(3);
        // Here id is the whole key, so product and category have position 0.
        _columnsRelationProductCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRelationProductCategory.put("product", new TableInfo.Column("product", "INTEGER", true, 0, null, 1));
        _columnsRelationProductCategory.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationProductCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationProductCategory = new HashSet<TableInfo.Index>(3);
        _indicesRelationProductCategory.add(new TableInfo.Index("index_relation_product_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRelationProductCategory.add(new TableInfo.Index("index_relation_product_category_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationProductCategory.add(new TableInfo.Index("index_relation_product_category_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationProductCategory = new TableInfo("relation_product_category", _columnsRelationProductCategory, _foreignKeysRelationProductCategory, _indicesRelationProductCategory);
        final TableInfo _existingRelationProductCategory = TableInfo.read(_db, "relation_product_category");
        if (! _infoRelationProductCategory.equals(_existingRelationProductCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_product_category(com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationProductCategory + "\n"
                  + " Found:\n" + _existingRelationProductCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationTableSpeaker = new HashMap<String, TableInfo.Column>(2);
        // roundtable gets 2 and speaker gets 1, following PRIMARY KEY(`speaker`, `roundtable`).
        _columnsRelationTableSpeaker.put("roundtable", new TableInfo.Column("roundtable", "INTEGER", true, 2, null, 1));
        _columnsRelationTableSpeaker.put("speaker", new TableInfo.Column("speaker", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationTableSpeaker = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key points at round_table, not session.
        _foreignKeysRelationTableSpeaker.add(new TableInfo.ForeignKey("round_table", "CASCADE", "NO ACTION", Arrays.asList("roundtable"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationTableSpeaker = new HashSet<TableInfo.Index>(3);
        _indicesRelationTableSpeaker.add(new TableInfo.Index("index_relation_table_speaker_speaker_roundtable", true, Arrays.asList("speaker", "roundtable"), Arrays.asList("ASC", "ASC")));
        _indicesRelationTableSpeaker.add(new TableInfo.Index("index_relation_table_speaker_roundtable", false, Arrays.asList("roundtable"), Arrays.asList("ASC")));
        _indicesRelationTableSpeaker.add(new TableInfo.Index("index_relation_table_speaker_speaker", false, Arrays.asList("speaker"), Arrays.asList("ASC")));
        final TableInfo _infoRelationTableSpeaker = new TableInfo("relation_table_speaker", _columnsRelationTableSpeaker, _foreignKeysRelationTableSpeaker, _indicesRelationTableSpeaker);
        final TableInfo _existingRelationTableSpeaker = TableInfo.read(_db, "relation_table_speaker");
        if (! _infoRelationTableSpeaker.equals(_existingRelationTableSpeaker)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_table_speaker(com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity).\n"
                  + " Expected:\n" + _infoRelationTableSpeaker + "\n"
                  + " Found:\n" + _existingRelationTableSpeaker);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationSessionMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationSessionMedia.put("session", new TableInfo.Column("session", "INTEGER", true, 1, null, 1));
        _columnsRelationSessionMedia.put("content", new TableInfo.Column("content", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationSessionMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationSessionMedia = new HashSet<TableInfo.Index>(2);
        _indicesRelationSessionMedia.add(new TableInfo.Index("index_relation_session_media_session_content", true, Arrays.asList("session", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSessionMedia.add(new TableInfo.Index("index_relation_session_media_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoRelationSessionMedia = new TableInfo("relation_session_media", _columnsRelationSessionMedia, _foreignKeysRelationSessionMedia, _indicesRelationSessionMedia);
        final TableInfo _existingRelationSessionMedia = TableInfo.read(_db, "relation_session_media");
        if (! _infoRelationSessionMedia.equals(_existingRelationSessionMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_session_media(com.teldelor.demo.tools.db.entity.common.RelationSessionImageEntity).\n"
                  + " Expected:\n" + _infoRelationSessionMedia + "\n"
                  + " Found:\n" + _existingRelationSessionMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationSessionModerator = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationSessionModerator.put("session", new TableInfo.Column("session", "INTEGER", true, 1, null, 1));
        _columnsRelationSessionModerator.put("moderator", new TableInfo.Column("moderator", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationSessionModerator = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationSessionModerator.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationSessionModerator = new HashSet<TableInfo.Index>(3);
        _indicesRelationSessionModerator.add(new TableInfo.Index("index_relation_session_moderator_session_moderator", true, Arrays.asList("session", "moderator"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSessionModerator.add(new TableInfo.Index("index_relation_session_moderator_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        _indicesRelationSessionModerator.add(new TableInfo.Index("index_relation_session_moderator_moderator", false, Arrays.asList("moderator"), Arrays.asList("ASC")));
        final TableInfo _infoRelationSessionModerator = new TableInfo("relation_session_moderator", _columnsRelationSessionModerator, _foreignKeysRelationSessionModerator, _indicesRelationSessionModerator);
        final TableInfo _existingRelationSessionModerator = TableInfo.read(_db, "relation_session_moderator");
        if (! _infoRelationSessionModerator.equals(_existingRelationSessionModerator)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_session_moderator(com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity).\n"
                  + " Expected:\n" + _infoRelationSessionModerator + "\n"
                  + " Found:\n" + _existingRelationSessionModerator);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationSpeakerSession = new HashMap<String, TableInfo.Column>(3);
        _columnsRelationSpeakerSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRelationSpeakerSession.put("speaker", new TableInfo.Column("speaker", "INTEGER", true, 0, null, 1));
        _columnsRelationSpeakerSession.put("session", new TableInfo.Column("session", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationSpeakerSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationSpeakerSession = new HashSet<TableInfo.Index>(3);
        _indicesRelationSpeakerSession.add(new TableInfo.Index("index_relation_speaker_session_id_speaker_session", true, Arrays.asList("id", "speaker", "session"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesRelationSpeakerSession.add(new TableInfo.Index("index_relation_speaker_session_speaker", false, Arrays.asList("speaker"), Arrays.asList("ASC")));
        _indicesRelationSpeakerSession.add(new TableInfo.Index("index_relation_speaker_session_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final TableInfo _infoRelationSpeakerSession = new TableInfo("relation_speaker_session", _columnsRelationSpeakerSession, _foreignKeysRelationSpeakerSession, _indicesRelationSpeakerSession);
        final TableInfo _existingRelationSpeakerSession = TableInfo.read(_db, "relation_speaker_session");
        if (! _infoRelationSpeakerSession.equals(_existingRelationSpeakerSession)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_speaker_session(com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity).\n"
                  + " Expected:\n" + _infoRelationSpeakerSession + "\n"
                  + " Found:\n" + _existingRelationSpeakerSession);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationSponsorSession = new HashMap<String, TableInfo.Column>(2);
        // session gets 2 and sponsor gets 1, following PRIMARY KEY(`sponsor`, `session`).
        _columnsRelationSponsorSession.put("session", new TableInfo.Column("session", "INTEGER", true, 2, null, 1));
        _columnsRelationSponsorSession.put("sponsor", new TableInfo.Column("sponsor", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationSponsorSession = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationSponsorSession.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationSponsorSession = new HashSet<TableInfo.Index>(3);
        _indicesRelationSponsorSession.add(new TableInfo.Index("index_relation_sponsor_session_sponsor_session", true, Arrays.asList("sponsor", "session"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSponsorSession.add(new TableInfo.Index("index_relation_sponsor_session_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        _indicesRelationSponsorSession.add(new TableInfo.Index("index_relation_sponsor_session_sponsor", false, Arrays.asList("sponsor"), Arrays.asList("ASC")));
        final TableInfo _infoRelationSponsorSession = new TableInfo("relation_sponsor_session", _columnsRelationSponsorSession, _foreignKeysRelationSponsorSession, _indicesRelationSponsorSession);
        final TableInfo _existingRelationSponsorSession = TableInfo.read(_db, "relation_sponsor_session");
        if (! _infoRelationSponsorSession.equals(_existingRelationSponsorSession)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_sponsor_session(com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity).\n"
                  + " Expected:\n" + _infoRelationSponsorSession + "\n"
                  + " Found:\n" + _existingRelationSponsorSession);
        }
        final HashMap<String, TableInfo.Column> _columnsRoundTable = new HashMap<String, TableInfo.Column>(7);
        _columnsRoundTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoundTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("seats", new TableInfo.Column("seats", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("moderator", new TableInfo.Column("moderator", "INTEGER", false, 0, null, 1));
        _columnsRoundTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("session", new TableInfo.Column("session", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoundTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoundTable.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoundTable = new HashSet<TableInfo.Index>(5);
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_seats", false, Arrays.asList("seats"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final TableInfo _infoRoundTable = new TableInfo("round_table", _columnsRoundTable, _foreignKeysRoundTable, _indicesRoundTable);
        final TableInfo _existingRoundTable = TableInfo.read(_db, "round_table");
        if (! _infoRoundTable.equals(_existingRoundTable)) {
          return new RoomOpenHelper.ValidationResult(false, "round_table(com.teldelor.demo.tools.db.entity.common.RoundTableEntity).\n"
                  + " Expected:\n" + _infoRoundTable + "\n"
                  + " Found:\n" + _existingRoundTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSector = new HashMap<String, TableInfo.Column>(4);
        _columnsSector.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSector.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSector.put("hall", new TableInfo.Column("hall", "INTEGER", false, 0, null, 1));
        _columnsSector.put("coords", new TableInfo.Column("coords", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSector = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSector = new HashSet<TableInfo.Index>(3);
        _indicesSector.add(new TableInfo.Index("index_sector_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSector.add(new TableInfo.Index("index_sector_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSector.add(new TableInfo.Index("index_sector_hall", false, Arrays.asList("hall"), Arrays.asList("ASC")));
        final TableInfo _infoSector = new TableInfo("sector", _columnsSector, _foreignKeysSector, _indicesSector);
        final TableInfo _existingSector = TableInfo.read(_db, "sector");
        if (! _infoSector.equals(_existingSector)) {
          return new RoomOpenHelper.ValidationResult(false, "sector(com.teldelor.demo.tools.db.entity.common.SectorEntity).\n"
                  + " Expected:\n" + _infoSector + "\n"
                  + " Found:\n" + _existingSector);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsSessionCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSessionCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSessionCategory.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsSessionCategory.put("order_num", new TableInfo.Column("order_num", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionCategory = new HashSet<TableInfo.Index>(5);
        _indicesSessionCategory.add(new TableInfo.Index("index_session_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new TableInfo.Index("index_session_category_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new TableInfo.Index("index_session_category_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new TableInfo.Index("index_session_category_color", false, Arrays.asList("color"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new TableInfo.Index("index_session_category_order_num", false, Arrays.asList("order_num"), Arrays.asList("ASC")));
        final TableInfo _infoSessionCategory = new TableInfo("session_category", _columnsSessionCategory, _foreignKeysSessionCategory, _indicesSessionCategory);
        final TableInfo _existingSessionCategory = TableInfo.read(_db, "session_category");
        if (! _infoSessionCategory.equals(_existingSessionCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "session_category(com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity).\n"
                  + " Expected:\n" + _infoSessionCategory + "\n"
                  + " Found:\n" + _existingSessionCategory);
        }
        // session has 27 columns and 10 indices; only index_session_id is unique.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(27);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsSession.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsSession.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        _columnsSession.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSession.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSession.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, 1));
        _columnsSession.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsSession.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsSession.put("hall", new TableInfo.Column("hall", "INTEGER", false, 0, null, 1));
        _columnsSession.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsSession.put("maxTickets", new TableInfo.Column("maxTickets", "INTEGER", false, 0, null, 1));
        _columnsSession.put("maxSchedule", new TableInfo.Column("maxSchedule", "INTEGER", false, 0, null, 1));
        _columnsSession.put("roundTable", new TableInfo.Column("roundTable", "INTEGER", true, 0, null, 1));
        _columnsSession.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsSession.put("online_type", new TableInfo.Column("online_type", "INTEGER", false, 0, null, 1));
        _columnsSession.put("online_external", new TableInfo.Column("online_external", "TEXT", false, 0, null, 1));
        _columnsSession.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, 1));
        _columnsSession.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsSession.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 0, null, 1));
        _columnsSession.put("visible_all", new TableInfo.Column("visible_all", "INTEGER", true, 0, null, 1));
        _columnsSession.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        _columnsSession.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
        _columnsSession.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        _columnsSession.put("sector", new TableInfo.Column("sector", "INTEGER", false, 0, null, 1));
        _columnsSession.put("logo_exist", new TableInfo.Column("logo_exist", "INTEGER", false, 0, null, 1));
        _columnsSession.put("basket_progress", new TableInfo.Column("basket_progress", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(10);
        _indicesSession.add(new TableInfo.Index("index_session_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_start", false, Arrays.asList("start"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_end", false, Arrays.asList("end"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_location", false, Arrays.asList("location"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_hall", false, Arrays.asList("hall"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_active", false, Arrays.asList("active"), Arrays.asList("ASC")));
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(com.teldelor.demo.tools.db.entity.common.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsSponsor = new HashMap<String, TableInfo.Column>(9);
        _columnsSponsor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSponsor.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSponsor.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsSponsor.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsSponsor.put("partner", new TableInfo.Column("partner", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("search_mark", new TableInfo.Column("search_mark", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsor = new HashSet<TableInfo.Index>(4);
        _indicesSponsor.add(new TableInfo.Index("index_sponsor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSponsor.add(new TableInfo.Index("index_sponsor_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSponsor.add(new TableInfo.Index("index_sponsor_website", false, Arrays.asList("website"), Arrays.asList("ASC")));
        _indicesSponsor.add(new TableInfo.Index("index_sponsor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        final TableInfo _infoSponsor = new TableInfo("sponsor", _columnsSponsor, _foreignKeysSponsor, _indicesSponsor);
        final TableInfo _existingSponsor = TableInfo.read(_db, "sponsor");
        if (! _infoSponsor.equals(_existingSponsor)) {
          return new RoomOpenHelper.ValidationResult(false, "sponsor(com.teldelor.demo.tools.db.entity.common.SponsorEntity).\n"
                  + " Expected:\n" + _infoSponsor + "\n"
                  + " Found:\n" + _existingSponsor);
        }
        final HashMap<String, TableInfo.Column> _columnsStand = new HashMap<String, TableInfo.Column>(6);
        _columnsStand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStand.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsStand.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsStand.put("sector", new TableInfo.Column("sector", "INTEGER", false, 0, null, 1));
        _columnsStand.put("hall", new TableInfo.Column("hall", "INTEGER", false, 0, null, 1));
        _columnsStand.put("coord", new TableInfo.Column("coord", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStand = new HashSet<TableInfo.Index>(5);
        _indicesStand.add(new TableInfo.Index("index_stand_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesStand.add(new TableInfo.Index("index_stand_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesStand.add(new TableInfo.Index("index_stand_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesStand.add(new TableInfo.Index("index_stand_sector", false, Arrays.asList("sector"), Arrays.asList("ASC")));
        _indicesStand.add(new TableInfo.Index("index_stand_hall", false, Arrays.asList("hall"), Arrays.asList("ASC")));
        final TableInfo _infoStand = new TableInfo("stand", _columnsStand, _foreignKeysStand, _indicesStand);
        final TableInfo _existingStand = TableInfo.read(_db, "stand");
        if (! _infoStand.equals(_existingStand)) {
          return new RoomOpenHelper.ValidationResult(false, "stand(com.teldelor.demo.tools.db.entity.common.StandEntity).\n"
                  + " Expected:\n" + _infoStand + "\n"
                  + " Found:\n" + _existingStand);
        }
        // user_visitor uses snake_case column names, unlike visitor; both spellings must match
        // their own CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserVisitor = new HashMap<String, TableInfo.Column>(22);
        _columnsUserVisitor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserVisitor.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("bar_code", new TableInfo.Column("bar_code", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("admin", new TableInfo.Column("admin", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("badge_id", new TableInfo.Column("badge_id", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("ext_barcode", new TableInfo.Column("ext_barcode", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("gdpr", new TableInfo.Column("gdpr", "INTEGER", true, 0, null, 1));
        _columnsUserVisitor.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVisitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVisitor = new HashSet<TableInfo.Index>(2);
        _indicesUserVisitor.add(new TableInfo.Index("index_user_visitor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserVisitor.add(new TableInfo.Index("index_user_visitor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        final TableInfo _infoUserVisitor = new TableInfo("user_visitor", _columnsUserVisitor, _foreignKeysUserVisitor, _indicesUserVisitor);
        final TableInfo _existingUserVisitor = TableInfo.read(_db, "user_visitor");
        if (! _infoUserVisitor.equals(_existingUserVisitor)) {
          return new RoomOpenHelper.ValidationResult(false, "user_visitor(com.teldelor.demo.tools.db.entity.user.UserAccountEntity).\n"
                  + " Expected:\n" + _infoUserVisitor + "\n"
                  + " Found:\n" + _existingUserVisitor);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMessage = new HashMap<String, TableInfo.Column>(16);
        // The key is the TEXT column uuid.
        _columnsUserMessage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsUserMessage.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("direction", new TableInfo.Column("direction", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("createtime", new TableInfo.Column("createtime", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("correspondent", new TableInfo.Column("correspondent", "TEXT", true, 0, null, 1));
        _columnsUserMessage.put("link", new TableInfo.Column("link", "INTEGER", false, 0, null, 1));
        // id is nullable and has key position 0.
        _columnsUserMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("systemType", new TableInfo.Column("systemType", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("group_message_data", new TableInfo.Column("group_message_data", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("owner_id_long", new TableInfo.Column("owner_id_long", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("sendprogress", new TableInfo.Column("sendprogress", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("readsendprogress", new TableInfo.Column("readsendprogress", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMessage = new HashSet<TableInfo.Index>(3);
        _indicesUserMessage.add(new TableInfo.Index("index_user_message_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesUserMessage.add(new TableInfo.Index("index_user_message_chat_id", false, Arrays.asList("chat_id"), Arrays.asList("ASC")));
        _indicesUserMessage.add(new TableInfo.Index("index_user_message_owner_id", false, Arrays.asList("owner_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserMessage = new TableInfo("user_message", _columnsUserMessage, _foreignKeysUserMessage, _indicesUserMessage);
        final TableInfo _existingUserMessage = TableInfo.read(_db, "user_message");
        if (! _infoUserMessage.equals(_existingUserMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "user_message(com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity).\n"
                  + " Expected:\n" + _infoUserMessage + "\n"
                  + " Found:\n" + _existingUserMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsUserChatCard = new HashMap<String, TableInfo.Column>(15);
        // The key is a TEXT id; user_group_chat_account references it.
        _columnsUserChatCard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserChatCard.put("card_name", new TableInfo.Column("card_name", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("card_time", new TableInfo.Column("card_time", "INTEGER", false, 0, null, 1));
        _columnsUserChatCard.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("correspondent", new TableInfo.Column("correspondent", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("card_img", new TableInfo.Column("card_img", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1));
        _columnsUserChatCard.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("user_cnt", new TableInfo.Column("user_cnt", "INTEGER", false, 0, null, 1));
        _columnsUserChatCard.put("owner", new TableInfo.Column("owner", "INTEGER", false, 0, null, 1));
        _columnsUserChatCard.put("messages_cnt", new TableInfo.Column("messages_cnt", "INTEGER", true, 0, null, 1));
        _columnsUserChatCard.put("local_deleted", new TableInfo.Column("local_deleted", "INTEGER", true, 0, null, 1));
        _columnsUserChatCard.put("local_created", new TableInfo.Column("local_created", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserChatCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserChatCard = new HashSet<TableInfo.Index>(6);
        _indicesUserChatCard.add(new TableInfo.Index("index_user_chat_card_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new TableInfo.Index("index_user_chat_card_card_name", false, Arrays.asList("card_name"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new TableInfo.Index("index_user_chat_card_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new TableInfo.Index("index_user_chat_card_isGroup", false, Arrays.asList("isGroup"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new TableInfo.Index("index_user_chat_card_local_deleted", false, Arrays.asList("local_deleted"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new TableInfo.Index("index_user_chat_card_local_created", false, Arrays.asList("local_created"), Arrays.asList("ASC")));
        final TableInfo _infoUserChatCard = new TableInfo("user_chat_card", _columnsUserChatCard, _foreignKeysUserChatCard, _indicesUserChatCard);
        final TableInfo _existingUserChatCard = TableInfo.read(_db, "user_chat_card");
        if (! _infoUserChatCard.equals(_existingUserChatCard)) {
          return new RoomOpenHelper.ValidationResult(false, "user_chat_card(com.teldelor.demo.tools.db.entity.user.UserChatCardEntity).\n"
                  + " Expected:\n" + _infoUserChatCard + "\n"
                  + " Found:\n" + _existingUserChatCard);
        }
        final HashMap<String, TableInfo.Column> _columnsUserConnection = new HashMap<String, TableInfo.Column>(1);
        _columnsUserConnection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserConnection = new HashSet<TableInfo.Index>(1);
        _indicesUserConnection.add(new TableInfo.Index("index_user_connection_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserConnection = new TableInfo("user_connection", _columnsUserConnection, _foreignKeysUserConnection, _indicesUserConnection);
        final TableInfo _existingUserConnection = TableInfo.read(_db, "user_connection");
        if (! _infoUserConnection.equals(_existingUserConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "user_connection(com.teldelor.demo.tools.db.entity.user.UserConnectionEntity).\n"
                  + " Expected:\n" + _infoUserConnection + "\n"
                  + " Found:\n" + _existingUserConnection);
        }
        final HashMap<String, TableInfo.Column> _columnsUserConnectionExt = new HashMap<String, TableInfo.Column>(1);
        _columnsUserConnectionExt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConnectionExt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserConnectionExt = new HashSet<TableInfo.Index>(1);
        _indicesUserConnectionExt.add(new TableInfo.Index("index_user_connection_ext_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserConnectionExt = new TableInfo("user_connection_ext", _columnsUserConnectionExt, _foreignKeysUserConnectionExt, _indicesUserConnectionExt);
        final TableInfo _existingUserConnectionExt = TableInfo.read(_db, "user_connection_ext");
        if (! _infoUserConnectionExt.equals(_existingUserConnectionExt)) {
          return new RoomOpenHelper.ValidationResult(false, "user_connection_ext(com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity).\n"
                  + " Expected:\n" + _infoUserConnectionExt + "\n"
                  + " Found:\n" + _existingUserConnectionExt);
        }
        final HashMap<String, TableInfo.Column> _columnsUserImage = new HashMap<String, TableInfo.Column>(1);
        _columnsUserImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserImage = new HashSet<TableInfo.Index>(1);
        _indicesUserImage.add(new TableInfo.Index("index_user_image_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserImage = new TableInfo("user_image", _columnsUserImage, _foreignKeysUserImage, _indicesUserImage);
        final TableInfo _existingUserImage = TableInfo.read(_db, "user_image");
        if (! _infoUserImage.equals(_existingUserImage)) {
          return new RoomOpenHelper.ValidationResult(false, "user_image(com.teldelor.demo.tools.db.entity.user.UserImageEntity).\n"
                  + " Expected:\n" + _infoUserImage + "\n"
                  + " Found:\n" + _existingUserImage);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMedia = new HashMap<String, TableInfo.Column>(1);
        _columnsUserMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMedia = new HashSet<TableInfo.Index>(1);
        _indicesUserMedia.add(new TableInfo.Index("index_user_media_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserMedia = new TableInfo("user_media", _columnsUserMedia, _foreignKeysUserMedia, _indicesUserMedia);
        final TableInfo _existingUserMedia = TableInfo.read(_db, "user_media");
        if (! _infoUserMedia.equals(_existingUserMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "user_media(com.teldelor.demo.tools.db.entity.user.UserMediaEntity).\n"
                  + " Expected:\n" + _infoUserMedia + "\n"
                  + " Found:\n" + _existingUserMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingGuestRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMeetingGuestRelation.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingGuestRelation.put("account", new TableInfo.Column("account", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingGuestRelation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingGuestRelation.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingGuestRelation = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingGuestRelation.add(new TableInfo.Index("index_user_meeting_guest_relation_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingGuestRelation.add(new TableInfo.Index("index_user_meeting_guest_relation_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingGuestRelation.add(new TableInfo.Index("index_user_meeting_guest_relation_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingGuestRelation = new TableInfo("user_meeting_guest_relation", _columnsUserMeetingGuestRelation, _foreignKeysUserMeetingGuestRelation, _indicesUserMeetingGuestRelation);
        final TableInfo _existingUserMeetingGuestRelation = TableInfo.read(_db, "user_meeting_guest_relation");
        if (! _infoUserMeetingGuestRelation.equals(_existingUserMeetingGuestRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_guest_relation(com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingGuestRelation + "\n"
                  + " Found:\n" + _existingUserMeetingGuestRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingHostRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMeetingHostRelation.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingHostRelation.put("account", new TableInfo.Column("account", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingHostRelation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingHostRelation.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingHostRelation = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingHostRelation.add(new TableInfo.Index("index_user_meeting_host_relation_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingHostRelation.add(new TableInfo.Index("index_user_meeting_host_relation_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingHostRelation.add(new TableInfo.Index("index_user_meeting_host_relation_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingHostRelation = new TableInfo("user_meeting_host_relation", _columnsUserMeetingHostRelation, _foreignKeysUserMeetingHostRelation, _indicesUserMeetingHostRelation);
        final TableInfo _existingUserMeetingHostRelation = TableInfo.read(_db, "user_meeting_host_relation");
        if (! _infoUserMeetingHostRelation.equals(_existingUserMeetingHostRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_host_relation(com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingHostRelation + "\n"
                  + " Found:\n" + _existingUserMeetingHostRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingCheckin = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMeetingCheckin.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingCheckin.put("account", new TableInfo.Column("account", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingCheckin = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingCheckin.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingCheckin = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingCheckin.add(new TableInfo.Index("index_user_meeting_checkin_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingCheckin.add(new TableInfo.Index("index_user_meeting_checkin_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingCheckin.add(new TableInfo.Index("index_user_meeting_checkin_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingCheckin = new TableInfo("user_meeting_checkin", _columnsUserMeetingCheckin, _foreignKeysUserMeetingCheckin, _indicesUserMeetingCheckin);
        final TableInfo _existingUserMeetingCheckin = TableInfo.read(_db, "user_meeting_checkin");
        if (! _infoUserMeetingCheckin.equals(_existingUserMeetingCheckin)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_checkin(com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingCheckin + "\n"
                  + " Found:\n" + _existingUserMeetingCheckin);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeeting = new HashMap<String, TableInfo.Column>(15);
        _columnsUserMeeting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserMeeting.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
        _columnsUserMeeting.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("host", new TableInfo.Column("host", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("guest", new TableInfo.Column("guest", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsUserMeeting.put("table", new TableInfo.Column("table", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        _columnsUserMeeting.put("organizer", new TableInfo.Column("organizer", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeeting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMeeting = new HashSet<TableInfo.Index>(6);
        _indicesUserMeeting.add(new TableInfo.Index("index_user_meeting_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new TableInfo.Index("index_user_meeting_host", false, Arrays.asList("host"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new TableInfo.Index("index_user_meeting_guest", false, Arrays.asList("guest"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new TableInfo.Index("index_user_meeting_start", false, Arrays.asList("start"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new TableInfo.Index("index_user_meeting_end", false, Arrays.asList("end"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new TableInfo.Index("index_user_meeting_table", false, Arrays.asList("table"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeeting = new TableInfo("user_meeting", _columnsUserMeeting, _foreignKeysUserMeeting, _indicesUserMeeting);
        final TableInfo _existingUserMeeting = TableInfo.read(_db, "user_meeting");
        if (! _infoUserMeeting.equals(_existingUserMeeting)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting(com.teldelor.demo.tools.db.entity.user.UserMeetingEntity).\n"
                  + " Expected:\n" + _infoUserMeeting + "\n"
                  + " Found:\n" + _existingUserMeeting);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingRating = new HashMap<String, TableInfo.Column>(5);
        _columnsUserMeetingRating.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingRating.put("account", new TableInfo.Column("account", "INTEGER", true, 2, null, 1));
        _columnsUserMeetingRating.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, 1));
        _columnsUserMeetingRating.put("rlike", new TableInfo.Column("rlike", "INTEGER", true, 0, null, 1));
        _columnsUserMeetingRating.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingRating = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingRating.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingRating = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingRating.add(new TableInfo.Index("index_user_meeting_rating_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingRating.add(new TableInfo.Index("index_user_meeting_rating_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingRating.add(new TableInfo.Index("index_user_meeting_rating_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingRating = new TableInfo("user_meeting_rating", _columnsUserMeetingRating, _foreignKeysUserMeetingRating, _indicesUserMeetingRating);
        final TableInfo _existingUserMeetingRating = TableInfo.read(_db, "user_meeting_rating");
        if (! _infoUserMeetingRating.equals(_existingUserMeetingRating)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_rating(com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity).\n"
                  + " Expected:\n" + _infoUserMeetingRating + "\n"
                  + " Found:\n" + _existingUserMeetingRating);
        }
        final HashMap<String, TableInfo.Column> _columnsUserNotification = new HashMap<String, TableInfo.Column>(14);
        _columnsUserNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserNotification.put("owner", new TableInfo.Column("owner", "INTEGER", false, 0, null, 1));
        _columnsUserNotification.put("creator", new TableInfo.Column("creator", "INTEGER", false, 0, null, 1));
        _columnsUserNotification.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("readed", new TableInfo.Column("readed", "INTEGER", true, 0, null, 1));
        _columnsUserNotification.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsUserNotification.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("vars", new TableInfo.Column("vars", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("action_url", new TableInfo.Column("action_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserNotification = new HashSet<TableInfo.Index>(1);
        _indicesUserNotification.add(new TableInfo.Index("index_user_notification_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserNotification = new TableInfo("user_notification", _columnsUserNotification, _foreignKeysUserNotification, _indicesUserNotification);
        final TableInfo _existingUserNotification = TableInfo.read(_db, "user_notification");
        if (! _infoUserNotification.equals(_existingUserNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "user_notification(com.teldelor.demo.tools.db.entity.user.UserNotificationEntity).\n"
                  + " Expected:\n" + _infoUserNotification + "\n"
                  + " Found:\n" + _existingUserNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProduct = new HashMap<String, TableInfo.Column>(1);
        _columnsUserProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProduct = new HashSet<TableInfo.Index>(1);
        _indicesUserProduct.add(new TableInfo.Index("index_user_product_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserProduct = new TableInfo("user_product", _columnsUserProduct, _foreignKeysUserProduct, _indicesUserProduct);
        final TableInfo _existingUserProduct = TableInfo.read(_db, "user_product");
        if (! _infoUserProduct.equals(_existingUserProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "user_product(com.teldelor.demo.tools.db.entity.user.UserProductEntity).\n"
                  + " Expected:\n" + _infoUserProduct + "\n"
                  + " Found:\n" + _existingUserProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSessionBasket = new HashMap<String, TableInfo.Column>(5);
        _columnsUserSessionBasket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserSessionBasket.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBasket.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBasket.put("session", new TableInfo.Column("session", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBasket.put("update_timestamp", new TableInfo.Column("update_timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionBasket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessionBasket = new HashSet<TableInfo.Index>(2);
        _indicesUserSessionBasket.add(new TableInfo.Index("index_user_session_basket_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserSessionBasket.add(new TableInfo.Index("index_user_session_basket_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final TableInfo _infoUserSessionBasket = new TableInfo("user_session_basket", _columnsUserSessionBasket, _foreignKeysUserSessionBasket, _indicesUserSessionBasket);
        final TableInfo _existingUserSessionBasket = TableInfo.read(_db, "user_session_basket");
        if (! _infoUserSessionBasket.equals(_existingUserSessionBasket)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session_basket(com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity).\n"
                  + " Expected:\n" + _infoUserSessionBasket + "\n"
                  + " Found:\n" + _existingUserSessionBasket);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSessionBought = new HashMap<String, TableInfo.Column>(8);
        _columnsUserSessionBought.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserSessionBought.put("session", new TableInfo.Column("session", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBought.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsUserSessionBought.put("tax", new TableInfo.Column("tax", "REAL", false, 0, null, 1));
        _columnsUserSessionBought.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, 1));
        _columnsUserSessionBought.put("discountId", new TableInfo.Column("discountId", "INTEGER", false, 0, null, 1));
        _columnsUserSessionBought.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", false, 0, null, 1));
        _columnsUserSessionBought.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionBought = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessionBought = new HashSet<TableInfo.Index>(2);
        _indicesUserSessionBought.add(new TableInfo.Index("index_user_session_bought_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserSessionBought.add(new TableInfo.Index("index_user_session_bought_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final TableInfo _infoUserSessionBought = new TableInfo("user_session_bought", _columnsUserSessionBought, _foreignKeysUserSessionBought, _indicesUserSessionBought);
        final TableInfo _existingUserSessionBought = TableInfo.read(_db, "user_session_bought");
        if (! _infoUserSessionBought.equals(_existingUserSessionBought)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session_bought(com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity).\n"
                  + " Expected:\n" + _infoUserSessionBought + "\n"
                  + " Found:\n" + _existingUserSessionBought);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSession = new HashMap<String, TableInfo.Column>(1);
        _columnsUserSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSession = new HashSet<TableInfo.Index>(1);
        _indicesUserSession.add(new TableInfo.Index("index_user_session_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserSession = new TableInfo("user_session", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final TableInfo _existingUserSession = TableInfo.read(_db, "user_session");
        if (! _infoUserSession.equals(_existingUserSession)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session(com.teldelor.demo.tools.db.entity.user.UserSessionEntity).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSessionRating = new HashMap<String, TableInfo.Column>(4);
        _columnsUserSessionRating.put("session", new TableInfo.Column("session", "INTEGER", true, 1, null, 1));
        _columnsUserSessionRating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsUserSessionRating.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsUserSessionRating.put("stored", new TableInfo.Column("stored", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessionRating = new HashSet<TableInfo.Index>(1);
        _indicesUserSessionRating.add(new TableInfo.Index("index_user_session_rating_session", true, Arrays.asList("session"), Arrays.asList("ASC")));
        final TableInfo _infoUserSessionRating = new TableInfo("user_session_rating", _columnsUserSessionRating, _foreignKeysUserSessionRating, _indicesUserSessionRating);
        final TableInfo _existingUserSessionRating = TableInfo.read(_db, "user_session_rating");
        if (! _infoUserSessionRating.equals(_existingUserSessionRating)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session_rating(com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity).\n"
                  + " Expected:\n" + _infoUserSessionRating + "\n"
                  + " Found:\n" + _existingUserSessionRating);
        }
        final HashMap<String, TableInfo.Column> _columnsUserVisitedStand = new HashMap<String, TableInfo.Column>(1);
        _columnsUserVisitedStand.put("stand", new TableInfo.Column("stand", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVisitedStand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVisitedStand = new HashSet<TableInfo.Index>(1);
        _indicesUserVisitedStand.add(new TableInfo.Index("index_user_visited_stand_stand", true, Arrays.asList("stand"), Arrays.asList("ASC")));
        final TableInfo _infoUserVisitedStand = new TableInfo("user_visited_stand", _columnsUserVisitedStand, _foreignKeysUserVisitedStand, _indicesUserVisitedStand);
        final TableInfo _existingUserVisitedStand = TableInfo.read(_db, "user_visited_stand");
        if (! _infoUserVisitedStand.equals(_existingUserVisitedStand)) {
          return new RoomOpenHelper.ValidationResult(false, "user_visited_stand(com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity).\n"
                  + " Expected:\n" + _infoUserVisitedStand + "\n"
                  + " Found:\n" + _existingUserVisitedStand);
        }
        final HashMap<String, TableInfo.Column> _columnsUserAccountProgress = new HashMap<String, TableInfo.Column>(1);
        _columnsUserAccountProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountProgress = new HashSet<TableInfo.ForeignKey>(1);
        // The foreign key maps the table's own id to visitor.id; the product, session, media,
        // image and brand progress blocks use the same shape.
        _foreignKeysUserAccountProgress.add(new TableInfo.ForeignKey("visitor", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserAccountProgress = new HashSet<TableInfo.Index>(1);
        _indicesUserAccountProgress.add(new TableInfo.Index("index_user_account_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserAccountProgress = new TableInfo("user_account_progress", _columnsUserAccountProgress, _foreignKeysUserAccountProgress, _indicesUserAccountProgress);
        final TableInfo _existingUserAccountProgress = TableInfo.read(_db, "user_account_progress");
        if (! _infoUserAccountProgress.equals(_existingUserAccountProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_account_progress(com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity).\n"
                  + " Expected:\n" + _infoUserAccountProgress + "\n"
                  + " Found:\n" + _existingUserAccountProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProductProgress = new HashMap<String, TableInfo.Column>(1);
        _columnsUserProductProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProductProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserProductProgress.add(new TableInfo.ForeignKey("product", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserProductProgress = new HashSet<TableInfo.Index>(1);
        _indicesUserProductProgress.add(new TableInfo.Index("index_user_product_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserProductProgress = new TableInfo("user_product_progress", _columnsUserProductProgress, _foreignKeysUserProductProgress, _indicesUserProductProgress);
        final TableInfo _existingUserProductProgress = TableInfo.read(_db, "user_product_progress");
        if (! _infoUserProductProgress.equals(_existingUserProductProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_product_progress(com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity).\n"
                  + " Expected:\n" + _infoUserProductProgress + "\n"
                  + " Found:\n" + _existingUserProductProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSessionProgress = new HashMap<String, TableInfo.Column>(1);
        _columnsUserSessionProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserSessionProgress.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserSessionProgress = new HashSet<TableInfo.Index>(1);
        _indicesUserSessionProgress.add(new TableInfo.Index("index_user_session_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserSessionProgress = new TableInfo("user_session_progress", _columnsUserSessionProgress, _foreignKeysUserSessionProgress, _indicesUserSessionProgress);
        final TableInfo _existingUserSessionProgress = TableInfo.read(_db, "user_session_progress");
        if (! _infoUserSessionProgress.equals(_existingUserSessionProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session_progress(com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity).\n"
                  + " Expected:\n" + _infoUserSessionProgress + "\n"
                  + " Found:\n" + _existingUserSessionProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMediaProgress = new HashMap<String, TableInfo.Column>(1);
        _columnsUserMediaProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMediaProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMediaProgress.add(new TableInfo.ForeignKey("content_media", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMediaProgress = new HashSet<TableInfo.Index>(1);
        _indicesUserMediaProgress.add(new TableInfo.Index("index_user_media_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserMediaProgress = new TableInfo("user_media_progress", _columnsUserMediaProgress, _foreignKeysUserMediaProgress, _indicesUserMediaProgress);
        final TableInfo _existingUserMediaProgress = TableInfo.read(_db, "user_media_progress");
        if (! _infoUserMediaProgress.equals(_existingUserMediaProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_media_progress(com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity).\n"
                  + " Expected:\n" + _infoUserMediaProgress + "\n"
                  + " Found:\n" + _existingUserMediaProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsUserImageProgress = new HashMap<String, TableInfo.Column>(1);
        _columnsUserImageProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserImageProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserImageProgress.add(new TableInfo.ForeignKey("content_image", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserImageProgress = new HashSet<TableInfo.Index>(1);
        _indicesUserImageProgress.add(new TableInfo.Index("index_user_image_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserImageProgress = new TableInfo("user_image_progress", _columnsUserImageProgress, _foreignKeysUserImageProgress, _indicesUserImageProgress);
        final TableInfo _existingUserImageProgress = TableInfo.read(_db, "user_image_progress");
        if (! _infoUserImageProgress.equals(_existingUserImageProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_image_progress(com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity).\n"
                  + " Expected:\n" + _infoUserImageProgress + "\n"
                  + " Found:\n" + _existingUserImageProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsUserRecomendations = new HashMap<String, TableInfo.Column>(2);
        // kind gets position 1 and id gets 2.
        _columnsUserRecomendations.put("kind", new TableInfo.Column("kind", "TEXT", true, 1, null, 1));
        _columnsUserRecomendations.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRecomendations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRecomendations = new HashSet<TableInfo.Index>(1);
        _indicesUserRecomendations.add(new TableInfo.Index("index_user_recomendations_kind_id", true, Arrays.asList("kind", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserRecomendations = new TableInfo("user_recomendations", _columnsUserRecomendations, _foreignKeysUserRecomendations, _indicesUserRecomendations);
        final TableInfo _existingUserRecomendations = TableInfo.read(_db, "user_recomendations");
        if (! _infoUserRecomendations.equals(_existingUserRecomendations)) {
          return new RoomOpenHelper.ValidationResult(false, "user_recomendations(com.teldelor.demo.tools.db.entity.user.RecommendEntity).\n"
                  + " Expected:\n" + _infoUserRecomendations + "\n"
                  + " Found:\n" + _existingUserRecomendations);
        }
        // A failure from the second half is returned unchanged. A fresh true result is built only
        // when both halves pass.
        final RoomOpenHelper.ValidationResult _result2 = onValidateSchema2(_db);
        if (!_result2.isValid) {
          return _result2;
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Validates the remaining tables and the views.
      private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMeetingCheck = new HashMap<String, TableInfo.Column>(3);
        _columnsMeetingCheck.put("keyHash", new TableInfo.Column("keyHash", "INTEGER", true, 1, null, 1));
        _columnsMeetingCheck.put("time", new TableInfo.Column("time", "INTEGER", true, 2, null, 1));
        _columnsMeetingCheck.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingCheck = new HashSet<TableInfo.Index>(3);
        _indicesMeetingCheck.add(new TableInfo.Index("index_meeting_check_keyHash_time", true, Arrays.asList("keyHash", "time"), Arrays.asList("ASC", "ASC")));
        _indicesMeetingCheck.add(new TableInfo.Index("index_meeting_check_keyHash", false, Arrays.asList("keyHash"), Arrays.asList("ASC")));
        _indicesMeetingCheck.add(new TableInfo.Index("index_meeting_check_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoMeetingCheck = new TableInfo("meeting_check", _columnsMeetingCheck, _foreignKeysMeetingCheck, _indicesMeetingCheck);
        final TableInfo _existingMeetingCheck = TableInfo.read(_db, "meeting_check");
        if (! _infoMeetingCheck.equals(_existingMeetingCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "meeting_check(com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity).\n"
                  + " Expected:\n" + _infoMeetingCheck + "\n"
                  + " Found:\n" + _existingMeetingCheck);
        }
        final HashMap<String, TableInfo.Column> _columnsMeetingAvailable = new HashMap<String, TableInfo.Column>(4);
        _columnsMeetingAvailable.put("keyHash", new TableInfo.Column("keyHash", "INTEGER", true, 1, null, 1));
        _columnsMeetingAvailable.put("time_from", new TableInfo.Column("time_from", "INTEGER", true, 2, null, 1));
        // All three key parts are listed, with positions 1 to 3.
        _columnsMeetingAvailable.put("time_to", new TableInfo.Column("time_to", "INTEGER", true, 3, null, 1));
        _columnsMeetingAvailable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingAvailable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingAvailable = new HashSet<TableInfo.Index>(4);
        _indicesMeetingAvailable.add(new TableInfo.Index("index_meeting_available_keyHash_time_from_time_to", true, Arrays.asList("keyHash", "time_from", "time_to"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesMeetingAvailable.add(new TableInfo.Index("index_meeting_available_keyHash", false, Arrays.asList("keyHash"), Arrays.asList("ASC")));
        _indicesMeetingAvailable.add(new TableInfo.Index("index_meeting_available_time_from", false, Arrays.asList("time_from"), Arrays.asList("ASC")));
        _indicesMeetingAvailable.add(new TableInfo.Index("index_meeting_available_time_to", false, Arrays.asList("time_to"), Arrays.asList("ASC")));
        final TableInfo _infoMeetingAvailable = new TableInfo("meeting_available", _columnsMeetingAvailable, _foreignKeysMeetingAvailable, _indicesMeetingAvailable);
        final TableInfo _existingMeetingAvailable = TableInfo.read(_db, "meeting_available");
        if (! _infoMeetingAvailable.equals(_existingMeetingAvailable)) {
          return new RoomOpenHelper.ValidationResult(false, "meeting_available(com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity).\n"
                  + " Expected:\n" + _infoMeetingAvailable + "\n"
                  + " Found:\n" + _existingMeetingAvailable);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMeetingProduct.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingProduct.put("product", new TableInfo.Column("product", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingProduct = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingProduct.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingProduct = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingProduct.add(new TableInfo.Index("index_user_meeting_product_meeting_product", true, Arrays.asList("meeting", "product"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingProduct.add(new TableInfo.Index("index_user_meeting_product_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingProduct.add(new TableInfo.Index("index_user_meeting_product_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingProduct = new TableInfo("user_meeting_product", _columnsUserMeetingProduct, _foreignKeysUserMeetingProduct, _indicesUserMeetingProduct);
        final TableInfo _existingUserMeetingProduct = TableInfo.read(_db, "user_meeting_product");
        if (! _infoUserMeetingProduct.equals(_existingUserMeetingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_product(com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity).\n"
                  + " Expected:\n" + _infoUserMeetingProduct + "\n"
                  + " Found:\n" + _existingUserMeetingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMeetingMedia.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingMedia.put("media", new TableInfo.Column("media", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingMedia = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingMedia.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingMedia = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingMedia.add(new TableInfo.Index("index_user_meeting_media_meeting_media", true, Arrays.asList("meeting", "media"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingMedia.add(new TableInfo.Index("index_user_meeting_media_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingMedia.add(new TableInfo.Index("index_user_meeting_media_media", false, Arrays.asList("media"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingMedia = new TableInfo("user_meeting_media", _columnsUserMeetingMedia, _foreignKeysUserMeetingMedia, _indicesUserMeetingMedia);
        final TableInfo _existingUserMeetingMedia = TableInfo.read(_db, "user_meeting_media");
        if (! _infoUserMeetingMedia.equals(_existingUserMeetingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_media(com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingMedia + "\n"
                  + " Found:\n" + _existingUserMeetingMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeetingImage = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMeetingImage.put("meeting", new TableInfo.Column("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingImage.put("image", new TableInfo.Column("image", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeetingImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserMeetingImage.add(new TableInfo.ForeignKey("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserMeetingImage = new HashSet<TableInfo.Index>(3);
        _indicesUserMeetingImage.add(new TableInfo.Index("index_user_meeting_image_meeting_image", true, Arrays.asList("meeting", "image"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingImage.add(new TableInfo.Index("index_user_meeting_image_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingImage.add(new TableInfo.Index("index_user_meeting_image_image", false, Arrays.asList("image"), Arrays.asList("ASC")));
        final TableInfo _infoUserMeetingImage = new TableInfo("user_meeting_image", _columnsUserMeetingImage, _foreignKeysUserMeetingImage, _indicesUserMeetingImage);
        final TableInfo _existingUserMeetingImage = TableInfo.read(_db, "user_meeting_image");
        if (! _infoUserMeetingImage.equals(_existingUserMeetingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meeting_image(com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingImage + "\n"
                  + " Found:\n" + _existingUserMeetingImage);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionVisibleRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionVisibleRelation.put("session", new TableInfo.Column("session", "INTEGER", true, 1, null, 1));
        _columnsSessionVisibleRelation.put("visible_item", new TableInfo.Column("visible_item", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionVisibleRelation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionVisibleRelation.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionVisibleRelation = new HashSet<TableInfo.Index>(1);
        _indicesSessionVisibleRelation.add(new TableInfo.Index("index_session_visible_relation_session_visible_item", true, Arrays.asList("session", "visible_item"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSessionVisibleRelation = new TableInfo("session_visible_relation", _columnsSessionVisibleRelation, _foreignKeysSessionVisibleRelation, _indicesSessionVisibleRelation);
        final TableInfo _existingSessionVisibleRelation = TableInfo.read(_db, "session_visible_relation");
        if (! _infoSessionVisibleRelation.equals(_existingSessionVisibleRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "session_visible_relation(com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity).\n"
                  + " Expected:\n" + _infoSessionVisibleRelation + "\n"
                  + " Found:\n" + _existingSessionVisibleRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsUserGroupChatAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsUserGroupChatAccount.put("correspondent_id", new TableInfo.Column("correspondent_id", "TEXT", true, 1, null, 1));
        _columnsUserGroupChatAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
        _columnsUserGroupChatAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("ro", new TableInfo.Column("ro", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGroupChatAccount = new HashSet<TableInfo.ForeignKey>(1);
        // Both sides of this key are TEXT: correspondent_id refers to user_chat_card.id.
        _foreignKeysUserGroupChatAccount.add(new TableInfo.ForeignKey("user_chat_card", "CASCADE", "NO ACTION", Arrays.asList("correspondent_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserGroupChatAccount = new HashSet<TableInfo.Index>(1);
        _indicesUserGroupChatAccount.add(new TableInfo.Index("index_user_group_chat_account_correspondent_id_id", true, Arrays.asList("correspondent_id", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserGroupChatAccount = new TableInfo("user_group_chat_account", _columnsUserGroupChatAccount, _foreignKeysUserGroupChatAccount, _indicesUserGroupChatAccount);
        final TableInfo _existingUserGroupChatAccount = TableInfo.read(_db, "user_group_chat_account");
        if (! _infoUserGroupChatAccount.equals(_existingUserGroupChatAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "user_group_chat_account(com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity).\n"
                  + " Expected:\n" + _infoUserGroupChatAccount + "\n"
                  + " Found:\n" + _existingUserGroupChatAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsUserBrand = new HashMap<String, TableInfo.Column>(1);
        _columnsUserBrand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBrand = new HashSet<TableInfo.Index>(1);
        _indicesUserBrand.add(new TableInfo.Index("index_user_brand_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserBrand = new TableInfo("user_brand", _columnsUserBrand, _foreignKeysUserBrand, _indicesUserBrand);
        final TableInfo _existingUserBrand = TableInfo.read(_db, "user_brand");
        if (! _infoUserBrand.equals(_existingUserBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "user_brand(com.teldelor.demo.tools.db.entity.user.UserBrandEntity).\n"
                  + " Expected:\n" + _infoUserBrand + "\n"
                  + " Found:\n" + _existingUserBrand);
        }
        final HashMap<String, TableInfo.Column> _columnsUserBrandProgress = new HashMap<String, TableInfo.Column>(1);
        _columnsUserBrandProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBrandProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserBrandProgress.add(new TableInfo.ForeignKey("brand", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserBrandProgress = new HashSet<TableInfo.Index>(1);
        _indicesUserBrandProgress.add(new TableInfo.Index("index_user_brand_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserBrandProgress = new TableInfo("user_brand_progress", _columnsUserBrandProgress, _foreignKeysUserBrandProgress, _indicesUserBrandProgress);
        final TableInfo _existingUserBrandProgress = TableInfo.read(_db, "user_brand_progress");
        if (! _infoUserBrandProgress.equals(_existingUserBrandProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "user_brand_progress(com.teldelor.demo.tools.db.entity.user.UserBrandProgressEntity).\n"
                  + " Expected:\n" + _infoUserBrandProgress + "\n"
                  + " Found:\n" + _existingUserBrandProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(3);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTag.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTag.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        _indicesTag.add(new TableInfo.Index("index_tag_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "tag");
        if (! _infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(com.teldelor.demo.tools.db.entity.common.TagEntity).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationExhibitorTag = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationExhibitorTag.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorTag.put("tag", new TableInfo.Column("tag", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationExhibitorTag = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationExhibitorTag.add(new TableInfo.ForeignKey("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationExhibitorTag = new HashSet<TableInfo.Index>(3);
        _indicesRelationExhibitorTag.add(new TableInfo.Index("index_relation_exhibitor_tag_exhibitor_tag", true, Arrays.asList("exhibitor", "tag"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorTag.add(new TableInfo.Index("index_relation_exhibitor_tag_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorTag.add(new TableInfo.Index("index_relation_exhibitor_tag_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        final TableInfo _infoRelationExhibitorTag = new TableInfo("relation_exhibitor_tag", _columnsRelationExhibitorTag, _foreignKeysRelationExhibitorTag, _indicesRelationExhibitorTag);
        final TableInfo _existingRelationExhibitorTag = TableInfo.read(_db, "relation_exhibitor_tag");
        if (! _infoRelationExhibitorTag.equals(_existingRelationExhibitorTag)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_exhibitor_tag(com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorTag + "\n"
                  + " Found:\n" + _existingRelationExhibitorTag);
        }
        final HashMap<String, TableInfo.Column> _columnsTagSession = new HashMap<String, TableInfo.Column>(3);
        _columnsTagSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTagSession.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTagSession.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagSession = new HashSet<TableInfo.Index>(1);
        _indicesTagSession.add(new TableInfo.Index("index_tag_session_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTagSession = new TableInfo("tag_session", _columnsTagSession, _foreignKeysTagSession, _indicesTagSession);
        final TableInfo _existingTagSession = TableInfo.read(_db, "tag_session");
        if (! _infoTagSession.equals(_existingTagSession)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_session(com.teldelor.demo.tools.db.entity.common.TagSessionEntity).\n"
                  + " Expected:\n" + _infoTagSession + "\n"
                  + " Found:\n" + _existingTagSession);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationSessionTag = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationSessionTag.put("session", new TableInfo.Column("session", "INTEGER", true, 1, null, 1));
        _columnsRelationSessionTag.put("tag", new TableInfo.Column("tag", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationSessionTag = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationSessionTag.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationSessionTag = new HashSet<TableInfo.Index>(3);
        _indicesRelationSessionTag.add(new TableInfo.Index("index_relation_session_tag_session_tag", true, Arrays.asList("session", "tag"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSessionTag.add(new TableInfo.Index("index_relation_session_tag_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        _indicesRelationSessionTag.add(new TableInfo.Index("index_relation_session_tag_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        final TableInfo _infoRelationSessionTag = new TableInfo("relation_session_tag", _columnsRelationSessionTag, _foreignKeysRelationSessionTag, _indicesRelationSessionTag);
        final TableInfo _existingRelationSessionTag = TableInfo.read(_db, "relation_session_tag");
        if (! _infoRelationSessionTag.equals(_existingRelationSessionTag)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_session_tag(com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity).\n"
                  + " Expected:\n" + _infoRelationSessionTag + "\n"
                  + " Found:\n" + _existingRelationSessionTag);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionType = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionType = new HashSet<TableInfo.Index>(1);
        _indicesSessionType.add(new TableInfo.Index("index_session_type_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSessionType = new TableInfo("session_type", _columnsSessionType, _foreignKeysSessionType, _indicesSessionType);
        final TableInfo _existingSessionType = TableInfo.read(_db, "session_type");
        if (! _infoSessionType.equals(_existingSessionType)) {
          return new RoomOpenHelper.ValidationResult(false, "session_type(com.teldelor.demo.tools.db.entity.common.SessionTypeEntity).\n"
                  + " Expected:\n" + _infoSessionType + "\n"
                  + " Found:\n" + _existingSessionType);
        }
        final HashMap<String, TableInfo.Column> _columnsUserBm = new HashMap<String, TableInfo.Column>(3);
        _columnsUserBm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserBm.put("rank", new TableInfo.Column("rank", "REAL", false, 0, null, 1));
        _columnsUserBm.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBm = new HashSet<TableInfo.Index>(1);
        _indicesUserBm.add(new TableInfo.Index("index_user_bm_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserBm = new TableInfo("user_bm", _columnsUserBm, _foreignKeysUserBm, _indicesUserBm);
        final TableInfo _existingUserBm = TableInfo.read(_db, "user_bm");
        if (! _infoUserBm.equals(_existingUserBm)) {
          return new RoomOpenHelper.ValidationResult(false, "user_bm(com.teldelor.demo.tools.db.entity.user.UserBMEntity).\n"
                  + " Expected:\n" + _infoUserBm + "\n"
                  + " Found:\n" + _existingUserBm);
        }
        final HashMap<String, TableInfo.Column> _columnsScanStore = new HashMap<String, TableInfo.Column>(17);
        _columnsScanStore.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        // The DEFAULT text is passed as written in the CREATE statement: "NULL" for scan_id, note
        // and file, and "0" for the counters. Columns without DEFAULT pass null. A change to a
        // DEFAULT clause must be repeated here.
        _columnsScanStore.put("scan_id", new TableInfo.Column("scan_id", "INTEGER", false, 0, "NULL", 1));
        _columnsScanStore.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("account", new TableInfo.Column("account", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsScanStore.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("statusNew", new TableInfo.Column("statusNew", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("note", new TableInfo.Column("note", "TEXT", false, 0, "NULL", 1));
        _columnsScanStore.put("contacted", new TableInfo.Column("contacted", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("lead", new TableInfo.Column("lead", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("file", new TableInfo.Column("file", "TEXT", false, 0, "NULL", 1));
        _columnsScanStore.put("sendProgress", new TableInfo.Column("sendProgress", "INTEGER", true, 0, "0", 1));
        // id comes last here as in the CREATE statement, with key position 1.
        _columnsScanStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanStore = new HashSet<TableInfo.Index>(2);
        _indicesScanStore.add(new TableInfo.Index("index_scan_store_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        // The five-column unique index must list event, user, time, account and barcode in this
        // order.
        _indicesScanStore.add(new TableInfo.Index("index_scan_store_event_user_time_account_barcode", true, Arrays.asList("event", "user", "time", "account", "barcode"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoScanStore = new TableInfo("scan_store", _columnsScanStore, _foreignKeysScanStore, _indicesScanStore);
        final TableInfo _existingScanStore = TableInfo.read(_db, "scan_store");
        if (! _infoScanStore.equals(_existingScanStore)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_store(com.teldelor.demo.tools.db.scan.ScanEntity).\n"
                  + " Expected:\n" + _infoScanStore + "\n"
                  + " Found:\n" + _existingScanStore);
        }
        final HashMap<String, TableInfo.Column> _columnsScanProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsScanProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsScanProduct.put("product", new TableInfo.Column("product", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanProduct = new HashSet<TableInfo.ForeignKey>(1);
        // scan_product.id points at scan_store.id.
        _foreignKeysScanProduct.add(new TableInfo.ForeignKey("scan_store", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScanProduct = new HashSet<TableInfo.Index>(1);
        _indicesScanProduct.add(new TableInfo.Index("index_scan_product_id_product", true, Arrays.asList("id", "product"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoScanProduct = new TableInfo("scan_product", _columnsScanProduct, _foreignKeysScanProduct, _indicesScanProduct);
        final TableInfo _existingScanProduct = TableInfo.read(_db, "scan_product");
        if (! _infoScanProduct.equals(_existingScanProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_product(com.teldelor.demo.tools.db.scan.ScanProductRelation).\n"
                  + " Expected:\n" + _infoScanProduct + "\n"
                  + " Found:\n" + _existingScanProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsSponsorship = new HashMap<String, TableInfo.Column>(4);
        _columnsSponsorship.put("sponsor_id", new TableInfo.Column("sponsor_id", "INTEGER", true, 1, null, 1));
        _columnsSponsorship.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 2, null, 1));
        _columnsSponsorship.put("link_type", new TableInfo.Column("link_type", "TEXT", true, 3, null, 1));
        _columnsSponsorship.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsorship = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key records actions and columns only. The absence of DEFERRABLE on this key
        // in the CREATE statement is not among these arguments.
        _foreignKeysSponsorship.add(new TableInfo.ForeignKey("sponsor", "CASCADE", "NO ACTION", Arrays.asList("sponsor_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSponsorship = new HashSet<TableInfo.Index>(1);
        _indicesSponsorship.add(new TableInfo.Index("index_sponsorship_sponsor_id_list_type_link_type", true, Arrays.asList("sponsor_id", "list_type", "link_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoSponsorship = new TableInfo("sponsorship", _columnsSponsorship, _foreignKeysSponsorship, _indicesSponsorship);
        final TableInfo _existingSponsorship = TableInfo.read(_db, "sponsorship");
        if (! _infoSponsorship.equals(_existingSponsorship)) {
          return new RoomOpenHelper.ValidationResult(false, "sponsorship(com.teldelor.demo.tools.db.entity.common.SponsorshipEntity).\n"
                  + " Expected:\n" + _infoSponsorship + "\n"
                  + " Found:\n" + _existingSponsorship);
        }
        final HashMap<String, TableInfo.Column> _columnsProductCustomField = new HashMap<String, TableInfo.Column>(5);
        _columnsProductCustomField.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProductCustomField.put("product", new TableInfo.Column("product", "INTEGER", true, 0, null, 1));
        _columnsProductCustomField.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // value is NOT NULL here, unlike account_custom_field.value.
        _columnsProductCustomField.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsProductCustomField.put("field_type", new TableInfo.Column("field_type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCustomField = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductCustomField.add(new TableInfo.ForeignKey("product", "CASCADE", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductCustomField = new HashSet<TableInfo.Index>(2);
        _indicesProductCustomField.add(new TableInfo.Index("index_product_custom_field_product_name", false, Arrays.asList("product", "name"), Arrays.asList("ASC", "ASC")));
        _indicesProductCustomField.add(new TableInfo.Index("index_product_custom_field_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoProductCustomField = new TableInfo("product_custom_field", _columnsProductCustomField, _foreignKeysProductCustomField, _indicesProductCustomField);
        final TableInfo _existingProductCustomField = TableInfo.read(_db, "product_custom_field");
        if (! _infoProductCustomField.equals(_existingProductCustomField)) {
          return new RoomOpenHelper.ValidationResult(false, "product_custom_field(com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity).\n"
                  + " Expected:\n" + _infoProductCustomField + "\n"
                  + " Found:\n" + _existingProductCustomField);
        }
        final HashMap<String, TableInfo.Column> _columnsLinkHash = new HashMap<String, TableInfo.Column>(3);
        _columnsLinkHash.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsLinkHash.put("filter", new TableInfo.Column("filter", "TEXT", false, 0, null, 1));
        _columnsLinkHash.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkHash = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkHash = new HashSet<TableInfo.Index>(3);
        _indicesLinkHash.add(new TableInfo.Index("index_link_hash_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        // The unique index is over two nullable columns, so it constrains only rows where both
        // values are non-null.
        _indicesLinkHash.add(new TableInfo.Index("index_link_hash_hash_filter", true, Arrays.asList("hash", "filter"), Arrays.asList("ASC", "ASC")));
        _indicesLinkHash.add(new TableInfo.Index("index_link_hash_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        final TableInfo _infoLinkHash = new TableInfo("link_hash", _columnsLinkHash, _foreignKeysLinkHash, _indicesLinkHash);
        final TableInfo _existingLinkHash = TableInfo.read(_db, "link_hash");
        if (! _infoLinkHash.equals(_existingLinkHash)) {
          return new RoomOpenHelper.ValidationResult(false, "link_hash(com.teldelor.demo.tools.db.entity.common.LinkHashEntity).\n"
                  + " Expected:\n" + _infoLinkHash + "\n"
                  + " Found:\n" + _existingLinkHash);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationExhibitorCategoryActivity = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationExhibitorCategoryActivity.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorCategoryActivity.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationExhibitorCategoryActivity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationExhibitorCategoryActivity.add(new TableInfo.ForeignKey("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationExhibitorCategoryActivity = new HashSet<TableInfo.Index>(3);
        _indicesRelationExhibitorCategoryActivity.add(new TableInfo.Index("index_relation_exhibitor_category_activity_exhibitor_category", true, Arrays.asList("exhibitor", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorCategoryActivity.add(new TableInfo.Index("index_relation_exhibitor_category_activity_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategoryActivity.add(new TableInfo.Index("index_relation_exhibitor_category_activity_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationExhibitorCategoryActivity = new TableInfo("relation_exhibitor_category_activity", _columnsRelationExhibitorCategoryActivity, _foreignKeysRelationExhibitorCategoryActivity, _indicesRelationExhibitorCategoryActivity);
        final TableInfo _existingRelationExhibitorCategoryActivity = TableInfo.read(_db, "relation_exhibitor_category_activity");
        if (! _infoRelationExhibitorCategoryActivity.equals(_existingRelationExhibitorCategoryActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_exhibitor_category_activity(com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorCategoryActivity + "\n"
                  + " Found:\n" + _existingRelationExhibitorCategoryActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationExhibitorCategoryInterest = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationExhibitorCategoryInterest.put("exhibitor", new TableInfo.Column("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorCategoryInterest.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationExhibitorCategoryInterest = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationExhibitorCategoryInterest.add(new TableInfo.ForeignKey("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationExhibitorCategoryInterest = new HashSet<TableInfo.Index>(3);
        _indicesRelationExhibitorCategoryInterest.add(new TableInfo.Index("index_relation_exhibitor_category_interest_exhibitor_category", true, Arrays.asList("exhibitor", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorCategoryInterest.add(new TableInfo.Index("index_relation_exhibitor_category_interest_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategoryInterest.add(new TableInfo.Index("index_relation_exhibitor_category_interest_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoRelationExhibitorCategoryInterest = new TableInfo("relation_exhibitor_category_interest", _columnsRelationExhibitorCategoryInterest, _foreignKeysRelationExhibitorCategoryInterest, _indicesRelationExhibitorCategoryInterest);
        final TableInfo _existingRelationExhibitorCategoryInterest = TableInfo.read(_db, "relation_exhibitor_category_interest");
        if (! _infoRelationExhibitorCategoryInterest.equals(_existingRelationExhibitorCategoryInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_exhibitor_category_interest(com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryInterestEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorCategoryInterest + "\n"
                  + " Found:\n" + _existingRelationExhibitorCategoryInterest);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationAccountRole = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationAccountRole.put("account", new TableInfo.Column("account", "INTEGER", true, 1, null, 1));
        _columnsRelationAccountRole.put("role", new TableInfo.Column("role", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationAccountRole = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationAccountRole.add(new TableInfo.ForeignKey("visitor", "CASCADE", "NO ACTION", Arrays.asList("account"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationAccountRole = new HashSet<TableInfo.Index>(1);
        _indicesRelationAccountRole.add(new TableInfo.Index("index_relation_account_role_account_role", true, Arrays.asList("account", "role"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRelationAccountRole = new TableInfo("relation_account_role", _columnsRelationAccountRole, _foreignKeysRelationAccountRole, _indicesRelationAccountRole);
        final TableInfo _existingRelationAccountRole = TableInfo.read(_db, "relation_account_role");
        if (! _infoRelationAccountRole.equals(_existingRelationAccountRole)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_account_role(com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity).\n"
                  + " Expected:\n" + _infoRelationAccountRole + "\n"
                  + " Found:\n" + _existingRelationAccountRole);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationProductMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationProductMedia.put("product", new TableInfo.Column("product", "INTEGER", true, 1, null, 1));
        _columnsRelationProductMedia.put("content", new TableInfo.Column("content", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationProductMedia = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationProductMedia.add(new TableInfo.ForeignKey("product", "CASCADE", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationProductMedia = new HashSet<TableInfo.Index>(3);
        _indicesRelationProductMedia.add(new TableInfo.Index("index_relation_product_media_product_content", true, Arrays.asList("product", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationProductMedia.add(new TableInfo.Index("index_relation_product_media_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationProductMedia.add(new TableInfo.Index("index_relation_product_media_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoRelationProductMedia = new TableInfo("relation_product_media", _columnsRelationProductMedia, _foreignKeysRelationProductMedia, _indicesRelationProductMedia);
        final TableInfo _existingRelationProductMedia = TableInfo.read(_db, "relation_product_media");
        if (! _infoRelationProductMedia.equals(_existingRelationProductMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_product_media(com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity).\n"
                  + " Expected:\n" + _infoRelationProductMedia + "\n"
                  + " Found:\n" + _existingRelationProductMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationProductImage = new HashMap<String, TableInfo.Column>(2);
        _columnsRelationProductImage.put("product", new TableInfo.Column("product", "INTEGER", true, 1, null, 1));
        _columnsRelationProductImage.put("content", new TableInfo.Column("content", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationProductImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelationProductImage.add(new TableInfo.ForeignKey("product", "CASCADE", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelationProductImage = new HashSet<TableInfo.Index>(3);
        _indicesRelationProductImage.add(new TableInfo.Index("index_relation_product_image_product_content", true, Arrays.asList("product", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationProductImage.add(new TableInfo.Index("index_relation_product_image_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationProductImage.add(new TableInfo.Index("index_relation_product_image_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoRelationProductImage = new TableInfo("relation_product_image", _columnsRelationProductImage, _foreignKeysRelationProductImage, _indicesRelationProductImage);
        final TableInfo _existingRelationProductImage = TableInfo.read(_db, "relation_product_image");
        if (! _infoRelationProductImage.equals(_existingRelationProductImage)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_product_image(com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity).\n"
                  + " Expected:\n" + _infoRelationProductImage + "\n"
                  + " Found:\n" + _existingRelationProductImage);
        }
        final HashMap<String, TableInfo.Column> _columnsUserScannedMe = new HashMap<String, TableInfo.Column>(3);
        _columnsUserScannedMe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserScannedMe.put("account", new TableInfo.Column("account", "INTEGER", true, 0, null, 1));
        _columnsUserScannedMe.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserScannedMe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserScannedMe = new HashSet<TableInfo.Index>(1);
        _indicesUserScannedMe.add(new TableInfo.Index("index_user_scanned_me_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserScannedMe = new TableInfo("user_scanned_me", _columnsUserScannedMe, _foreignKeysUserScannedMe, _indicesUserScannedMe);
        final TableInfo _existingUserScannedMe = TableInfo.read(_db, "user_scanned_me");
        if (! _infoUserScannedMe.equals(_existingUserScannedMe)) {
          return new RoomOpenHelper.ValidationResult(false, "user_scanned_me(com.teldelor.demo.tools.db.entity.user.UserScanMeEntity).\n"
                  + " Expected:\n" + _infoUserScannedMe + "\n"
                  + " Found:\n" + _existingUserScannedMe);
        }
        final HashMap<String, TableInfo.Column> _columnsMeetingZone = new HashMap<String, TableInfo.Column>(5);
        _columnsMeetingZone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMeetingZone.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMeetingZone.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsMeetingZone.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, 1));
        _columnsMeetingZone.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingZone = new HashSet<TableInfo.Index>(1);
        _indicesMeetingZone.add(new TableInfo.Index("index_meeting_zone_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMeetingZone = new TableInfo("meeting_zone", _columnsMeetingZone, _foreignKeysMeetingZone, _indicesMeetingZone);
        final TableInfo _existingMeetingZone = TableInfo.read(_db, "meeting_zone");
        if (! _infoMeetingZone.equals(_existingMeetingZone)) {
          return new RoomOpenHelper.ValidationResult(false, "meeting_zone(com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity).\n"
                  + " Expected:\n" + _infoMeetingZone + "\n"
                  + " Found:\n" + _existingMeetingZone);
        }
        final HashMap<String, TableInfo.Column> _columnsMeetingTable = new HashMap<String, TableInfo.Column>(3);
        _columnsMeetingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMeetingTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMeetingTable.put("zone", new TableInfo.Column("zone", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingTable = new HashSet<TableInfo.Index>(2);
        _indicesMeetingTable.add(new TableInfo.Index("index_meeting_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesMeetingTable.add(new TableInfo.Index("index_meeting_table_zone", false, Arrays.asList("zone"), Arrays.asList("ASC")));
        final TableInfo _infoMeetingTable = new TableInfo("meeting_table", _columnsMeetingTable, _foreignKeysMeetingTable, _indicesMeetingTable);
        final TableInfo _existingMeetingTable = TableInfo.read(_db, "meeting_table");
        if (! _infoMeetingTable.equals(_existingMeetingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meeting_table(com.teldelor.demo.tools.db.entity.common.MeetingTableEntity).\n"
                  + " Expected:\n" + _infoMeetingTable + "\n"
                  + " Found:\n" + _existingMeetingTable);
        }
        // A view is described by its name and full SQL. Keep this text identical to the CREATE
        // VIEW statement in createAllTables; the two are separate literals, so editing one does
        // not update the other.
        final ViewInfo _infoExhibitorProductCategory = new ViewInfo("exhibitor_product_category", "CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
        final ViewInfo _existingExhibitorProductCategory = ViewInfo.read(_db, "exhibitor_product_category");
        if (! _infoExhibitorProductCategory.equals(_existingExhibitorProductCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor_product_category(com.teldelor.demo.tools.db.entity.views.ExhibitorProductCategory).\n"
                  + " Expected:\n" + _infoExhibitorProductCategory + "\n"
                  + " Found:\n" + _existingExhibitorProductCategory);
        }
        final ViewInfo _infoExhibitorProductFavoriteCategory = new ViewInfo("exhibitor_product_favorite_category", "CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
        final ViewInfo _existingExhibitorProductFavoriteCategory = ViewInfo.read(_db, "exhibitor_product_favorite_category");
        if (! _infoExhibitorProductFavoriteCategory.equals(_existingExhibitorProductFavoriteCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "exhibitor_product_favorite_category(com.teldelor.demo.tools.db.entity.views.ExhibitorProductFavoriteCategory).\n"
                  + " Expected:\n" + _infoExhibitorProductFavoriteCategory + "\n"
                  + " Found:\n" + _existingExhibitorProductFavoriteCategory);
        }
        final ViewInfo _infoProductCategory = new ViewInfo("product_category", "CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
        final ViewInfo _existingProductCategory = ViewInfo.read(_db, "product_category");
        if (! _infoProductCategory.equals(_existingProductCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "product_category(com.teldelor.demo.tools.db.entity.views.ProductCategory).\n"
                  + " Expected:\n" + _infoProductCategory + "\n"
                  + " Found:\n" + _existingProductCategory);
        }
        final ViewInfo _infoProductFavoriteCategory = new ViewInfo("product_favorite_category", "CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
        final ViewInfo _existingProductFavoriteCategory = ViewInfo.read(_db, "product_favorite_category");
        if (! _infoProductFavoriteCategory.equals(_existingProductFavoriteCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "product_favorite_category(com.teldelor.demo.tools.db.entity.views.ProductFavoriteCategory).\n"
                  + " Expected:\n" + _infoProductFavoriteCategory + "\n"
                  + " Found:\n" + _existingProductFavoriteCategory);
        }
        final ViewInfo _infoBrandCategory = new ViewInfo("brand_category", "CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
        final ViewInfo _existingBrandCategory = ViewInfo.read(_db, "brand_category");
        if (! _infoBrandCategory.equals(_existingBrandCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "brand_category(com.teldelor.demo.tools.db.entity.views.BrandCategory).\n"
                  + " Expected:\n" + _infoBrandCategory + "\n"
                  + " Found:\n" + _existingBrandCategory);
        }
        // Reached only when every remaining table and all five views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5171ae1a05dbd8f82b6f850a4bc16ab2", "493f9d6438075b53375dec6ff9ca2edb");
    // _openCallback goes into the helper configuration here, together with configuration.context and
    // configuration.name; this is its only use.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // These fields must stay volatile. The accessors read them without holding a lock. Without
  // volatile, another thread could see a non-null reference before the DAO's constructor has
  // finished, and use a half-built object.
  // The method name has to match the one declared by AppDatabase, because of @Override. The
  // spellings differ between accessors ("Dao" here, "DAO" below), so renaming any of them breaks
  // the build rather than the runtime. Every call returns the same instance once the first call
  // has created it.
  @Override
  public CustomFieldDAO customFieldDao() {
    // Fast path: once the field is set, callers return it without taking the lock. This keeps
    // repeated lookups cheap.
    if (_customFieldDAO != null) {
      return _customFieldDAO;
    } else {
      // The lock is the database object itself. All accessors, and anything else that locks on
      // this instance, share one monitor, so concurrent first calls to different accessors wait on
      // each other briefly.
      synchronized(this) {
        // The field must be checked again inside the lock. Two threads can both see null on the
        // fast path. Without this check each would build its own implementation, and callers could
        // end up holding different instances.
        if(_customFieldDAO == null) {
          _customFieldDAO = new CustomFieldDAO_Impl(this);
        }
        // The return happens while the lock is still held. That way it yields the instance stored
        // by whichever thread got there first, and never null.
        return _customFieldDAO;
      }
    }
  }

  // Same lazy, single-instance pattern as customFieldDao(). The first call builds the
  // implementation, and later calls return the cached one.
  @Override
  public ExhibitorCategoryDAO exhibitorCategoryDAO() {
    if (_exhibitorCategoryDAO != null) {
      return _exhibitorCategoryDAO;
    } else {
      synchronized(this) {
        // Re-check under the lock, as in customFieldDao(). Dropping it can create a second
        // instance when two threads race on the first call.
        if(_exhibitorCategoryDAO == null) {
          _exhibitorCategoryDAO = new ExhibitorCategoryDAO_Impl(this);
        }
        return _exhibitorCategoryDAO;
      }
    }
  }

  // Same lazy, single-instance pattern as the other accessors. It is backed by its own volatile
  // field, so it does not depend on the others having been called.
  @Override
  public ExhibitorDAO exhibitorDAO() {
    if (_exhibitorDAO != null) {
      return _exhibitorDAO;
    } else {
      synchronized(this) {
        // Re-check under the lock, for the same reason as in the other accessors.
        if(_exhibitorDAO == null) {
          _exhibitorDAO = new ExhibitorDAO_Impl(this);
        }
        return _exhibitorDAO;
      }
    }
  }

  // Builds a map from each DAO interface to the converter classes its implementation reports
  // through the static getRequiredConverters(). A fresh HashMap is built on every call, so a
  // caller that changes the result does not affect later calls. The map covers far more DAO types
  // than the three with accessors here. Iteration order is not meaningful, since it is a HashMap.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map is keyed by Class objects, so each DAO interface can appear at most once. A second
    // put with the same key would silently replace the earlier list instead of merging it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is the DAO interface, and its value comes from the matching _Impl class. Pairing an
    // interface with a different implementation's list would report the wrong converters for that
    // DAO.
    _typeConvertersMap.put(AccountDAO.class, AccountDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationAccountCategoryOwnDAO.class, RelationAccountCategoryOwnDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationAccountCategoryInterestDAO.class, RelationAccountCategoryInterestDAO_Impl.getRequiredConverters());
    // The three DAOs that have accessors in this class are listed here like all the others, so
    // their converter lists are reported even before any accessor has been called.
    _typeConvertersMap.put(CustomFieldDAO.class, CustomFieldDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorDAO.class, ExhibitorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorCategoryDAO.class, ExhibitorCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorImageDAO.class, RelationExhibitorImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorMediaDAO.class, RelationExhibitorMediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationBrandExhibitorDAO.class, RelationBrandExhibitorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandDAO.class, StandDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(HallDAO.class, HallDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectorDAO.class, SectorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDAO.class, ProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProductImageDAO.class, RelationProductImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProductMediaDAO.class, RelationProductMediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandDAO.class, BrandDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationBrandProductDAO.class, RelationBrandProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationBrandCategoryDAO.class, RelationBrandCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryVisitorDAO.class, CategoryVisitorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorCategoryDAO.class, RelationExhibitorCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProductCategoryDAO.class, RelationProductCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactCategoryDAO.class, ContactCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDAO.class, ContactDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionCategoryDAO.class, SessionCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDAO.class, SessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationSessionModeratorDAO.class, RelationSessionModeratorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationSponsorSessionDAO.class, RelationSponsorSessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoundTableDAO.class, RoundTableDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationRoundtableSpeakerDAO.class, RelationRoundtableSpeakerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SponsorDAO.class, SponsorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SponsorshipDAO.class, SponsorshipDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationSpeakerSessionDAO.class, RelationSpeakerSessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentImageDAO.class, ContentImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentMediaDAO.class, ContentMediaDAO_Impl.getRequiredConverters());
    // Entries from the user package follow the common ones. Their position makes no difference,
    // because the result is an unordered map.
    _typeConvertersMap.put(UserConnectionDAO.class, UserConnectionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserConnectionExtDAO.class, UserConnectionExtDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingDAO.class, UserMeetingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingGuestRelationDAO.class, UserMeetingGuestRelationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingHostRelationDAO.class, UserMeetingHostRelationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingRatingDAO.class, UserMeetingRatingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingCheckinDAO.class, UserMeetingCheckinDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProductDAO.class, UserProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionDAO.class, UserSessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionBasketDAO.class, UserSessionBasketDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionBoughtDAO.class, UserSessionBoughtDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserImageDAO.class, UserImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMediaDAO.class, UserMediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserStandVisitedDAO.class, UserStandVisitedDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionRatingDAO.class, UserSessionRatingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserNotificationDAO.class, UserNotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProgressDAO.class, UserProgressDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMessageDAO.class, UserMessageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserChatCardDAO.class, UserChatCardDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserChatAccountDAO.class, UserChatAccountDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserBrandDAO.class, UserBrandDAO_Impl.getRequiredConverters());
    // DAOs from the top-level dao package sit among the user entries. Grouping here is only
    // visual; each interface is looked up by its class, not by where it appears.
    _typeConvertersMap.put(RecomDAO.class, RecomDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingCheckTimeDAO.class, MeetingCheckTimeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingAvailableTimeDAO.class, MeetingAvailableTimeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingProductDAO.class, UserMeetingProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingMediaDAO.class, UserMeetingMediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingImageDAO.class, UserMeetingImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionVisibleDAO.class, SessionVisibleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDAO.class, TagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorTagDAO.class, RelationExhibitorTagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserBMDAO.class, UserBMDAO_Impl.getRequiredConverters());
    // The scan package DAOs are keyed the same way as the rest, by interface class with the value
    // taken from the matching implementation.
    _typeConvertersMap.put(ScanDAO.class, ScanDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanProductDAO.class, ScanProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductCustomFieldDAO.class, ProductCustomFieldDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkHashDAO.class, LinkHashDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorCategoryActivityDAO.class, RelationExhibitorCategoryActivityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorCategoryInterestDAO.class, RelationExhibitorCategoryInterestDAO_Impl.getRequiredConverters());
    // A DAO type with no entry in this map has no converter list reported for it. When a DAO
    // interface and its implementation are added, a line pairing them belongs here too.
    _typeConvertersMap.put(UserScannedMeDAO.class, UserScannedMeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingZoneDAO.class, MeetingZoneDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingTableDAO.class, MeetingTableDAO_Impl.getRequiredConverters());
    // The caller receives the map itself, not a copy. Since a new map is built per call, that does
    // not expose any state kept by this object.
    return _typeConvertersMap;
  }

    // Each accessor creates its data access object lazily on first use.
  /**
   * Every cached field is volatile so that the unlocked null check in its accessor sees either
   * null or a fully constructed object. Without volatile, a thread could read a non-null reference
   * before the writes made by that object's constructor are visible to it. Each field is assigned
   * only inside synchronized(this) and is never cleared in this class, so it holds at most one
   * instance for the life of this database object.
   */
  /**
   * The body of scanDao() is the pattern every accessor below repeats: an unlocked check, then the
   * lock, then a second check, in that order. A change to one accessor should be carried to all of
   * them. Any new accessor needs its own volatile field, because a shared field would make two
   * accessors hand out one object.
   */
  @Override
  public ScanDAO scanDao() {
    // Fast path: after the object exists, callers return here without taking the lock, so repeated
    // lookups cost a single volatile read.
    if (_scanDAO != null) {
      return _scanDAO;
    } else {
      // Every accessor locks on this same database object. The first creation of one DAO therefore
      // briefly blocks the first creation of any other, and it also blocks any code that
      // synchronizes on this instance. Once a field is set, its accessor no longer takes the lock,
      // so this contention only happens during first use.
      synchronized(this) {
        // This second check is required because two threads can both see null at the outer check
        // and then queue on the lock. Only the first to enter builds the object. The second finds
        // the field already set and reuses it, so callers never end up holding two different
        // instances of the same DAO.
        if(_scanDAO == null) {
          // The DAO is constructed with this database instance, so it is tied to the database
          // object that created it. If the constructor throws, the field stays null, the exception
          // reaches the caller, and the next call tries again from the outer check.
          _scanDAO = new ScanDAO_Impl(this);
        }
        // The field is read again under the lock, so the caller gets the instance written by
        // whichever thread won. After a normal construction this value is never null.
        return _scanDAO;
      }
    }
  }

  /**
   * The two scan DAOs have separate fields, so obtaining one never creates the other.
   */
  @Override
  public ScanProductDAO scanProductDao() {
    if (_scanProductDAO != null) {
      return _scanProductDAO;
    } else {
      synchronized(this) {
        if(_scanProductDAO == null) {
          _scanProductDAO = new ScanProductDAO_Impl(this);
        }
        return _scanProductDAO;
      }
    }
  }

  /**
   * The accessor name scannedMeDAO differs from its field and type, UserScannedMeDAO, so search by
   * the type when tracing callers.
   */
  @Override
  public UserScannedMeDAO scannedMeDAO() {
    if (_userScannedMeDAO != null) {
      return _userScannedMeDAO;
    } else {
      synchronized(this) {
        if(_userScannedMeDAO == null) {
          _userScannedMeDAO = new UserScannedMeDAO_Impl(this);
        }
        return _userScannedMeDAO;
      }
    }
  }

  @Override
  public RecomDAO recomDao() {
    if (_recomDAO != null) {
      return _recomDAO;
    } else {
      synchronized(this) {
        if(_recomDAO == null) {
          _recomDAO = new RecomDAO_Impl(this);
        }
        return _recomDAO;
      }
    }
  }

  @Override
  public SponsorDAO sponsorDAO() {
    if (_sponsorDAO != null) {
      return _sponsorDAO;
    } else {
      synchronized(this) {
        if(_sponsorDAO == null) {
          _sponsorDAO = new SponsorDAO_Impl(this);
        }
        return _sponsorDAO;
      }
    }
  }

  @Override
  public HallDAO hallDAO() {
    if (_hallDAO != null) {
      return _hallDAO;
    } else {
      synchronized(this) {
        if(_hallDAO == null) {
          _hallDAO = new HallDAO_Impl(this);
        }
        return _hallDAO;
      }
    }
  }

  @Override
  public SectorDAO sectorDAO() {
    if (_sectorDAO != null) {
      return _sectorDAO;
    } else {
      synchronized(this) {
        if(_sectorDAO == null) {
          _sectorDAO = new SectorDAO_Impl(this);
        }
        return _sectorDAO;
      }
    }
  }

  @Override
  public ProductDAO productDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  @Override
  public MeetingZoneDAO meetingZoneDAO() {
    if (_meetingZoneDAO != null) {
      return _meetingZoneDAO;
    } else {
      synchronized(this) {
        if(_meetingZoneDAO == null) {
          _meetingZoneDAO = new MeetingZoneDAO_Impl(this);
        }
        return _meetingZoneDAO;
      }
    }
  }

  @Override
  public MeetingTableDAO meetingTableDAO() {
    if (_meetingTableDAO != null) {
      return _meetingTableDAO;
    } else {
      synchronized(this) {
        if(_meetingTableDAO == null) {
          _meetingTableDAO = new MeetingTableDAO_Impl(this);
        }
        return _meetingTableDAO;
      }
    }
  }

  @Override
  public MeetingAvailableTimeDAO meetingAvailableTimeDao() {
    if (_meetingAvailableTimeDAO != null) {
      return _meetingAvailableTimeDAO;
    } else {
      synchronized(this) {
        if(_meetingAvailableTimeDAO == null) {
          _meetingAvailableTimeDAO = new MeetingAvailableTimeDAO_Impl(this);
        }
        return _meetingAvailableTimeDAO;
      }
    }
  }

  @Override
  public ProductCustomFieldDAO productCustomFieldDao() {
    if (_productCustomFieldDAO != null) {
      return _productCustomFieldDAO;
    } else {
      synchronized(this) {
        if(_productCustomFieldDAO == null) {
          _productCustomFieldDAO = new ProductCustomFieldDAO_Impl(this);
        }
        return _productCustomFieldDAO;
      }
    }
  }

  @Override
  public SessionDAO sessionDAO() {
    if (_sessionDAO != null) {
      return _sessionDAO;
    } else {
      synchronized(this) {
        if(_sessionDAO == null) {
          _sessionDAO = new SessionDAO_Impl(this);
        }
        return _sessionDAO;
      }
    }
  }

  @Override
  public SessionVisibleDAO sessionVisibleDAO() {
    if (_sessionVisibleDAO != null) {
      return _sessionVisibleDAO;
    } else {
      synchronized(this) {
        if(_sessionVisibleDAO == null) {
          _sessionVisibleDAO = new SessionVisibleDAO_Impl(this);
        }
        return _sessionVisibleDAO;
      }
    }
  }

  @Override
  public SessionCategoryDAO sessionCategoryDAO() {
    if (_sessionCategoryDAO != null) {
      return _sessionCategoryDAO;
    } else {
      synchronized(this) {
        if(_sessionCategoryDAO == null) {
          _sessionCategoryDAO = new SessionCategoryDAO_Impl(this);
        }
        return _sessionCategoryDAO;
      }
    }
  }

  @Override
  public RelationBrandExhibitorDAO relationBrandExhibitorDAO() {
    if (_relationBrandExhibitorDAO != null) {
      return _relationBrandExhibitorDAO;
    } else {
      synchronized(this) {
        if(_relationBrandExhibitorDAO == null) {
          _relationBrandExhibitorDAO = new RelationBrandExhibitorDAO_Impl(this);
        }
        return _relationBrandExhibitorDAO;
      }
    }
  }

  @Override
  public RelationExhibitorCategoryInterestDAO relationExhibitorCategoryInterestDAO() {
    if (_relationExhibitorCategoryInterestDAO != null) {
      return _relationExhibitorCategoryInterestDAO;
    } else {
      synchronized(this) {
        if(_relationExhibitorCategoryInterestDAO == null) {
          _relationExhibitorCategoryInterestDAO = new RelationExhibitorCategoryInterestDAO_Impl(this);
        }
        return _relationExhibitorCategoryInterestDAO;
      }
    }
  }

  @Override
  public RelationAccountCategoryInterestDAO relationAccountCategoryInterestDao() {
    if (_relationAccountCategoryInterestDAO != null) {
      return _relationAccountCategoryInterestDAO;
    } else {
      synchronized(this) {
        if(_relationAccountCategoryInterestDAO == null) {
          _relationAccountCategoryInterestDAO = new RelationAccountCategoryInterestDAO_Impl(this);
        }
        return _relationAccountCategoryInterestDAO;
      }
    }
  }

  @Override
  public RelationAccountCategoryOwnDAO relationAccountCategoryOwnDao() {
    if (_relationAccountCategoryOwnDAO != null) {
      return _relationAccountCategoryOwnDAO;
    } else {
      synchronized(this) {
        if(_relationAccountCategoryOwnDAO == null) {
          _relationAccountCategoryOwnDAO = new RelationAccountCategoryOwnDAO_Impl(this);
        }
        return _relationAccountCategoryOwnDAO;
      }
    }
  }

  @Override
  public RelationExhibitorCategoryActivityDAO relationExhibitorCategoryActivityDAO() {
    if (_relationExhibitorCategoryActivityDAO != null) {
      return _relationExhibitorCategoryActivityDAO;
    } else {
      synchronized(this) {
        if(_relationExhibitorCategoryActivityDAO == null) {
          _relationExhibitorCategoryActivityDAO = new RelationExhibitorCategoryActivityDAO_Impl(this);
        }
        return _relationExhibitorCategoryActivityDAO;
      }
    }
  }

  @Override
  public RelationExhibitorCategoryDAO relationExhibitorCategoryDAO() {
    if (_relationExhibitorCategoryDAO != null) {
      return _relationExhibitorCategoryDAO;
    } else {
      synchronized(this) {
        if(_relationExhibitorCategoryDAO == null) {
          _relationExhibitorCategoryDAO = new RelationExhibitorCategoryDAO_Impl(this);
        }
        return _relationExhibitorCategoryDAO;
      }
    }
  }

  @Override
  public RelationExhibitorTagDAO relationExhibitorTagDAO() {
    if (_relationExhibitorTagDAO != null) {
      return _relationExhibitorTagDAO;
    } else {
      synchronized(this) {
        if(_relationExhibitorTagDAO == null) {
          _relationExhibitorTagDAO = new RelationExhibitorTagDAO_Impl(this);
        }
        return _relationExhibitorTagDAO;
      }
    }
  }

  @Override
  public RelationBrandCategoryDAO relationBrandCategoryDAO() {
    if (_relationBrandCategoryDAO != null) {
      return _relationBrandCategoryDAO;
    } else {
      synchronized(this) {
        if(_relationBrandCategoryDAO == null) {
          _relationBrandCategoryDAO = new RelationBrandCategoryDAO_Impl(this);
        }
        return _relationBrandCategoryDAO;
      }
    }
  }

  @Override
  public RelationProductCategoryDAO relationProductCategoryDAO() {
    if (_relationProductCategoryDAO != null) {
      return _relationProductCategoryDAO;
    } else {
      synchronized(this) {
        if(_relationProductCategoryDAO == null) {
          _relationProductCategoryDAO = new RelationProductCategoryDAO_Impl(this);
        }
        return _relationProductCategoryDAO;
      }
    }
  }

  @Override
  public RelationExhibitorImageDAO relationExhibitorImageDAO() {
    if (_relationExhibitorImageDAO != null) {
      return _relationExhibitorImageDAO;
    } else {
      synchronized(this) {
        if(_relationExhibitorImageDAO == null) {
          _relationExhibitorImageDAO = new RelationExhibitorImageDAO_Impl(this);
        }
        return _relationExhibitorImageDAO;
      }
    }
  }

  @Override
  public RelationExhibitorMediaDAO relationExhibitorMediaDAO() {
    if (_relationExhibitorMediaDAO != null) {
      return _relationExhibitorMediaDAO;
    } else {
      synchronized(this) {
        if(_relationExhibitorMediaDAO == null) {
          _relationExhibitorMediaDAO = new RelationExhibitorMediaDAO_Impl(this);
        }
        return _relationExhibitorMediaDAO;
      }
    }
  }

  @Override
  public RelationBrandProductDAO relationBrandProductDAO() {
    if (_relationBrandProductDAO != null) {
      return _relationBrandProductDAO;
    } else {
      synchronized(this) {
        if(_relationBrandProductDAO == null) {
          _relationBrandProductDAO = new RelationBrandProductDAO_Impl(this);
        }
        return _relationBrandProductDAO;
      }
    }
  }

  @Override
  public RelationSpeakerSessionDAO relationSpeakerSessionDAO() {
    if (_relationSpeakerSessionDAO != null) {
      return _relationSpeakerSessionDAO;
    } else {
      synchronized(this) {
        if(_relationSpeakerSessionDAO == null) {
          _relationSpeakerSessionDAO = new RelationSpeakerSessionDAO_Impl(this);
        }
        return _relationSpeakerSessionDAO;
      }
    }
  }

  @Override
  public RelationProductMediaDAO relationProductMediaDAO() {
    if (_relationProductMediaDAO != null) {
      return _relationProductMediaDAO;
    } else {
      synchronized(this) {
        if(_relationProductMediaDAO == null) {
          _relationProductMediaDAO = new RelationProductMediaDAO_Impl(this);
        }
        return _relationProductMediaDAO;
      }
    }
  }

  @Override
  public RelationProductImageDAO relationProductImageDAO() {
    if (_relationProductImageDAO != null) {
      return _relationProductImageDAO;
    } else {
      synchronized(this) {
        if(_relationProductImageDAO == null) {
          _relationProductImageDAO = new RelationProductImageDAO_Impl(this);
        }
        return _relationProductImageDAO;
      }
    }
  }

  @Override
  public RelationRoundtableSpeakerDAO relationRoundtableSpeakerDAO() {
    if (_relationRoundtableSpeakerDAO != null) {
      return _relationRoundtableSpeakerDAO;
    } else {
      synchronized(this) {
        if(_relationRoundtableSpeakerDAO == null) {
          _relationRoundtableSpeakerDAO = new RelationRoundtableSpeakerDAO_Impl(this);
        }
        return _relationRoundtableSpeakerDAO;
      }
    }
  }

  @Override
  public RelationSessionModeratorDAO relationSessionModeratorDAO() {
    if (_relationSessionModeratorDAO != null) {
      return _relationSessionModeratorDAO;
    } else {
      synchronized(this) {
        if(_relationSessionModeratorDAO == null) {
          _relationSessionModeratorDAO = new RelationSessionModeratorDAO_Impl(this);
        }
        return _relationSessionModeratorDAO;
      }
    }
  }

  /**
   * The method name puts Session before Sponsor, while the field and type use
   * RelationSponsorSessionDAO. Both names refer to the single cached instance below, so searching
   * by the type name will not match this accessor's name.
   */
  @Override
  public RelationSponsorSessionDAO relationSessionSponsorDAO() {
    if (_relationSponsorSessionDAO != null) {
      return _relationSponsorSessionDAO;
    } else {
      synchronized(this) {
        if(_relationSponsorSessionDAO == null) {
          _relationSponsorSessionDAO = new RelationSponsorSessionDAO_Impl(this);
        }
        return _relationSponsorSessionDAO;
      }
    }
  }

  /**
   * Although named meetingCheckDao, this returns the MeetingCheckTimeDAO cache. That cache has its
   * own field, separate from the one behind meetingAvailableTimeDao, so the two objects are
   * created and locked independently of each other.
   */
  @Override
  public MeetingCheckTimeDAO meetingCheckDao() {
    if (_meetingCheckTimeDAO != null) {
      return _meetingCheckTimeDAO;
    } else {
      synchronized(this) {
        if(_meetingCheckTimeDAO == null) {
          _meetingCheckTimeDAO = new MeetingCheckTimeDAO_Impl(this);
        }
        return _meetingCheckTimeDAO;
      }
    }
  }

  @Override
  public RoundTableDAO roundTableDAO() {
    if (_roundTableDAO != null) {
      return _roundTableDAO;
    } else {
      synchronized(this) {
        if(_roundTableDAO == null) {
          _roundTableDAO = new RoundTableDAO_Impl(this);
        }
        return _roundTableDAO;
      }
    }
  }

  @Override
  public LinkHashDAO linkHashDao() {
    if (_linkHashDAO != null) {
      return _linkHashDAO;
    } else {
      synchronized(this) {
        if(_linkHashDAO == null) {
          _linkHashDAO = new LinkHashDAO_Impl(this);
        }
        return _linkHashDAO;
      }
    }
  }

    /*
     * Lazily created data access object getters and the auto-migration hooks of the database.
     */
  /**
   * Each DAO field is volatile because the getters read it before taking the lock. Without
   * volatile, another thread could see a non-null reference before the object's constructor writes
   * are visible. Every field starts null and is only ever assigned once, inside its getter's lock,
   * so each getter hands out one shared instance for the life of this database object.
   */
  /**
   * Returns the single TagDAO bound to this database, creating it on first call. The other DAO
   * getters below follow the same double-checked locking steps.
   */
  @Override
  public TagDAO tagDAO() {
    // Fast path with no lock: once the field is set, later calls skip synchronization entirely.
    if (_tagDAO != null) {
      return _tagDAO;
    } else {
      // Every getter locks the same monitor, this database object. First-time creation of one DAO
      // therefore waits on creation of any other DAO, and on any other code synchronizing on this
      // instance.
      synchronized(this) {
        // Re-check under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the monitor. Skipping this check would build a second
        // instance and overwrite the first, so two callers could hold different objects.
        if(_tagDAO == null) {
          // The DAO keeps a reference to this database, so it belongs to this instance and is
          // never shared with another database object.
          _tagDAO = new TagDAO_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets the value this thread either
        // created or saw assigned.
        return _tagDAO;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as tagDAO, for SponsorshipDAO.
   */
  @Override
  public SponsorshipDAO sponsorshipDAO() {
    if (_sponsorshipDAO != null) {
      return _sponsorshipDAO;
    } else {
      synchronized(this) {
        if(_sponsorshipDAO == null) {
          _sponsorshipDAO = new SponsorshipDAO_Impl(this);
        }
        return _sponsorshipDAO;
      }
    }
  }

  @Override
  public StandDAO standDAO() {
    if (_standDAO != null) {
      return _standDAO;
    } else {
      synchronized(this) {
        if(_standDAO == null) {
          _standDAO = new StandDAO_Impl(this);
        }
        return _standDAO;
      }
    }
  }

  @Override
  public UserConnectionDAO userConnectionDAO() {
    if (_userConnectionDAO != null) {
      return _userConnectionDAO;
    } else {
      synchronized(this) {
        if(_userConnectionDAO == null) {
          _userConnectionDAO = new UserConnectionDAO_Impl(this);
        }
        return _userConnectionDAO;
      }
    }
  }

  @Override
  public UserConnectionExtDAO userConnectionExtDAO() {
    if (_userConnectionExtDAO != null) {
      return _userConnectionExtDAO;
    } else {
      synchronized(this) {
        if(_userConnectionExtDAO == null) {
          _userConnectionExtDAO = new UserConnectionExtDAO_Impl(this);
        }
        return _userConnectionExtDAO;
      }
    }
  }

  @Override
  public UserBrandDAO userBrandDAO() {
    if (_userBrandDAO != null) {
      return _userBrandDAO;
    } else {
      synchronized(this) {
        if(_userBrandDAO == null) {
          _userBrandDAO = new UserBrandDAO_Impl(this);
        }
        return _userBrandDAO;
      }
    }
  }

  @Override
  public UserChatCardDAO userChatCardDAO() {
    if (_userChatCardDAO != null) {
      return _userChatCardDAO;
    } else {
      synchronized(this) {
        if(_userChatCardDAO == null) {
          _userChatCardDAO = new UserChatCardDAO_Impl(this);
        }
        return _userChatCardDAO;
      }
    }
  }

  @Override
  public UserChatAccountDAO userChatAccountDAO() {
    if (_userChatAccountDAO != null) {
      return _userChatAccountDAO;
    } else {
      synchronized(this) {
        if(_userChatAccountDAO == null) {
          _userChatAccountDAO = new UserChatAccountDAO_Impl(this);
        }
        return _userChatAccountDAO;
      }
    }
  }

  @Override
  public UserImageDAO userImageDAO() {
    if (_userImageDAO != null) {
      return _userImageDAO;
    } else {
      synchronized(this) {
        if(_userImageDAO == null) {
          _userImageDAO = new UserImageDAO_Impl(this);
        }
        return _userImageDAO;
      }
    }
  }

  @Override
  public UserMediaDAO userMediaDAO() {
    if (_userMediaDAO != null) {
      return _userMediaDAO;
    } else {
      synchronized(this) {
        if(_userMediaDAO == null) {
          _userMediaDAO = new UserMediaDAO_Impl(this);
        }
        return _userMediaDAO;
      }
    }
  }

  /**
   * The method is named userBMDao while the field and type use BMDAO. Callers must use this exact
   * override name.
   */
  @Override
  public UserBMDAO userBMDao() {
    if (_userBMDAO != null) {
      return _userBMDAO;
    } else {
      synchronized(this) {
        if(_userBMDAO == null) {
          _userBMDAO = new UserBMDAO_Impl(this);
        }
        return _userBMDAO;
      }
    }
  }

  @Override
  public UserMeetingDAO userMeetingDAO() {
    if (_userMeetingDAO != null) {
      return _userMeetingDAO;
    } else {
      synchronized(this) {
        if(_userMeetingDAO == null) {
          _userMeetingDAO = new UserMeetingDAO_Impl(this);
        }
        return _userMeetingDAO;
      }
    }
  }

  @Override
  public UserMeetingHostRelationDAO userMeetingHostRelationDAO() {
    if (_userMeetingHostRelationDAO != null) {
      return _userMeetingHostRelationDAO;
    } else {
      synchronized(this) {
        if(_userMeetingHostRelationDAO == null) {
          _userMeetingHostRelationDAO = new UserMeetingHostRelationDAO_Impl(this);
        }
        return _userMeetingHostRelationDAO;
      }
    }
  }

  @Override
  public UserMeetingGuestRelationDAO userMeetingGuestRelationDAO() {
    if (_userMeetingGuestRelationDAO != null) {
      return _userMeetingGuestRelationDAO;
    } else {
      synchronized(this) {
        if(_userMeetingGuestRelationDAO == null) {
          _userMeetingGuestRelationDAO = new UserMeetingGuestRelationDAO_Impl(this);
        }
        return _userMeetingGuestRelationDAO;
      }
    }
  }

  /**
   * This getter and the next two end in "Dao" rather than "DAO", matching the method names
   * declared by the superclass they override.
   */
  @Override
  public UserMeetingMediaDAO userMeetingMediaDao() {
    if (_userMeetingMediaDAO != null) {
      return _userMeetingMediaDAO;
    } else {
      synchronized(this) {
        if(_userMeetingMediaDAO == null) {
          _userMeetingMediaDAO = new UserMeetingMediaDAO_Impl(this);
        }
        return _userMeetingMediaDAO;
      }
    }
  }

  @Override
  public UserMeetingImageDAO userMeetingImageDao() {
    if (_userMeetingImageDAO != null) {
      return _userMeetingImageDAO;
    } else {
      synchronized(this) {
        if(_userMeetingImageDAO == null) {
          _userMeetingImageDAO = new UserMeetingImageDAO_Impl(this);
        }
        return _userMeetingImageDAO;
      }
    }
  }

  @Override
  public UserMeetingProductDAO userMeetingProductDao() {
    if (_userMeetingProductDAO != null) {
      return _userMeetingProductDAO;
    } else {
      synchronized(this) {
        if(_userMeetingProductDAO == null) {
          _userMeetingProductDAO = new UserMeetingProductDAO_Impl(this);
        }
        return _userMeetingProductDAO;
      }
    }
  }

  @Override
  public UserMeetingCheckinDAO userMeetingCheckinDAO() {
    if (_userMeetingCheckinDAO != null) {
      return _userMeetingCheckinDAO;
    } else {
      synchronized(this) {
        if(_userMeetingCheckinDAO == null) {
          _userMeetingCheckinDAO = new UserMeetingCheckinDAO_Impl(this);
        }
        return _userMeetingCheckinDAO;
      }
    }
  }

  @Override
  public UserMeetingRatingDAO userMeetingRatingDAO() {
    if (_userMeetingRatingDAO != null) {
      return _userMeetingRatingDAO;
    } else {
      synchronized(this) {
        if(_userMeetingRatingDAO == null) {
          _userMeetingRatingDAO = new UserMeetingRatingDAO_Impl(this);
        }
        return _userMeetingRatingDAO;
      }
    }
  }

  @Override
  public UserStandVisitedDAO userStandVisitedDAO() {
    if (_userStandVisitedDAO != null) {
      return _userStandVisitedDAO;
    } else {
      synchronized(this) {
        if(_userStandVisitedDAO == null) {
          _userStandVisitedDAO = new UserStandVisitedDAO_Impl(this);
        }
        return _userStandVisitedDAO;
      }
    }
  }

  @Override
  public UserNotificationDAO userNotificationDAO() {
    if (_userNotificationDAO != null) {
      return _userNotificationDAO;
    } else {
      synchronized(this) {
        if(_userNotificationDAO == null) {
          _userNotificationDAO = new UserNotificationDAO_Impl(this);
        }
        return _userNotificationDAO;
      }
    }
  }

  @Override
  public UserSessionBasketDAO userSessionBasketDAO() {
    if (_userSessionBasketDAO != null) {
      return _userSessionBasketDAO;
    } else {
      synchronized(this) {
        if(_userSessionBasketDAO == null) {
          _userSessionBasketDAO = new UserSessionBasketDAO_Impl(this);
        }
        return _userSessionBasketDAO;
      }
    }
  }

  @Override
  public UserSessionDAO userSessionDAO() {
    if (_userSessionDAO != null) {
      return _userSessionDAO;
    } else {
      synchronized(this) {
        if(_userSessionDAO == null) {
          _userSessionDAO = new UserSessionDAO_Impl(this);
        }
        return _userSessionDAO;
      }
    }
  }

  @Override
  public UserSessionRatingDAO userSessionRatingDAO() {
    if (_userSessionRatingDAO != null) {
      return _userSessionRatingDAO;
    } else {
      synchronized(this) {
        if(_userSessionRatingDAO == null) {
          _userSessionRatingDAO = new UserSessionRatingDAO_Impl(this);
        }
        return _userSessionRatingDAO;
      }
    }
  }

  @Override
  public UserSessionBoughtDAO userSessionBoughtDAO() {
    if (_userSessionBoughtDAO != null) {
      return _userSessionBoughtDAO;
    } else {
      synchronized(this) {
        if(_userSessionBoughtDAO == null) {
          _userSessionBoughtDAO = new UserSessionBoughtDAO_Impl(this);
        }
        return _userSessionBoughtDAO;
      }
    }
  }

  /**
   * The method named userChatDAO hands out the UserMessageDAO instance held in _userMessageDAO.
   * There is no separate chat DAO field.
   */
  @Override
  public UserMessageDAO userChatDAO() {
    if (_userMessageDAO != null) {
      return _userMessageDAO;
    } else {
      synchronized(this) {
        if(_userMessageDAO == null) {
          _userMessageDAO = new UserMessageDAO_Impl(this);
        }
        return _userMessageDAO;
      }
    }
  }

  @Override
  public UserProductDAO userProductDAO() {
    if (_userProductDAO != null) {
      return _userProductDAO;
    } else {
      synchronized(this) {
        if(_userProductDAO == null) {
          _userProductDAO = new UserProductDAO_Impl(this);
        }
        return _userProductDAO;
      }
    }
  }

  @Override
  public UserProgressDAO userProgressDAO() {
    if (_userProgressDAO != null) {
      return _userProgressDAO;
    } else {
      synchronized(this) {
        if(_userProgressDAO == null) {
          _userProgressDAO = new UserProgressDAO_Impl(this);
        }
        return _userProgressDAO;
      }
    }
  }

  /**
   * The supplied map of spec instances is ignored, because no automatic migrations are declared.
   * Schema changes must come through explicitly registered Migration objects, or the database will
   * not open at a newer version.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty, fixed-size list. Calling add or remove on it throws
    // UnsupportedOperationException rather than changing the set of migrations.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * No AutoMigrationSpec classes are required, so no spec instances need to be supplied when the
   * database is built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new mutable empty set is created on every call, so a caller that modifies the result
    // cannot affect later calls.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }
}
