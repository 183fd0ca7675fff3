/*
 * Writes, deletes and reads rows of the SQLite table `timing` through a Room database, mapping
 * each row to and from AnalyticTimingEntity. The constructor builds one insertion adapter and two
 * reusable delete statements over the same database. Each write runs inside its own transaction,
 * which commits only if no exception is thrown. getAll reads every row back with one query and
 * uses __analyticConverters to turn the entity_type text into a TimingEntityType, the reverse of
 * what bind does on insert.
 */
package com.teldelor.demo.tools.analytics.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticTimingDAO_Impl implements AnalyticTimingDAO {
  // Database that every statement and transaction here runs on; it is set once in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyticTimingEntity> __insertionAdapterOfAnalyticTimingEntity;

  // Converts TimingEntityType to and from the text stored in entity_type; bind and getAll share
  // this one instance, so both directions use the same mapping.
  private final AnalyticConverters __analyticConverters = new AnalyticConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUUID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnalyticTimingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the rows for insert; under INSERT OR REPLACE, a row that clashes with an existing one
    // on a unique key replaces it.
    this.__insertionAdapterOfAnalyticTimingEntity = new EntityInsertionAdapter<AnalyticTimingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `timing` (`uuid`,`original`,`destination`,`start`,`finish`,`event`,`user`,`fingerprint`,`entity_type`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticTimingEntity value) {
        // Placeholders are 1-based and follow the column order of the query above, so reordering
        // either side alone stores values in the wrong columns. Each nullable field is bound as
        // NULL when absent rather than skipped.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginal());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestination());
        }
        // start and finish are primitives, so they are bound as numbers and never as NULL.
        stmt.bindLong(4, value.getStart());
        stmt.bindLong(5, value.getFinish());
        if (value.getEvent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEvent());
        }
        if (value.getUser() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser());
        }
        if (value.getFingerprint() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFingerprint());
        }
        final String _tmp;
        // The enum is stored as converter output; when the converter yields null the column gets
        // NULL, and getAll hands that null back to toTimingType.
        _tmp = __analyticConverters.fromTimingType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // notificationId is widened to long here and read back with getInt in getAll.
        if (value.getNotificationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNotificationId());
        }
      }
    };
    // Reusable delete statement; each call acquires it, binds the uuid and must release it
    // afterwards.
    this.__preparedStmtOfDeleteByUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timing WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timing";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnalyticTimingEntity... event) {
    // Room throws here if a suspending transaction is open on this database; the blocking work
    // below opens its own transaction instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the array go in within one transaction: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the ones already
      // written. An empty array commits an empty transaction.
      __insertionAdapterOfAnalyticTimingEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUUID(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUUID.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and `uuid=NULL` is never true in SQL, so deleteByUUID(null)
    // removes no rows, not even rows whose uuid is null.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, after endTransaction, so the shared statement is handed back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteByUUID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the table itself stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AnalyticTimingEntity> getAll() {
    final String _sql = "SELECT `timing`.`uuid` AS `uuid`, `timing`.`original` AS `original`, `timing`.`destination` AS `destination`, `timing`.`start` AS `start`, `timing`.`finish` AS `finish`, `timing`.`event` AS `event`, `timing`.`user` AS `user`, `timing`.`fingerprint` AS `fingerprint`, `timing`.`entity_type` AS `entity_type`, `timing`.`notificationId` AS `notificationId` FROM timing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indices work only because the SELECT above lists its ten columns in exactly this
      // order; changing the query means changing these.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfOriginal = 1;
      final int _cursorIndexOfDestination = 2;
      final int _cursorIndexOfStart = 3;
      final int _cursorIndexOfFinish = 4;
      final int _cursorIndexOfEvent = 5;
      final int _cursorIndexOfUser = 6;
      final int _cursorIndexOfFingerprint = 7;
      final int _cursorIndexOfType = 8;
      final int _cursorIndexOfNotificationId = 9;
      // Sized from the cursor's row count; an empty table yields an empty list, not null.
      final List<AnalyticTimingEntity> _result = new ArrayList<AnalyticTimingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticTimingEntity _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOriginal;
        if (_cursor.isNull(_cursorIndexOfOriginal)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
        }
        final String _tmpDestination;
        if (_cursor.isNull(_cursorIndexOfDestination)) {
          _tmpDestination = null;
        } else {
          _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        }
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpFinish;
        _tmpFinish = _cursor.getLong(_cursorIndexOfFinish);
        final Long _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getLong(_cursorIndexOfEvent);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        final TimingEntityType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // Called even when the column is NULL, so the converter decides what a missing type
        // becomes.
        _tmpType = __analyticConverters.toTimingType(_tmp);
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        _item = new AnalyticTimingEntity(_tmpUuid,_tmpOriginal,_tmpDestination,_tmpStart,_tmpFinish,_tmpEvent,_tmpUser,_tmpFingerprint,_tmpType,_tmpNotificationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, so a failure while mapping a row still closes the cursor and
      // releases the query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; this class creates its AnalyticConverters itself rather than taking one
  // from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
