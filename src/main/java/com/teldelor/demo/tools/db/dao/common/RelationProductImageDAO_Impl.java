/*
 * Stores and reads pairs of long ids in the relation_product_image table, one row per product and
 * content pair, and matches rows on both columns together when deleting or updating. The
 * constructor prepares one statement adapter per kind of write. Each public write method wraps its
 * adapter call in a database transaction that commits only if the call returns without throwing.
 * getAll returns a Flow that re-queries whenever the table changes, the upsert overloads hand off
 * to the parent class inside a transaction, and deleteByProduct removes every row for one or
 * several products whatever their content.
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

import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

@SuppressWarnings("unchecked")
public final class RelationProductImageDAO_Impl extends RelationProductImageDAO {
  private final RoomDatabase __db;

  /**
   * Both insert overloads use this adapter; with INSERT OR REPLACE, a row that collides with an
   * existing one on a constraint replaces it instead of failing the call.
   */
  private final EntityInsertionAdapter<RelationProductImageEntity> __insertionAdapterOfRelationProductImageEntity;

  /**
   * Only the insertIgnore overloads use this adapter; with INSERT OR IGNORE, a colliding row is
   * skipped, the existing row stays as it was and the call still succeeds.
   */
  private final EntityInsertionAdapter<RelationProductImageEntity> __insertionAdapterOfRelationProductImageEntity_1;

  private final EntityDeletionOrUpdateAdapter<RelationProductImageEntity> __deletionAdapterOfRelationProductImageEntity;

  private final EntityDeletionOrUpdateAdapter<RelationProductImageEntity> __updateAdapterOfRelationProductImageEntity;

  /**
   * One compiled single-product delete that calls share through acquire and release, so the SQL is
   * not recompiled on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProduct;

  public RelationProductImageDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationProductImageEntity = new EntityInsertionAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relation_product_image` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        // The getExhibitor value fills the product column; bind indexes start at 1 and follow the
        // column order in the query text.
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__insertionAdapterOfRelationProductImageEntity_1 = new EntityInsertionAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `relation_product_image` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__deletionAdapterOfRelationProductImageEntity = new EntityDeletionOrUpdateAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `relation_product_image` WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__updateAdapterOfRelationProductImageEntity = new EntityDeletionOrUpdateAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        // The first two placeholders carry the new values and the last two locate the row. bind
        // fills both pairs from the same entity, so the matched row is rewritten with the values
        // it already holds, and OR ABORT makes a constraint failure undo only this statement.
        return "UPDATE OR ABORT `relation_product_image` SET `product` = ?,`content` = ? WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
        statement.bindLong(3, entity.getExhibitor());
        statement.bindLong(4, entity.getContent());
      }
    };
    this.__preparedStmtOfDeleteByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relation_product_image WHERE product=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByProduct(final long product) {
    // Throws when called from within a suspending transaction, before any statement work begins.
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
      // Released in finally, after the transaction ends, so the shared statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteByProduct.release(_stmt);
    }
  }

  @Override
  public Flow<List<RelationProductImageEntity>> getAll() {
    final String _sql = "SELECT `relation_product_image`.`product` AS `product`, `relation_product_image`.`content` AS `content` FROM relation_product_image";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes re-run the callable, so each insert,
    // update or delete on relation_product_image emits a fresh list; false means the query does
    // not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"relation_product_image"}, new Callable<List<RelationProductImageEntity>>() {
      @Override
      public List<RelationProductImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<RelationProductImageEntity> _result = new ArrayList<RelationProductImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpProduct;
            // Column indexes 0 and 1 follow the SELECT list order, product first, then content.
            _tmpProduct = _cursor.getLong(0);
            final long _tmpContent;
            _tmpContent = _cursor.getLong(1);
            _result.add(new RelationProductImageEntity(_tmpProduct,_tmpContent));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected, because the
        // Flow may run call many times.
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final RelationProductImageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelationProductImageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RelationProductImageEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Both insert overloads write every entity inside one transaction, so an exception on any
      // row rolls back the rows already written.
      __insertionAdapterOfRelationProductImageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final RelationProductImageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the pair was ignored because it collided with an
      // existing row.
      long _result = __insertionAdapterOfRelationProductImageEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RelationProductImageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on product and content together; an entity with no matching row changes nothing
      // and does not throw.
      __updateAdapterOfRelationProductImageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final RelationProductImageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final RelationProductImageEntity entity) {
    __db.beginTransaction();
    try {
      // Every statement the parent implementation runs shares this transaction, so together they
      // either commit or roll back.
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends RelationProductImageEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RelationProductImageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelationProductImageEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RelationProductImageEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationProductImageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends RelationProductImageEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity in input order, with -1 at each position that was ignored.
      List<Long> _result = __insertionAdapterOfRelationProductImageEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RelationProductImageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends RelationProductImageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProduct(final List<Long> productIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built on each call because its placeholder count depends on the list size, so
    // this statement is compiled fresh instead of reusing the shared single-product one. For ids
    // [4, 9] the SQL ends in IN (?,?), with 4 bound at index 1 and 9 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_product_image WHERE product IN (");
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : productIds) {
      // A null id is bound as SQL NULL, which never compares equal inside IN, so it deletes no
      // row.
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
    // Empty because both columns map straight to long and need no type converters.
    return Collections.emptyList();
  }
}
