/*
 * Declares chat state for a screen: participant count, name, message text, a single-chat flag and
 * read-only state.
 */
package com.teldelor.demo.messages.list

import androidx.lifecycle.LiveData

interface ChatViewModelInterface {
    val chatCountParticipants: LiveData<Int>
    var chatName: String
    var messageText: String?
    val isSingleChat: Boolean
    val readOnly: LiveData<Boolean>
}
