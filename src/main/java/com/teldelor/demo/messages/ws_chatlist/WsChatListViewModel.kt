/*
 * Keeps the chat list screen's sorted chat cards current from two flows started in init: the
 * repository's chat cards and the app's color-time signature. Each database emission is sorted off
 * the main thread into items and checked against the card whose popup menu is open, then passed to
 * updateChats. updateChats wraps every card with the current colorTime and publishes the result.
 * Delete and leave act on the card stored by updateCardForAction and then clear it.
 */
package com.teldelor.demo.messages.ws_chatlist

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.ChatCardContainer
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WsChatListViewModel() : ViewModel() {

    companion object {
        internal val TAG = WsChatListViewModel::class.java.simpleName

        /**
         * Sorts cards with unread messages first, then by newest chat time, then by account title
         * A to Z. For example, unread cards with times 200 and 100 come in that order, ahead of
         * any read card.
         */
        private val comparator =
            compareByDescending<ChatCardHelper> { it.hasUnreadMessages }
                .thenByDescending { it.chat?.time }
                .thenBy { it.account?.title }

        /**
         * Formats the time relative to now in whole minutes, such as "5 minutes ago" for a
         * timestamp five minutes old.
         */
        fun convertMessageDateToText(timestamp: Long): CharSequence {
            return DateUtils.getRelativeTimeSpanString(
                timestamp,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )
        }
    }

    private val _wsChats = MutableLiveData<List<ChatCardContainer>>()
    val wsChats: LiveData<List<ChatCardContainer>> = _wsChats
    /**
     * Set to true when init starts and false on the first repository emission. It stays true if
     * dbRepository is null.
     */
    internal val inProgressData = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = inProgressData.asStateFlow()
    val errorMessage: LiveData<SingleEventInfo<String>>
        get() = _errorMessage

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    private val controlledRunner = ControlledRunner<List<ChatCardContainer>>()
    private var cardForAction: ChatCardHelper? = null

    internal var cardForCheckMenuAction: ChatCardHelper? = null
    internal var items: List<ChatCardHelper> = emptyList()
    /**
     * Only grows, because signature values at or below it are ignored by the collector in init.
     */
    internal var colorTime = System.currentTimeMillis()
    internal val _hidePopupMenu = MutableLiveData<SingleEventInfo<Boolean>>()
    val hidePopupMenu: LiveData<SingleEventInfo<Boolean>> = _hidePopupMenu

    init {
        viewModelScope.launch {
            inProgressData.value = true
            // With no repository, neither the chat flow nor the color-time flow is collected.
            getRepository()?.let { repository ->
                repository
                    .allChatCards()
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        inProgressData.value = false
                        items = withContext(Dispatchers.Default) {
                            it.sortedWith(comparator)
                        }
                        // Hide the open popup menu when its chat card is no longer in the list
                        cardForCheckMenuAction?.apply {
                            val exist = withContext(Dispatchers.Default) {
                                // Relies on ChatCardHelper equality to find the menu's card in the
                                // new list.
                                items.contains(this@apply)
                            }
                            if (!exist)
                                _hidePopupMenu.value = SingleEventInfo(true)
                        }
                        updateChats()
                    }.launchIn(this)
                AppDelegate.instance.colorTimeSignature
                    .onEach {
                        // With colorTime 1000, an emission of 900 is ignored, while 1200 is stored
                        // and rebuilds the containers.
                        if (colorTime < it) {
                            colorTime = it
                            updateChats()
                        }
                    }.launchIn(this)
            }
        }
        // Set outside the coroutine so it applies at once. onCleared turns notifications back on.
        AppDelegate.instance.socketService?.disableMessageNotification = true
    }

    override fun onCleared() {
        AppDelegate.instance.socketService?.disableMessageNotification = false
        super.onCleared()
    }

    fun updateCardForAction(cardForAction: ChatCardHelper? = null) {
        this.cardForAction = cardForAction
    }

    fun updateCardForActionMenu(helper: ChatCardHelper? = null) {
        viewModelScope.launch {
            cardForCheckMenuAction = helper
        }
    }

    fun onDeleteChat() {
        cardForAction?.chat?.also {
            AppDelegate.instance.socketService?.deleteChat(it.id, it.isGroup)
        }
        // Cleared even when there is no chat or socket service, so a later action cannot reuse the
        // old card.
        cardForAction = null
    }

    fun onLeaveChat() {
        cardForAction?.chat?.id?.also {
            AppDelegate.instance.socketService?.leaveChat(it)
        }
        cardForAction = null
    }

    private fun getRepository(): DbRepository? {
        return AppDelegate.instance.dbRepository
    }

    internal fun updateChats() {
        viewModelScope.launch {
            // Reads items and colorTime before the background step, so every container gets the
            // same time value.
            val list = items
            val l = colorTime
            _wsChats.value = controlledRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    list.map {
                        ChatCardContainer(it, l)
                    }
                }
            }
        }
    }

}
