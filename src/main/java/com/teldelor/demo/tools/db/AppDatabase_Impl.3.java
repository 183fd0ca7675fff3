package com.teldelor.demo.tools.db;

import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO;
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO;
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.RecomDAO;
import com.teldelor.demo.tools.db.dao.RecomDAO_Impl;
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
import com.teldelor.demo.tools.db.dao.common.CustomFieldDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ExhibitorCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.ExhibitorCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO;
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.HallDAO;
import com.teldelor.demo.tools.db.dao.common.HallDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO;
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.MeetingTableDAO;
import com.teldelor.demo.tools.db.dao.common.MeetingTableDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO;
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ProductCustomFieldDAO;
import com.teldelor.demo.tools.db.dao.common.ProductCustomFieldDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ProductDAO;
import com.teldelor.demo.tools.db.dao.common.ProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationBrandCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationBrandCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationBrandExhibitorDAO;
import com.teldelor.demo.tools.db.dao.common.RelationBrandExhibitorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationBrandProductDAO;
import com.teldelor.demo.tools.db.dao.common.RelationBrandProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryActivityDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryActivityDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryInterestDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryInterestDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorImageDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorMediaDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorTagDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorTagDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO;
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationSessionModeratorDAO;
import com.teldelor.demo.tools.db.dao.common.RelationSessionModeratorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationSpeakerSessionDAO;
import com.teldelor.demo.tools.db.dao.common.RelationSpeakerSessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationSponsorSessionDAO;
import com.teldelor.demo.tools.db.dao.common.RelationSponsorSessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RoundTableDAO;
import com.teldelor.demo.tools.db.dao.common.RoundTableDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SectorDAO;
import com.teldelor.demo.tools.db.dao.common.SectorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.SessionCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionDAO;
import com.teldelor.demo.tools.db.dao.common.SessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionVisibleDAO;
import com.teldelor.demo.tools.db.dao.common.SessionVisibleDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SponsorDAO;
import com.teldelor.demo.tools.db.dao.common.SponsorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SponsorshipDAO;
import com.teldelor.demo.tools.db.dao.common.SponsorshipDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.StandDAO;
import com.teldelor.demo.tools.db.dao.common.StandDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.TagDAO;
import com.teldelor.demo.tools.db.dao.common.TagDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserBMDAO;
import com.teldelor.demo.tools.db.dao.user.UserBMDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserBrandDAO;
import com.teldelor.demo.tools.db.dao.user.UserBrandDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserConnectionDAO;
import com.teldelor.demo.tools.db.dao.user.UserConnectionDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserConnectionExtDAO;
import com.teldelor.demo.tools.db.dao.user.UserConnectionExtDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserImageDAO;
import com.teldelor.demo.tools.db.dao.user.UserImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMediaDAO;
import com.teldelor.demo.tools.db.dao.user.UserMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMessageDAO;
import com.teldelor.demo.tools.db.dao.user.UserMessageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO;
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserProductDAO;
import com.teldelor.demo.tools.db.dao.user.UserProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserProgressDAO;
import com.teldelor.demo.tools.db.dao.user.UserProgressDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO;
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserStandVisitedDAO;
import com.teldelor.demo.tools.db.dao.user.UserStandVisitedDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanDAO;
import com.teldelor.demo.tools.db.scan.ScanDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanProductDAO;
import com.teldelor.demo.tools.db.scan.ScanProductDAO_Impl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These fields must stay volatile. The accessors read them without holding a lock. Without
  // volatile, another thread could see a non-null reference before the DAO's constructor has
  // finished, and use a half-built object.
  private volatile CustomFieldDAO _customFieldDAO;

  private volatile ExhibitorCategoryDAO _exhibitorCategoryDAO;

  private volatile ExhibitorDAO _exhibitorDAO;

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
}
