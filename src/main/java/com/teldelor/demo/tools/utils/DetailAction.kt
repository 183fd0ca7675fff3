package com.teldelor.demo.tools.utils

import android.view.View

/**
 * What a list item asks its screen to do; [ItemDetail] opens the item's details, with the views
 * shared with the detail screen's transition.
 */
sealed class DetailAction<out T> {
    data class ItemDetail<out T>(val item: T, val sharedViews: List<View> = emptyList()) : DetailAction<T>()
}
