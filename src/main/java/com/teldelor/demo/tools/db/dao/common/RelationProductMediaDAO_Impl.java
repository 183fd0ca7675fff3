/*
 * Keeps pairs of long ids in relation_product_media, one row per product and content pair, and
 * identifies a row by both columns together in deletes and updates. The constructor builds one
 * statement adapter for each kind of write. The public write methods run their adapter inside a
 * database transaction that commits only when the adapter call returns normally. getAll exposes
 * the table as a Flow that re-emits on every change, the upsert overloads defer to the parent
 * class within a transaction, and deleteByProduct drops all rows for one or more products
 * regardless of content.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

@SuppressWarnings("unchecked")
public final class RelationProductMediaDAO_Impl extends RelationProductMediaDAO {
  private final RoomDatabase __db;

  /**
   * Both insert overloads go through this adapter; INSERT OR REPLACE lets a row that clashes on a
   * constraint overwrite the existing one rather than raise an error.
   */
  private final EntityInsertionAdapter<RelationProductMediaEntity> __insertionAdapterOfRelationProductMediaEntity;

  /**
   * Only the insertIgnore overloads go through this adapter; INSERT OR IGNORE leaves a clashing
   * existing row untouched, drops the new one and still succeeds.
   */
  private final EntityInsertionAdapter<RelationProductMediaEntity> __insertionAdapterOfRelationProductMediaEntity_1;

  private final EntityDeletionOrUpdateAdapter<RelationProductMediaEntity> __deletionAdapterOfRelationProductMediaEntity;

  private final EntityDeletionOrUpdateAdapter<RelationProductMediaEntity> __updateAdapterOfRelationProductMediaEntity;

  /**
   * A single compiled delete-by-product statement that callers borrow with acquire and hand back
   * with release, so it is compiled once and reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProduct;

  public RelationProductMediaDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationProductMediaEntity = new EntityInsertionAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relation_product_media` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        // The getExhibitor value goes into the product column; the 1-based indexes follow the
        // column list in the INSERT.
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__insertionAdapterOfRelationProductMediaEntity_1 = new EntityInsertionAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `relation_product_media` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__deletionAdapterOfRelationProductMediaEntity = new EntityDeletionOrUpdateAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `relation_product_media` WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__updateAdapterOfRelationProductMediaEntity = new EntityDeletionOrUpdateAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders one and two hold the values to write and three and four select the row.
        // Both pairs come from the same entity, so the matched row keeps the values it already
        // has, and OR ABORT rolls back only this statement on a constraint failure.
        return "UPDATE OR ABORT `relation_product_media` SET `product` = ?,`content` = ? WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
        statement.bindLong(3, entity.getExhibitor());
        statement.bindLong(4, entity.getContent());
      }
    };
    this.__preparedStmtOfDeleteByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relation_product_media WHERE product=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByProduct(final long product) {
    // Throws when called from within a suspending transaction, before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProduct.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, product);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction has ended, so a failing delete still frees the
      // shared statement for the next caller.
      __preparedStmtOfDeleteByProduct.release(_stmt);
    }
  }

  @Override
  public Flow<List<RelationProductMediaEntity>> getAll() {
    final String _sql = "SELECT `relation_product_media`.`product` AS `product`, `relation_product_media`.`content` AS `content` FROM relation_product_media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the table name makes Room re-run the callable after any write to
    // relation_product_media, so collectors receive an updated list; false keeps the query outside
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"relation_product_media"}, new Callable<List<RelationProductMediaEntity>>() {
      @Override
      public List<RelationProductMediaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the cursor's row count; an empty table yields an empty list rather
          // than null.
          final List<RelationProductMediaEntity> _result = new ArrayList<RelationProductMediaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpProduct;
            // Index 0 is product and index 1 is content, in the order the SELECT names them.
            _tmpProduct = _cursor.getLong(0);
            final long _tmpContent;
            _tmpContent = _cursor.getLong(1);
            _result.add(new RelationProductMediaEntity(_tmpProduct,_tmpContent));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the pooled query waits for garbage collection of the callable, since the Flow
        // can invoke call repeatedly.
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final RelationProductMediaEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelationProductMediaEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RelationProductMediaEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array or list is written in one transaction, so a failure partway through undoes
      // the earlier rows too.
      __insertionAdapterOfRelationProductMediaEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final RelationProductMediaEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the inserted rowid, or -1 when the pair clashed with an existing row and was
      // skipped.
      long _result = __insertionAdapterOfRelationProductMediaEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RelationProductMediaEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are found by product and content together; if none matches, nothing changes and no
      // exception is thrown.
      __updateAdapterOfRelationProductMediaEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final RelationProductMediaEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductMediaEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final RelationProductMediaEntity entity) {
    __db.beginTransaction();
    try {
      // All statements issued by the parent implementation run in this one transaction and succeed
      // or fail as a unit.
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends RelationProductMediaEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RelationProductMediaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelationProductMediaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RelationProductMediaEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationProductMediaEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends RelationProductMediaEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one entry per input entity in the same order, holding -1 wherever a pair was
      // skipped.
      List<Long> _result = __insertionAdapterOfRelationProductMediaEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RelationProductMediaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductMediaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends RelationProductMediaEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductMediaEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProduct(final List<Long> productIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled on each call because the number of placeholders equals the list size,
    // so a new statement is compiled rather than the shared one. With ids [2, 7, 11] the query
    // ends in IN (?,?,?) and the ids bind to indexes 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_product_media WHERE product IN (");
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : productIds) {
      // A null id becomes SQL NULL, which matches nothing under IN and so removes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because product and content are plain long columns that need no type converters.
    return Collections.emptyList();
  }
}
