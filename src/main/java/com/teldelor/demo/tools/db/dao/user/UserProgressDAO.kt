/*
 * Keeps two kinds of rows for accounts, brands, images, media, products and sessions: a favorite
 * row, owned by another DAO, and a progress row per id. Each update method takes the DAO that owns
 * the favorite table, changes the favorite only when favorite is non-null, then inserts or deletes
 * the matching progress row, all in one transaction. The class does not extend BaseDAO, so each
 * progress type declares its own overloaded insert and delete pair.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity

@Dao
abstract class UserProgressDAO {

    /**
     * With REPLACE, inserting a progress row that conflicts with an existing one overwrites it
     * instead of raising a constraint error. Repeated calls with progress = true are therefore
     * harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(progress: UserAccountProgressEntity)

    @Delete
    abstract fun delete(progress: UserAccountProgressEntity)

    /**
     * favorite true adds the connection, false removes it, and null leaves it alone. The progress
     * row always ends up matching the progress argument. For example, (id 7, null, false) keeps
     * connection 7 as it is and removes progress row 7.
     */
    @Transaction
    open fun updateAccountConnection(dao: UserConnectionDAO, id: Long, favorite: Boolean?, progress: Boolean) {
        // A null favorite skips the connection table entirely, so a call can change progress
        // alone.
        favorite?.let {
            if (it) dao.insert(UserConnectionEntity(id)) else dao.delete(UserConnectionEntity(id))
        }
        // Progress is written last. If this write throws, the transaction also undoes the
        // connection change above.
        if (progress) insert(UserAccountProgressEntity(id)) else delete(UserAccountProgressEntity(id))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(progress: UserBrandProgressEntity)

    @Delete
    abstract fun delete(progress: UserBrandProgressEntity)

    /**
     * Same rule as updateAccountConnection, applied to UserBrandEntity and its progress row.
     */
    @Transaction
    open fun updateBrandConnection(dao: UserBrandDAO, id: Long, favorite: Boolean?, progress: Boolean) {
        favorite?.let {
            if (it) dao.insert(UserBrandEntity(id)) else dao.delete(UserBrandEntity(id))
        }
        if (progress) insert(UserBrandProgressEntity(id)) else delete(UserBrandProgressEntity(id))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(progress: UserImageProgressEntity)

    @Delete
    abstract fun delete(progress: UserImageProgressEntity)

    /**
     * Same rule as updateAccountConnection, applied to UserImageEntity. The image Flow and the
     * progress Flow in UserImageDAO each see the change.
     */
    @Transaction
    open fun updateImageFavorite(dao: UserImageDAO, id: Long, favorite: Boolean?, progress: Boolean) {
        favorite?.let {
            if (it) dao.insert(UserImageEntity(id)) else dao.delete(UserImageEntity(id))
        }
        if (progress) insert(UserImageProgressEntity(id)) else delete(UserImageProgressEntity(id))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(progress: UserMediaProgressEntity)

    @Delete
    abstract fun delete(progress: UserMediaProgressEntity)

    /**
     * Same rule as updateAccountConnection, applied to UserMediaEntity. The media Flow and the
     * progress Flow in UserMediaDAO each see the change.
     */
    @Transaction
    open fun updateMediaFavorite(dao: UserMediaDAO, id: Long, favorite: Boolean?, progress: Boolean) {
        favorite?.let {
            if (it) dao.insert(UserMediaEntity(id)) else dao.delete(UserMediaEntity(id))
        }
        if (progress) insert(UserMediaProgressEntity(id)) else delete(UserMediaProgressEntity(id))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(progress: UserProductProgressEntity)

    @Delete
    abstract fun delete(progress: UserProductProgressEntity)

    /**
     * Same rule as updateAccountConnection, applied to UserProductEntity and its progress row.
     */
    @Transaction
    open fun updateProductConnection(dao: UserProductDAO, id: Long, favorite: Boolean?, progress: Boolean) {
        favorite?.let {
            if (it) dao.insert(UserProductEntity(id)) else dao.delete(UserProductEntity(id))
        }
        if (progress) insert(UserProductProgressEntity(id)) else delete(UserProductProgressEntity(id))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(progress: UserSessionProgressEntity)

    @Delete
    abstract fun delete(progress: UserSessionProgressEntity)

    /**
     * Same rule as updateAccountConnection, applied to UserSessionEntity and its progress row.
     */
    @Transaction
    open fun updateSessionFavorite(dao: UserSessionDAO, id: Long, favorite: Boolean?, progress: Boolean) {
        favorite?.let {
            if (it) dao.insert(UserSessionEntity(id)) else dao.delete(UserSessionEntity(id))
        }
        if (progress) insert(UserSessionProgressEntity(id)) else delete(UserSessionProgressEntity(id))
    }
}
