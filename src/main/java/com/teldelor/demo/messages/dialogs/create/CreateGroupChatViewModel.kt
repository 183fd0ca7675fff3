/*
 * Backs a dialog where the user picks contacts, either to create a new group chat when chat is
 * null or empty, or to add them to the existing chat whose id it holds. On construction it
 * collects the repository's candidate accounts. It drops them all when messaging is disabled, and
 * otherwise keeps only those allowed to receive messages. It then sets the visibility flags and
 * rebuilds the shown list through update, and search, check and colour-time changes also end in
 * update. onCreateChatAction starts the network call, and onChatCreated clears progress and
 * publishes the outcome on the dismiss flow.
 */
package com.teldelor.demo.messages.dialogs.create

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.libraries.utils.ControlledRunner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreateGroupChatViewModel(
    val chat: String?,
    private val excludeList: List<Long>
) : ObservableViewModel() {

    companion object {
        private val TAG = CreateGroupChatViewModel::class.java.simpleName
        private val DontHaveAnyContacts = R.string.dont_have_any_contacts
        private val NoResultFound = R.string.not_results_found
    }

    class Factory(private var extras: Bundle?) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val chatId = extras?.getString(CreateGroupChatDialog.ARG_DIALOG_CHAT_ID)
            // A missing array yields an empty exclude list, so no account is excluded.
            val excludeList = extras
                ?.getLongArray(CreateGroupChatDialog.ARG_EXCLUDE_LIST)
                ?.toList() ?: listOf()

            // The bundle is dropped after the first read, so any later create call builds a view
            // model with a null chat and an empty exclude list, which puts it in create-new-chat
            // mode.
            extras = null
            val viewModel = CreateGroupChatViewModel(chatId, excludeList)
            if (modelClass.isAssignableFrom(CreateGroupChatViewModel::class.java))
                return viewModel as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /////////////////////////////////////////////////////////////////
    // Managers

    private val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    /////////////////////////////////////////////////////////////////
    // Properties

    internal var items: List<Account>? = null
        /**
         * Null until the repository's first emission; after that it holds the filtered accounts
         * that update and both create actions draw from.
         */
        private set

    /**
     * Ids of the ticked accounts, toggled in check and matched against items when sending, so an
     * id absent from items is ignored.
     */
    internal val checkedList: HashSet<Long> = hashSetOf()

    private val _presentedItems: MutableLiveData<List<CheckableContainer>> = MutableLiveData()
    private val presentedData = _presentedItems as LiveData<List<CheckableContainer>>

    /**
     * Starts true so a spinner shows until the first account list arrives.
     */
    internal val _progress = MutableStateFlow(true)
    private val progress = _progress.asStateFlow()

    /**
     * Becomes true only when a create or add call reports success; a failure writes false and
     * keeps the dialog open.
     */
    private val _dismiss = MutableStateFlow(false)
    private val dismiss = _dismiss.asStateFlow()

    /**
     * Sorts by last name, falling back to first name and then company, and breaks ties by first
     * name or company. An account with only the first name Ann sorts under "Ann" among last names,
     * and keys that are still null sort first.
     */
    internal val comparator = compareBy<Account> {
        it.account.lastName ?: (it.account.firstName ?: it.account.company)
    }.thenBy {
        it.account.firstName ?: it.account.company
    }

    var searchText: String? = null
        private set

    private val controlled = ControlledRunner<List<CheckableContainer>>()
    /**
     * Time of the colour scheme the current list was built with; it starts at construction and
     * only moves forward.
     */
    internal var colorTime: Long = System.currentTimeMillis()

    private val _chatTitle = MutableLiveData<String>()

    internal val _enableCreateButton = MutableStateFlow(false)
    private val enableCreateButton = _enableCreateButton.asStateFlow()

    internal val _infoContainerVisible = MutableStateFlow(false)
    private val infoContainerVisible = _infoContainerVisible.asStateFlow()

    internal val _selectContainerVisible = MutableStateFlow(false)
    private val selectContainerVisible = _selectContainerVisible.asStateFlow()

    private val _infoSearchContainerVisible = MutableStateFlow(false)
    private val infoSearchContainerVisible = _infoSearchContainerVisible.asStateFlow()

    internal val _chatTitleVisible = MutableStateFlow(false)
    private val chatTitleVisible = _chatTitleVisible.asStateFlow()

    internal val _searchContainerVisible = MutableStateFlow(false)
    private val searchContainerVisible = _searchContainerVisible.asStateFlow()

    /////////////////////////////////////////////////////////////////
    // Init

    init {
        viewModelScope.launch {
            // Creating a new chat needs no candidates, so the button starts enabled in that mode
            // and disabled when adding to an existing chat.
            _enableCreateButton.value = chat.isNullOrEmpty()
            repository?.accountsForGroupChat(excludeList)?.flowOn(Dispatchers.IO)?.onEach {
                val config = AppDelegate.instance.config
                val permissions = config?.userPermissions
                // With messaging disabled or no config, every account is dropped and the info
                // container replaces the list.
                val enableMessaging = config?.isEnableMessaging ?: false
                val filtered = when(enableMessaging) {
                    true -> withContext(Dispatchers.Default) {
                        it.filter { a -> a.isEnableSendMessage(permissions) }
                    }
                    else -> emptyList()
                }

                items = filtered
                val isEmpty = filtered.isEmpty()

                // Adding to an existing chat with no eligible accounts gives isEmpty true: the
                // button is disabled, the info container is shown, and the select and search
                // containers are hidden. In create mode the button stays enabled either way.
                _enableCreateButton.value =
                    chat.isNullOrEmpty() || !isEmpty
                _selectContainerVisible.value = !isEmpty
                _chatTitleVisible.value = chat.isNullOrEmpty()
                _infoContainerVisible.value = isEmpty
                _searchContainerVisible.value = !isEmpty
                // Only a non-empty list triggers update.
                if (!isEmpty) {
                    update()
                }
                _progress.value = false

            }?.launchIn(this)

            // Rebuilds the list when a newer colour signature arrives, so each CheckableContainer
            // carries the new time; equal or older values are ignored.
            AppDelegate.instance.colorTimeSignature.onEach {
                if (it > colorTime) {
                    colorTime = it
                    update()
                }
            }.launchIn(this)
        }
    }

    /////////////////////////////////////////////////////////////////
    // State properties

    fun getPresentedData() = presentedData

    fun getProgress() = progress

    fun getChatTitleVisible() = chatTitleVisible

    fun getInfoContainerVisible() = infoContainerVisible

    fun getSelectContainerVisible() = selectContainerVisible

    fun getInfoSearchContainerVisible() = infoSearchContainerVisible

    fun getSearchContainerVisible() = searchContainerVisible

    fun getEnableCreateButton() = enableCreateButton

    fun getDismiss() = dismiss

    /////////////////////////////////////////////////////////////////
    // Methods

    fun search(searchText: String?) {
        // Null text shows every item; update reads the stored value, so the latest call's text is
        // used.
        this.searchText = searchText
        viewModelScope.launch {
            update()
        }
    }

    val chatTitle: String
        get() = _chatTitle.value ?: ""

    fun setChatTitle(value: String) {
        // Writes only on change, so setting the same text again neither notifies binding nor
        // touches the button.
        if (_chatTitle.value != value) {
            _chatTitle.value = value
            // data-binding field id
            notifyPropertyChanged(2)
            // In create mode an empty title disables the button, matching onCreateChat, which
            // refuses an empty title.
            _enableCreateButton.value = value.isNotEmpty()
        }
    }

    private fun onAddChatsUsers() {
        viewModelScope.launch {
            _progress.value = true
            _enableCreateButton.value = false

            // With nothing ticked it reports failure, so the dialog stays open with the button
            // enabled again.
            if (checkedList.isNotEmpty()) {
                val chatId = chat
                if (chatId != null) {
                    val users = items
                        ?.filter { checkedList.contains(it.id) }
                        ?.map { it.account }

                    val service = AppDelegate.instance.socketService
                    // Reports failure when no accounts are loaded or no socket service is
                    // available.
                    if (users == null || service == null) {
                        onChatCreated(false)
                        return@launch
                    }
                    service.addChatUsers(chatId, users)
                }
                onChatCreated(true)
            } else {
                onChatCreated(false)
            }
        }
    }

    /**
     * Runs on viewModelScope, so it also serves as the createGroupChat callback. It always ends
     * progress and re-enables the button, and the result decides dismissal.
     */
    internal fun onChatCreated(result: Boolean) {
        viewModelScope.launch {
            _progress.value = false
            _enableCreateButton.value = true
            _dismiss.value = result
        }
    }

    private fun onCreateChat() {
        viewModelScope.launch {
            _progress.value = true
            _enableCreateButton.value = false

            // An empty title restores progress and button state without reporting any result.
            if (chatTitle.isNotEmpty()) {

                Log.d(TAG, "onCreateChat() -> $chatTitle, $checkedList")

                val users = items?.filter { checkedList.contains(it.id) } ?: emptyList()

                // The callback passes the outcome to onChatCreated; if the chain yields null, as
                // with no socket service, failure is reported at once.
                AppDelegate.instance.socketService?.createGroupChat(
                    chatTitle,
                    users.map { it.account })
                { onChatCreated(it) }
                ?: onChatCreated(false)
                return@launch
            }

            _progress.value = false
            _enableCreateButton.value = true
        }
    }

    fun onCreateChatAction() {
        if (chat.isNullOrEmpty())
            onCreateChat()
        else
            onAddChatsUsers()
    }

    /**
     * Rebuilds presentedData from items: sorted with comparator, kept only if they match
     * searchText, then wrapped with their checked state and colorTime. Null items give an empty
     * list.
     */
    internal fun update() {
        viewModelScope.launch {
            _progress.value = true

            val list = controlled.cancelPreviousThenRun {
                // Read once before the background work, so every container built in one pass
                // carries the same time.
                val colorTime = colorTime
                val checked = checkedList
                withContext(Dispatchers.Default) {
                    items
                        ?.sortedWith(comparator)
                        ?.run {
                            searchText?.let { search ->
                                filter { it.searchBaseFields(search) }
                            } ?: this
                        }
                        ?.map { CheckableContainer(it, checked.contains(it.id), colorTime) }
                } ?: emptyList()
            }

            _presentedItems.value = list
            // Shows the no-results container whenever nothing survives filtering.
            _infoSearchContainerVisible.value = list.isEmpty()
            _progress.value = false

        }
    }

    /**
     * Toggles the item's account id in checkedList on Dispatchers.Default while holding the view
     * model's lock, then rebuilds the list so the ticks redraw.
     */
    fun check(item: CheckableContainer) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                synchronized(this@CreateGroupChatViewModel) {
                    item.item.id.also {
                        if (checkedList.contains(it)) {
                            Log.d(TAG, "remove $item")
                            checkedList.remove(it)
                        } else {
                            Log.d(TAG, "add $item")
                            checkedList.add(it)
                        }

                        Log.d(TAG, "checked $checkedList")
                    }
                }
            }

            // Any tick change enables the button, even when the last selection was just removed.
            _enableCreateButton.value = true
            Log.d(TAG, "_enableCreateButton: ${_enableCreateButton.value}")
            update()
        }
    }
}
