package com.teldelor.demo.participant.profile.category

import com.teldelor.demo.tools.db.entity.common.CategoryEntity

/**
 * A category row and the colour signature it was made with, so a colour change redraws it.
 */
data class CategoryItemContainer(
    val entity: CategoryEntity,
    val colorTime: Long
)
