package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity

/** A meeting with its hosts, guests and the ratings given for them. */
data class MeetingRatingsDetail(
    @Embedded
    val meeting: UserMeetingEntity,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(UserMeetingHostRelationEntity::class, parentColumn = "meeting", entityColumn = "account")
    )
    val hosts: List<Account>?,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(UserMeetingGuestRelationEntity::class, parentColumn = "meeting", entityColumn = "account")
    )
    val guests: List<Account>?,
    @Relation(parentColumn = "id", entityColumn = "meeting")
    val ratings: List<UserMeetingRatingEntity>?,
)
