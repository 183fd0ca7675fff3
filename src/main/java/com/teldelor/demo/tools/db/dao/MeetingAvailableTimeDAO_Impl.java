/*
 * Keeps the SQLite table meeting_available, whose rows pair a keyHash with a time_from/time_to
 * window and a timestamp, and exposes it through Room. The constructor builds all adapters and
 * reusable statements over one database. Each write wraps its call in a transaction, so a list is
 * written all or nothing. Entity-based update and delete match rows on keyHash, time_from and
 * time_to, while delete(int), clean and deleteOldValues remove whole groups of rows. The two
 * getters return Flows that rerun their query whenever meeting_available changes, and upsert and
 * update(int, List) run their superclass logic inside one transaction.
 */
package com.teldelor.demo.tools.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity;
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingAvailableTimeDAO_Impl extends MeetingAvailableTimeDAO {
  // Shared by every adapter, statement and Flow below.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a new row that clashes on a unique key replaces the stored one; used by
  // both insert methods.
  private final EntityInsertionAdapter<MeetingAvailableTimeEntity> __insertionAdapterOfMeetingAvailableTimeEntity;

  // INSERT OR IGNORE: a clashing entity is dropped and the stored row kept; used only by the
  // insertIgnore methods, whose returned ids show which entities went in.
  private final EntityInsertionAdapter<MeetingAvailableTimeEntity> __insertionAdapterOfMeetingAvailableTimeEntity_1;

  // Deletes the row matching an entity's keyHash, time_from and time_to; timestamp plays no part
  // in the match.
  private final EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity> __deletionAdapterOfMeetingAvailableTimeEntity;

  private final EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity> __updateAdapterOfMeetingAvailableTimeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldValues;

  public MeetingAvailableTimeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeetingAvailableTimeEntity = new EntityInsertionAdapter<MeetingAvailableTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `meeting_available` (`keyHash`,`time_from`,`time_to`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingAvailableTimeEntity value) {
        stmt.bindLong(1, value.getKeyHash());
        stmt.bindLong(2, value.getTimeFrom());
        stmt.bindLong(3, value.getTimeTo());
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfMeetingAvailableTimeEntity_1 = new EntityInsertionAdapter<MeetingAvailableTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `meeting_available` (`keyHash`,`time_from`,`time_to`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingAvailableTimeEntity value) {
        stmt.bindLong(1, value.getKeyHash());
        stmt.bindLong(2, value.getTimeFrom());
        stmt.bindLong(3, value.getTimeTo());
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfMeetingAvailableTimeEntity = new EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `meeting_available` WHERE `keyHash` = ? AND `time_from` = ? AND `time_to` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingAvailableTimeEntity value) {
        stmt.bindLong(1, value.getKeyHash());
        stmt.bindLong(2, value.getTimeFrom());
        stmt.bindLong(3, value.getTimeTo());
      }
    };
    // The WHERE clause finds the row by the same three values the SET writes back, so of a matched
    // row only timestamp can change. Under OR ABORT a constraint clash throws and the enclosing
    // transaction rolls back; an entity with no matching row changes nothing.
    this.__updateAdapterOfMeetingAvailableTimeEntity = new EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `meeting_available` SET `keyHash` = ?,`time_from` = ?,`time_to` = ?,`timestamp` = ? WHERE `keyHash` = ? AND `time_from` = ? AND `time_to` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingAvailableTimeEntity value) {
        stmt.bindLong(1, value.getKeyHash());
        stmt.bindLong(2, value.getTimeFrom());
        stmt.bindLong(3, value.getTimeTo());
        stmt.bindLong(4, value.getTimestamp());
        // Placeholders 5 to 7 repeat the values of 1 to 3 to locate the row.
        stmt.bindLong(5, value.getKeyHash());
        stmt.bindLong(6, value.getTimeFrom());
        stmt.bindLong(7, value.getTimeTo());
      }
    };
    // Matches on keyHash alone, so it removes every window stored for that key.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meeting_available WHERE keyHash=?";
        return _query;
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meeting_available";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIMIT -1 OFFSET n returns every row after the first n. The first subquery therefore
        // lists rows beyond the newest limitCount rowids, and the second lists timestamps beyond
        // the highest limitTimestamp values. A row is deleted if it falls past either cutoff.
        final String _query = "DELETE FROM meeting_available WHERE rowid IN (SELECT rowid FROM meeting_available ORDER BY rowid DESC LIMIT -1 OFFSET ?) OR timestamp IN (SELECT timestamp FROM meeting_available ORDER BY timestamp DESC LIMIT -1 OFFSET ?)";
        return _query;
      }
    };
  }

  @Override
  public void update(final List<? extends MeetingAvailableTimeEntity> entities) {
    // updateSuspend below has the same body; both block the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are applied in turn inside one transaction, so an abort on any of them undoes the
      // earlier ones in the list.
      __updateAdapterOfMeetingAvailableTimeEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends MeetingAvailableTimeEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeetingAvailableTimeEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends MeetingAvailableTimeEntity> event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; an exception part way leaves none of it in
      // the table.
      __insertionAdapterOfMeetingAvailableTimeEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends MeetingAvailableTimeEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in list order; Android's executeInsert reports -1 for an
      // entity skipped by IGNORE.
      List<Long> _result = __insertionAdapterOfMeetingAvailableTimeEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends MeetingAvailableTimeEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities without a matching row are passed over without error.
      __deletionAdapterOfMeetingAvailableTimeEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends MeetingAvailableTimeEntity> timestamps) {
    // No assertNotSuspendingTransaction here. Everything super.upsert writes commits or rolls back
    // together, and transactions begun by calls it makes to the methods above nest inside this
    // one.
    __db.beginTransaction();
    try {
      super.upsert(timestamps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final MeetingAvailableTimeEntity timestamp) {
    __db.beginTransaction();
    try {
      // Same wrapping as the list version, for a single entity.
      super.upsert(timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int keyHash, final List<MeetingAvailableTimeEntity> timestamps) {
    __db.beginTransaction();
    try {
      // Whatever super.update writes for this keyHash is atomic: if it throws, the table is left
      // as it was before the call.
      super.update(keyHash, timestamps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MeetingAvailableTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update to one entity; if no row matches, nothing changes.
      __updateAdapterOfMeetingAvailableTimeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final MeetingAvailableTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeetingAvailableTimeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MeetingAvailableTimeEntity... event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of the list insert, in one transaction as well.
      __insertionAdapterOfMeetingAvailableTimeEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final MeetingAvailableTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when IGNORE skipped the entity because of a conflict, which
      // lets a caller tell a fresh insert from an existing row.
      long _result = __insertionAdapterOfMeetingAvailableTimeEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MeetingAvailableTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeetingAvailableTimeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The int key is widened to long for binding; every row with that keyHash is deleted.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      // Empties the table; the table itself stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public void deleteOldValues(final int limitCount, final int limitTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldValues.acquire();
    int _argIndex = 1;
    // Example: rowids 1 to 5 with timestamps 10, 30, 30, 40, 50, and limitCount 4, limitTimestamp
    // 2. The rowid subquery skips 5, 4, 3, 2 and yields 1; the timestamp subquery skips 50 and 40
    // and yields 30, 30, 10, so rows 1, 2 and 3 go and 4 and 5 stay. Ties are matched by value,
    // and 0 for either argument deletes every row.
    _stmt.bindLong(_argIndex, limitCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, limitTimestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldValues.release(_stmt);
    }
  }

  @Override
  public Flow<List<MeetingAvailableTimeEntity>> getAll() {
    final String _sql = "SELECT `meeting_available`.`keyHash` AS `keyHash`, `meeting_available`.`time_from` AS `time_from`, `meeting_available`.`time_to` AS `time_to`, `meeting_available`.`timestamp` AS `timestamp` FROM meeting_available";
    // Acquired once per getAll call and shared by every rerun of the returned Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow observes meeting_available; each change to that table reruns call and emits a fresh
    // list. The false argument runs the query without wrapping it in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"meeting_available"}, new Callable<List<MeetingAvailableTimeEntity>>() {
      @Override
      public List<MeetingAvailableTimeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indices match the column order of the SELECT above.
          final int _cursorIndexOfKeyHash = 0;
          final int _cursorIndexOfTimeFrom = 1;
          final int _cursorIndexOfTimeTo = 2;
          final int _cursorIndexOfTimestamp = 3;
          final List<MeetingAvailableTimeEntity> _result = new ArrayList<MeetingAvailableTimeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MeetingAvailableTimeEntity _item;
            final int _tmpKeyHash;
            // keyHash is read as int, the same type delete(int) and getFor take.
            _tmpKeyHash = _cursor.getInt(_cursorIndexOfKeyHash);
            final long _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
            final long _tmpTimeTo;
            _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new MeetingAvailableTimeEntity(_tmpKeyHash,_tmpTimeFrom,_tmpTimeTo,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this Callable is finalized, not after each call, because every
        // emission reuses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AvailableTime>> getFor(final int id) {
    final String _sql = "SELECT time_from, time_to FROM meeting_available WHERE keyHash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is created, so every later emission queries the same
    // keyHash.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"meeting_available"}, new Callable<List<AvailableTime>>() {
      @Override
      public List<AvailableTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query selects only these two columns, so the cursor has just indices 0 and 1.
          final int _cursorIndexOfTimeFrom = 0;
          final int _cursorIndexOfTimeTo = 1;
          final List<AvailableTime> _result = new ArrayList<AvailableTime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailableTime _item;
            final long _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
            final long _tmpTimeTo;
            _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
            _item = new AvailableTime(_tmpTimeFrom,_tmpTimeTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list; no converters are needed for these numeric columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
