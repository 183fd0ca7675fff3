/*
 * Generic base that each Room DAO here extends to get typed insert, update, delete and upsert
 * calls for its entity. Room generates the abstract methods for the concrete DAO's entity type.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDAO<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: List<T>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(entity: List<T>): List<Long>

    @Update
    abstract fun update(entity: T)

    @Update
    abstract fun update(entities: List<T>)

    @Update
    abstract fun updateSuspend(entity: T)

    @Update
    abstract fun updateSuspend(entities: List<T>)

    @Delete
    abstract fun delete(entity: T)

    @Delete
    abstract fun delete(entities: List<T>)

    @Transaction
    open fun upsert(entity: T) {
        // IGNORE makes insertIgnore return -1 when a row with the same key already exists, and
        // only then is the row updated. Unlike REPLACE, this changes the existing row in place
        // instead of deleting it first.
        if (insertIgnore(entity) == -1L) {
            update(entity)
        }
    }

    @Transaction
    open fun upsert(entities: List<T>) {
        // Matches each returned row id to its input by index. For example, ids [5, -1, 7] send
        // only entities[1] to update.
        val missing = insertIgnore(entities).withIndex().filter { it.value == -1L }.map { entities[it.index] }
        if (missing.isNotEmpty()) {
            update(missing)
        }
    }
}
