package com.teldelor.demo.tools.db;

import androidx.room.c0_2;

import b3.g_2;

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

/**
 * One lazily built DAO is kept per accessor, and every DAO is constructed with this database. Each
 * accessor returns the same instance on every call.
 */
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
        final g_2 _db = super.getOpenHelper().V0();
        try {
            super.beginTransaction();
            _db.O("PRAGMA defer_foreign_keys = TRUE");
            _db.O("DELETE FROM `app_system_data`");
            _db.O("DELETE FROM `visitor`");
            _db.O("DELETE FROM `badge`");
            _db.O("DELETE FROM `brand`");
            _db.O("DELETE FROM `category`");
            _db.O("DELETE FROM `visitor_category`");
            _db.O("DELETE FROM `contact_category`");
            _db.O("DELETE FROM `contact`");
            _db.O("DELETE FROM `content_image`");
            _db.O("DELETE FROM `content_media`");
            _db.O("DELETE FROM `account_custom_field`");
            _db.O("DELETE FROM `exhibitor`");
            _db.O("DELETE FROM `exhibitor_category`");
            _db.O("DELETE FROM `hall`");
            _db.O("DELETE FROM `language`");
            _db.O("DELETE FROM `panel`");
            _db.O("DELETE FROM `product`");
            _db.O("DELETE FROM `relation_visitor_category_interest`");
            _db.O("DELETE FROM `relation_visitor_category_own`");
            _db.O("DELETE FROM `relation_brand_category`");
            _db.O("DELETE FROM `relation_brand_exhibitor`");
            _db.O("DELETE FROM `relation_brand_product`");
            _db.O("DELETE FROM `relation_exhibitor_category`");
            _db.O("DELETE FROM `relation_exhibitor_image`");
            _db.O("DELETE FROM `relation_exhibitor_media`");
            _db.O("DELETE FROM `relation_product_category`");
            _db.O("DELETE FROM `relation_table_speaker`");
            _db.O("DELETE FROM `relation_session_media`");
            _db.O("DELETE FROM `relation_session_moderator`");
            _db.O("DELETE FROM `relation_speaker_session`");
            _db.O("DELETE FROM `relation_sponsor_session`");
            _db.O("DELETE FROM `round_table`");
            _db.O("DELETE FROM `sector`");
            _db.O("DELETE FROM `session_category`");
            _db.O("DELETE FROM `session`");
            _db.O("DELETE FROM `sponsor`");
            _db.O("DELETE FROM `stand`");
            _db.O("DELETE FROM `user_visitor`");
            _db.O("DELETE FROM `user_message`");
            _db.O("DELETE FROM `user_chat_card`");
            _db.O("DELETE FROM `user_connection`");
            _db.O("DELETE FROM `user_connection_ext`");
            _db.O("DELETE FROM `user_image`");
            _db.O("DELETE FROM `user_media`");
            _db.O("DELETE FROM `user_meeting_guest_relation`");
            _db.O("DELETE FROM `user_meeting_host_relation`");
            _db.O("DELETE FROM `user_meeting_checkin`");
            _db.O("DELETE FROM `user_meeting`");
            _db.O("DELETE FROM `user_meeting_rating`");
            _db.O("DELETE FROM `user_notification`");
            _db.O("DELETE FROM `user_product`");
            _db.O("DELETE FROM `user_session_basket`");
            _db.O("DELETE FROM `user_session_bought`");
            _db.O("DELETE FROM `user_session`");
            _db.O("DELETE FROM `user_session_rating`");
            _db.O("DELETE FROM `user_visited_stand`");
            _db.O("DELETE FROM `user_account_progress`");
            _db.O("DELETE FROM `user_product_progress`");
            _db.O("DELETE FROM `user_session_progress`");
            _db.O("DELETE FROM `user_media_progress`");
            _db.O("DELETE FROM `user_image_progress`");
            _db.O("DELETE FROM `user_recomendations`");
            _db.O("DELETE FROM `meeting_check`");
            _db.O("DELETE FROM `meeting_available`");
            _db.O("DELETE FROM `user_meeting_product`");
            _db.O("DELETE FROM `user_meeting_media`");
            _db.O("DELETE FROM `user_meeting_image`");
            _db.O("DELETE FROM `session_visible_relation`");
            _db.O("DELETE FROM `user_group_chat_account`");
            _db.O("DELETE FROM `user_brand`");
            _db.O("DELETE FROM `user_brand_progress`");
            _db.O("DELETE FROM `tag`");
            _db.O("DELETE FROM `relation_exhibitor_tag`");
            _db.O("DELETE FROM `tag_session`");
            _db.O("DELETE FROM `relation_session_tag`");
            _db.O("DELETE FROM `session_type`");
            _db.O("DELETE FROM `user_bm`");
            _db.O("DELETE FROM `scan_store`");
            _db.O("DELETE FROM `scan_product`");
            _db.O("DELETE FROM `sponsorship`");
            _db.O("DELETE FROM `product_custom_field`");
            _db.O("DELETE FROM `link_hash`");
            _db.O("DELETE FROM `relation_exhibitor_category_activity`");
            _db.O("DELETE FROM `relation_exhibitor_category_interest`");
            _db.O("DELETE FROM `relation_account_role`");
            _db.O("DELETE FROM `relation_product_media`");
            _db.O("DELETE FROM `relation_product_image`");
            _db.O("DELETE FROM `user_scanned_me`");
            _db.O("DELETE FROM `meeting_zone`");
            _db.O("DELETE FROM `meeting_table`");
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
            _db.X0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.M1()) {
                // VACUUM rebuilds the file so the space freed by the deletes is returned. It comes
                // after endTransaction because SQLite refuses VACUUM inside an open transaction.
                _db.O("VACUUM");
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
    protected c0_2 createInvalidationTracker() {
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
        return new c0_2(this, _shadowTablesMap, _viewTables, "app_system_data","visitor","badge","brand","category","visitor_category","contact_category","contact","content_image","content_media","account_custom_field","exhibitor","exhibitor_category","hall","language","panel","product","relation_visitor_category_interest","relation_visitor_category_own","relation_brand_category","relation_brand_exhibitor","relation_brand_product","relation_exhibitor_category","relation_exhibitor_image","relation_exhibitor_media","relation_product_category","relation_table_speaker","relation_session_media","relation_session_moderator","relation_speaker_session","relation_sponsor_session","round_table","sector","session_category","session","sponsor","stand","user_visitor","user_message","user_chat_card","user_connection","user_connection_ext","user_image","user_media","user_meeting_guest_relation","user_meeting_host_relation","user_meeting_checkin","user_meeting","user_meeting_rating","user_notification","user_product","user_session_basket","user_session_bought","user_session","user_session_rating","user_visited_stand","user_account_progress","user_product_progress","user_session_progress","user_media_progress","user_image_progress","user_recomendations","meeting_check","meeting_available","user_meeting_product","user_meeting_media","user_meeting_image","session_visible_relation","user_group_chat_account","user_brand","user_brand_progress","tag","relation_exhibitor_tag","tag_session","relation_session_tag","session_type","user_bm","scan_store","scan_product","sponsorship","product_custom_field","link_hash","relation_exhibitor_category_activity","relation_exhibitor_category_interest","relation_account_role","relation_product_media","relation_product_image","user_scanned_me","meeting_zone","meeting_table");
    }

}
