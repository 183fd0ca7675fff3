/*
 * One profile info row: either a titled text field or a category list, own or of interest.
 */
package com.teldelor.demo.participant

import androidx.annotation.StringRes
import com.teldelor.demo.tools.db.entity.common.CategoryEntity

enum class InfoType {
    TextField,
    CategoriesOwn,
    CategoriesInterest
}

data class Info(
    val type: InfoType,
    @StringRes val title: Int? = null,
    val description: String? = null,
    val categories: List<CategoryEntity>? = null
)
