/*
 * Keeps the set of visited stand ids in user_visited_stand. The stand id is the key, so each stand
 * appears once.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "user_visited_stand",
    primaryKeys = ["stand"],
    indices = [
        Index(value = ["stand"], unique = true)
    ]
)
data class UserStandVisitedEntity(
    @ColumnInfo(name = "stand")
    var stand: Long = 0
)
