/*
 * Room loads the signed-in account with its exhibitor, its own and interest categories through
 * their junctions, its visitor category, its role rows and its custom fields. The body derives
 * display text and role ids once at construction, and Room skips them.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity

/** The signed-in user's own account with its relations. */
data class UserAccount(
    @Embedded
    val account: AccountEntity,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    val exhibitor: ExhibitorCategoryHelper?,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryOwnEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesOwn: List<CategoryEntity>?,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryInterestEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesInterest: List<CategoryEntity>?,
    @Relation(parentColumn = "category", entityColumn = "id")
    val visitorCategory: VisitorCategoryEntity?,
    @Relation(parentColumn = "id", entityColumn = "account")
    val rolesRelation: List<RelationAccountRolesEntity>,
    @Relation(parentColumn = "id", entityColumn = "account")
    val customFields: List<CustomFieldEntity>? = null,
) : Imaginable {
    @Ignore
    val id: Long = account.id
    /** The account's role ids. */
    @Ignore
    val kinds: List<Int> = rolesRelation.map { it.role }
    /**
     * Joins the non-null names with a space: "Ann" and null give "Ann", and two nulls give an
     * empty title.
     */
    @Ignore
    val title: String = listOfNotNull(account.firstName, account.lastName).joinToString(" ")
    /**
     * The exhibitor's company takes precedence over the account's own.
     */
    @Ignore
    val company: String? = exhibitor?.exhibitor?.company ?: account.company
    @Ignore
    val position: String? = account.position
    /**
     * Drops null and empty parts before joining: "Paris" and "France" give "Paris, France", while
     * "Paris" and "" give "Paris".
     */
    @Ignore
    val location: String = listOfNotNull(account.city, account.country).filter { it.isNotEmpty() }.joinToString(", ")
}
