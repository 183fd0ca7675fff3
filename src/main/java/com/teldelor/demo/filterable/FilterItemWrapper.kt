package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.common.AccountEntity

/**
 * A list item with what its row shows besides the item: the colour signature, the signed-in
 * account, the message and meeting actions, the image placeholder setting and the sponsor rank.
 */
data class FilterItemWrapper<T>(
    val item: T,
    val colorLastTime: Long = 0,
    val userAccount: AccountEntity? = null,
    val isEnableSendMessage: Boolean = false,
    val isEnableMeeting: Boolean = false,
    val showPlaceholder: Boolean = true,
    val type: Int = 0,
    val sponsorRank: Int = 0,
    val order: Int = 0,
) {
    /** Rank of the item in the current search or sort, set by the list. */
    var itemParameter: Int = 0
}
