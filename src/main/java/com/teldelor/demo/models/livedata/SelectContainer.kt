/*
 * Pairs a list item with its selected state and a colour timestamp.
 */
package com.teldelor.demo.models.livedata

data class SelectContainer<T>(
    val item: T,
    val selected: Boolean,
    val colorTimestamp: Long
)
