/*
 * Backs the participant list of one group chat. On creation it collects the repository's
 * participant flow for the chat and a global color-time signal. Each participant emission is
 * sorted by last name, then first name, and feeds update(), which also runs when a newer color
 * time arrives. update() derives three things: the account id list, the current user's role in the
 * chat, and a flat display list grouped under role headers. The action methods send role, kick or
 * favorite changes through app services. showActionMenu reads the role that update() last stored
 * and publishes the allowed actions as a single event.
 */
package com.teldelor.demo.messages.group.participants

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatRoleHeader
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ParticipantsViewModel(chatCardHelper: ChatGroupCardHelper) : ViewModel() {

    /**
     * Reads the chat from the fragment arguments and throws if the Bundle is null or lacks the
     * chat. The view model is built before the class check, so an unrelated modelClass still needs
     * a valid chat before it fails with "ViewModel Not Found".
     */
    class ViewModelFactory(private val arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val chatCardHelper = arguments?.getParcelable<ChatGroupCardHelper>(
                ParticipantsFragment.ARG_CHAT
            ) ?: throw IllegalArgumentException("Missed chat")
            val viewModel = ParticipantsViewModel(chatCardHelper)
            if (modelClass.isAssignableFrom(ParticipantsViewModel::class.java)) {
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * When this is null, the participant flow is never collected and sourceList stays empty. A
     * color-time signal can still run update(), which then publishes an empty list and the User
     * role.
     */
    private val repository: DbRepository? = AppDelegate.instance.dbRepository

    val chatId: String = chatCardHelper.chat.id

    /**
     * Replaced as a whole on each repository emission. update() copies it into a local at launch,
     * so a later replacement cannot mix two snapshots in one pass.
     */
    private var sourceList: List<ChatGroupParticipant> = listOf()

    private val _presentList: MutableLiveData<List<FilterItemWrapper<ChatParticipant>>> =
        MutableLiveData()
    val presentList: LiveData<List<FilterItemWrapper<ChatParticipant>>> = _presentList

    private val _participants: MutableStateFlow<List<Long>> = MutableStateFlow(emptyList())
    val participants: StateFlow<List<Long>> = _participants.asStateFlow()

    private val controlledRunner = ControlledRunner<List<FilterItemWrapper<ChatParticipant>>>()

    /**
     * Starts at creation time and acts as a threshold. With colorTime 1000, a signal of 900 is
     * ignored. A signal of 1200 is stored and triggers update(), and from then on only values
     * above 1200 count.
     */
    private var colorTime = System.currentTimeMillis()

    /**
     * Kotlin's compareBy orders nulls first, so participants without an account or last name sort
     * ahead of named ones. Equal last names fall back to first name.
     */
    private val comparator = compareBy<ChatGroupParticipant> {
        it.account?.lastName
    }.thenBy {
        it.account?.firstName
    }

    private val _userAccountRole = MutableStateFlow(ChatAccountRole.User)
    val userAccountRole = _userAccountRole.asStateFlow()

    private val _actionMenuList = MutableLiveData<SingleEventInfo<ActionContainer>>()
    val actionMenuList: LiveData<SingleEventInfo<ActionContainer>> = _actionMenuList

    companion object {
        private val TAG = ParticipantsViewModel::class.java.simpleName
    }

    init {
        // Both flows are launched as children of this one coroutine, so both stop when
        // viewModelScope is cleared.
        viewModelScope.launch {
            AppDelegate.instance.colorTimeSignature.onEach {
                if (it > colorTime) {
                    colorTime = it
                    update()
                }
            }.launchIn(this)

            repository?.chatParticipants(chatId)
                ?.onEach { list ->
                    sourceList = withContext(Dispatchers.Default) {
                        list.sortedWith(comparator)
                    }
                    update()
                }
                ?.launchIn(this)
        }
    }

    /**
     * Each call launches its own coroutine. The id list and role are set first, then the display
     * list, which goes through controlledRunner.
     */
    private fun update() {
        Timber.tag(TAG).v("sourceList: $sourceList")
        viewModelScope.launch {
            val list = sourceList
            val time = colorTime
            // Participants with no account are dropped, so this list can be shorter than
            // sourceList.
            _participants.value = withContext(Dispatchers.Default) {
                list.mapNotNull {
                    it.account?.id
                }
            }
            // Falls back to User when the current user is not among the participants, which limits
            // the actions showActionMenu offers.
            _userAccountRole.value = withContext(Dispatchers.Default) {
                val userId = AppDelegate.instance.userId
                list.find {
                    it.chatUser.id == userId
                }?.chatUser?.role ?: ChatAccountRole.User
            }
            // Defaults to true when no config is loaded. The headers below read the same setting
            // again on their own.
            val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            _presentList.value =
                controlledRunner.cancelPreviousThenRun {
                    val config = AppDelegate.instance.config
                    val userPermissions = config?.userPermissions
                    val enableUserMessaging = config?.isEnableMessaging ?: false
                    withContext(Dispatchers.Default) {
                        // Falls back to 0 when no user is loaded. type is 1 only for the row whose
                        // account id equals this value, which marks the user's own entry.
                        val accountId = AppDelegate.instance.user?.accountId ?: 0L
                        val scannedListManager = AppDelegate.instance.scannedListManager
                        val scannedAccountList = scannedListManager?.scannedAccountIdListStateFlow?.value ?: listOf()
                        // Participants are partitioned by role. Any role other than Admin,
                        // Moderator or User never reaches presentList.
                        val admins = list.filter {
                            it.chatUser.role == ChatAccountRole.Admin
                        }
                            .map {
                                val accountItem = it.account
                                val isScanned = accountItem != null && scannedAccountList.contains(accountItem.id)
                                FilterItemWrapper<ChatParticipant>(
                                    item = it,
                                    type = if (accountItem?.id == accountId) 1 else 0,
                                    colorLastTime = time,
                                    showPlaceholder = showImagePlaceholders,
                                    isEnableSendMessage = enableUserMessaging && (isScanned || (accountItem != null && accountItem.isEnableSendMessage(userPermissions))),
                                    isEnableMeeting = isScanned || (accountItem != null && accountItem.isEnableMeeting(userPermissions))
                                )
                            }
                        val moderators = list.filter {
                            it.chatUser.role == ChatAccountRole.Moderator
                        }
                            .map {
                                val accountItem = it.account
                                val isScanned = accountItem != null && scannedAccountList.contains(accountItem.id)
                                FilterItemWrapper<ChatParticipant>(
                                    item = it,
                                    type = if (accountItem?.id == accountId) 1 else 0,
                                    colorLastTime = time,
                                    showPlaceholder = showImagePlaceholders,
                                    isEnableSendMessage = enableUserMessaging && (isScanned || (accountItem != null && accountItem.isEnableSendMessage(userPermissions))),
                                    isEnableMeeting = isScanned || (accountItem != null && accountItem.isEnableMeeting(userPermissions))
                                )
                            }
                        val users = list.filter {
                            it.chatUser.role == ChatAccountRole.User
                        }
                            .map {
                                val accountItem = it.account
                                val isScanned = accountItem != null && scannedAccountList.contains(accountItem.id)
                                FilterItemWrapper<ChatParticipant>(
                                    item = it,
                                    type = if (accountItem?.id == accountId) 1 else 0,
                                    colorLastTime = time,
                                    showPlaceholder = showImagePlaceholders,
                                    isEnableSendMessage = enableUserMessaging && (isScanned || (accountItem != null && accountItem.isEnableSendMessage(userPermissions))),
                                    isEnableMeeting = isScanned || (accountItem != null && accountItem.isEnableMeeting(userPermissions))
                                )
                            }
                        // Groups appear in the order admins, moderators, users, and each keeps its
                        // name order from sourceList. A header is added only for a non-empty
                        // group. Example: 1 admin and 3 users with no moderators gives 6 items:
                        // Admin header, admin, User header, three users.
                        mutableListOf<FilterItemWrapper<ChatParticipant>>().apply {
                            if (admins.isNotEmpty()) {
                                add(
                                    FilterItemWrapper(
                                        item = ChatRoleHeader(ChatAccountRole.Admin),
                                        colorLastTime = time,
                                        showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders
                                            ?: true
                                    )
                                )
                                addAll(admins)
                            }

                            if (moderators.isNotEmpty()) {
                                add(
                                    FilterItemWrapper(
                                        item = ChatRoleHeader(ChatAccountRole.Moderator),
                                        colorLastTime = time,
                                        showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders
                                            ?: true
                                    )
                                )
                                addAll(moderators)
                            }

                            if (users.isNotEmpty()) {
                                add(
                                    FilterItemWrapper(
                                        item = ChatRoleHeader(ChatAccountRole.User),
                                        colorLastTime = time,
                                        showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders
                                            ?: true
                                    )
                                )
                                addAll(users)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Does nothing when the participant has no account or socketService is null. The request
     * carries the chat user's correspondentId and the account id. The next three methods follow
     * the same pattern with their own request types.
     */
    fun assignAdmin(participant: ChatGroupParticipant) {
        participant.account?.run {
            AppDelegate.instance.socketService?.sendAdminRequest(
                participant.chatUser.correspondentId,
                id
            )
        }
    }

    fun assignModerator(participant: ChatGroupParticipant) {
        participant.account?.run {
            AppDelegate.instance.socketService?.sendModeratorRequest(
                participant.chatUser.correspondentId,
                id
            )
        }
    }

    fun assignReadonly(participant: ChatGroupParticipant) {
        participant.account?.run {
            AppDelegate.instance.socketService?.sendReadonlyRequest(
                participant.chatUser.correspondentId,
                id
            )
        }
    }

    fun assignUser(participant: ChatGroupParticipant) {
        participant.account?.run {
            AppDelegate.instance.socketService?.sendUserRequest(
                participant.chatUser.correspondentId,
                id
            )
        }
    }

    /**
     * Runs only when the account exists and is not already a favorite, so addToConnection passed
     * to changeFavorite is always true here.
     */
    fun addToConnection(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            if (participant.account?.isFavorite != true) {
                participant.account?.run {
                    changeFavorite(
                        addToConnection = !this.isFavorite,
                        repository = AppDelegate.instance.updateRepository
                    )
                }
            }
        }
    }

    /**
     * Same guards as the assign methods: no account or no socketService means no request is sent.
     */
    fun kick(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            participant.account?.run {
                AppDelegate.instance.socketService?.sendKickRequest(
                    participant.chatUser.correspondentId,
                    account = id
                )
            }
        }
    }

    /**
     * The menu depends on userAccountRole, so it reflects the role from the last completed
     * update(). An Admin always gets AssignAdmin, plus AssignParticipant for a Moderator target or
     * AssignModerator for a User target. ReadOnly and Kick appear only when an Admin or Moderator
     * views a User.
     */
    fun showActionMenu(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.Default) {
                val listInt = arrayListOf<ParticipantAction>()
                if (userAccountRole.value == ChatAccountRole.Admin) {
                    listInt.add(ParticipantAction.AssignAdmin)
                    when (participant.chatUser.role) {
                        ChatAccountRole.Moderator -> ParticipantAction.AssignParticipant
                        ChatAccountRole.User -> ParticipantAction.AssignModerator
                        else -> null
                    }?.let {
                        listInt.add(it)
                    }
                }
                if ((userAccountRole.value == ChatAccountRole.Admin || userAccountRole.value == ChatAccountRole.Moderator) && participant.chatUser.role == ChatAccountRole.User) {
                    listInt.add(ParticipantAction.ReadOnly)
                }
                // Example: a Moderator viewing a User who is already a favorite gets ReadOnly,
                // ViewProfile, SendMessage, Divider, Kick.
                listInt.add(ParticipantAction.ViewProfile)
                if (participant.account?.isFavorite != true) {
                    listInt.add(ParticipantAction.Connection)
                }
                listInt.add(ParticipantAction.SendMessage)
                if ((userAccountRole.value == ChatAccountRole.Admin || userAccountRole.value == ChatAccountRole.Moderator) && participant.chatUser.role == ChatAccountRole.User) {
                    listInt.add(ParticipantAction.Divider)
                    listInt.add(ParticipantAction.Kick)
                }
                listInt
            }
            // The participant travels with the action list, so the handler knows which participant
            // the chosen action applies to.
            _actionMenuList.value = SingleEventInfo(ActionContainer(participant, list))
        }
    }
}
