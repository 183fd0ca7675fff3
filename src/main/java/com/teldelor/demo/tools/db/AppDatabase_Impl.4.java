package com.teldelor.demo.tools.db;

import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO;
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO;
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.RecomDAO;
import com.teldelor.demo.tools.db.dao.RecomDAO_Impl;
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
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO;
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanDAO;
import com.teldelor.demo.tools.db.scan.ScanDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanProductDAO;
import com.teldelor.demo.tools.db.scan.ScanProductDAO_Impl;

// Each accessor creates its data access object lazily on first use.
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every cached field is volatile so that the unlocked null check in its accessor sees either
   * null or a fully constructed object. Without volatile, a thread could read a non-null reference
   * before the writes made by that object's constructor are visible to it. Each field is assigned
   * only inside synchronized(this) and is never cleared in this class, so it holds at most one
   * instance for the life of this database object.
   */
  private volatile ScanDAO _scanDAO;

  private volatile ScanProductDAO _scanProductDAO;

  private volatile UserScannedMeDAO _userScannedMeDAO;

  private volatile RecomDAO _recomDAO;

  private volatile SponsorDAO _sponsorDAO;

  private volatile HallDAO _hallDAO;

  private volatile SectorDAO _sectorDAO;

  private volatile ProductDAO _productDAO;

  private volatile MeetingZoneDAO _meetingZoneDAO;

  private volatile MeetingTableDAO _meetingTableDAO;

  private volatile MeetingAvailableTimeDAO _meetingAvailableTimeDAO;

  private volatile ProductCustomFieldDAO _productCustomFieldDAO;

  private volatile SessionDAO _sessionDAO;

  private volatile SessionVisibleDAO _sessionVisibleDAO;

  private volatile SessionCategoryDAO _sessionCategoryDAO;

  private volatile RelationBrandExhibitorDAO _relationBrandExhibitorDAO;

  private volatile RelationExhibitorCategoryInterestDAO _relationExhibitorCategoryInterestDAO;

  private volatile RelationAccountCategoryInterestDAO _relationAccountCategoryInterestDAO;

  private volatile RelationAccountCategoryOwnDAO _relationAccountCategoryOwnDAO;

  private volatile RelationExhibitorCategoryActivityDAO _relationExhibitorCategoryActivityDAO;

  private volatile RelationExhibitorCategoryDAO _relationExhibitorCategoryDAO;

  private volatile RelationExhibitorTagDAO _relationExhibitorTagDAO;

  private volatile RelationBrandCategoryDAO _relationBrandCategoryDAO;

  private volatile RelationProductCategoryDAO _relationProductCategoryDAO;

  private volatile RelationExhibitorImageDAO _relationExhibitorImageDAO;

  private volatile RelationExhibitorMediaDAO _relationExhibitorMediaDAO;

  private volatile RelationBrandProductDAO _relationBrandProductDAO;

  private volatile RelationSpeakerSessionDAO _relationSpeakerSessionDAO;

  private volatile RelationProductMediaDAO _relationProductMediaDAO;

  private volatile RelationProductImageDAO _relationProductImageDAO;

  private volatile RelationRoundtableSpeakerDAO _relationRoundtableSpeakerDAO;

  private volatile RelationSessionModeratorDAO _relationSessionModeratorDAO;

  private volatile RelationSponsorSessionDAO _relationSponsorSessionDAO;

  private volatile MeetingCheckTimeDAO _meetingCheckTimeDAO;

  private volatile RoundTableDAO _roundTableDAO;

  private volatile LinkHashDAO _linkHashDAO;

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
}
