package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Lazily created data access object getters and the auto-migration hooks of the database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile because the getters read it before taking the lock. Without
   * volatile, another thread could see a non-null reference before the object's constructor writes
   * are visible. Every field starts null and is only ever assigned once, inside its getter's lock,
   * so each getter hands out one shared instance for the life of this database object.
   */
  private volatile TagDAO _tagDAO;

  private volatile SponsorshipDAO _sponsorshipDAO;

  private volatile StandDAO _standDAO;

  private volatile UserConnectionDAO _userConnectionDAO;

  private volatile UserConnectionExtDAO _userConnectionExtDAO;

  private volatile UserBrandDAO _userBrandDAO;

  private volatile UserChatCardDAO _userChatCardDAO;

  private volatile UserChatAccountDAO _userChatAccountDAO;

  private volatile UserImageDAO _userImageDAO;

  private volatile UserMediaDAO _userMediaDAO;

  private volatile UserBMDAO _userBMDAO;

  private volatile UserMeetingDAO _userMeetingDAO;

  private volatile UserMeetingHostRelationDAO _userMeetingHostRelationDAO;

  private volatile UserMeetingGuestRelationDAO _userMeetingGuestRelationDAO;

  private volatile UserMeetingMediaDAO _userMeetingMediaDAO;

  private volatile UserMeetingImageDAO _userMeetingImageDAO;

  private volatile UserMeetingProductDAO _userMeetingProductDAO;

  private volatile UserMeetingCheckinDAO _userMeetingCheckinDAO;

  private volatile UserMeetingRatingDAO _userMeetingRatingDAO;

  private volatile UserStandVisitedDAO _userStandVisitedDAO;

  private volatile UserNotificationDAO _userNotificationDAO;

  private volatile UserSessionBasketDAO _userSessionBasketDAO;

  private volatile UserSessionDAO _userSessionDAO;

  private volatile UserSessionRatingDAO _userSessionRatingDAO;

  private volatile UserSessionBoughtDAO _userSessionBoughtDAO;

  private volatile UserMessageDAO _userMessageDAO;

  private volatile UserProductDAO _userProductDAO;

  private volatile UserProgressDAO _userProgressDAO;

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
