/*
 * Holds the current user's profile screen state. Init copies the loaded user into an account state
 * flow that it shares with a CustomBlockManager, checks a pending activation deep link and starts
 * a one-time sync. It then watches the app's user account stream to rebuild the contact-detail
 * rows, and watches config updates to refresh the custom fields. Each didChanged method clears one
 * force flag and reruns checkDeepLink, which posts the next required step; once no step is left,
 * it clears the link, syncs and posts Success. Category tag visibility is a small three-state
 * machine.
 */
package com.teldelor.demo.participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.AppDelegate.Companion.instance
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileViewModel : ViewModel() {

    enum class Action {
        ForcePassword,
        ForcePhoto,
        ForceMessage,
        Success,
        UpdateLogoImage
    }

    companion object {
        private val preparedFieldList : ArrayList<String> = arrayListOf(
                "first_name",
                "last_name",
                "position",
                "country",
                "city",
                "company",
                "message")
    }

    val customBlockManager: CustomBlockManager

    /**
     * Seeded once in init and handed to CustomBlockManager; nothing else in this class writes it.
     */
    private val accountState: MutableStateFlow<Account>

    private val _action: MutableLiveData<SingleEventInfo<Action>> = MutableLiveData()

    val action: LiveData<SingleEventInfo<Action>>
        get() = _action

    private val _contactDetails: MutableLiveData<List<Info>> = MutableLiveData()

    val contactDetails: LiveData<List<Info>>
        get() = _contactDetails

    private val _categoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val categoriesExpandedState = _categoriesExpandedState.asStateFlow()

    internal val updateRepository: RepositoryUpdate? by lazy {
        instance.updateRepository
    }

    init {
        // Both non-null assertions throw if no user is set or toAccount returns null, so this view
        // model can only be created once a user is loaded.
        val account = instance.user!!.toAccount()!!
        accountState = MutableStateFlow(account)
        customBlockManager = CustomBlockManager(
                viewModelScope,
                accountState,
                AppDelegate.instance.commonSettings.hideSystemCustomFields
        )

        // Runs before the observers start, so a pending forced step is posted as soon as the view
        // model exists.
        checkDeepLink()

        viewModelScope.launch {
            instance.userAccountState.onEach {
                if (it != null) {
                    preparePerson(it)
                }
            }.launchIn(this)

            instance.configLiveData.onEach {
                if (it != null) {
                    it.profileFields?.let { fields ->
                        customBlockManager.updateCustomFields(fields)
                    }
                }
            }.launchIn(this)
        }

        // When checkDeepLink reaches Success it has already called synchronisation, so init can
        // start two one-time syncs.
        synchronisation()
    }

    private fun checkDeepLink() {
        ((instance.deepLink as? DeepLinkActivation)?.activationInfo)?.apply {
            // Steps are checked in a fixed order: password, then photo, then message. For example,
            // forcePassword false and forcePhoto true posts ForcePhoto and keeps the link. Only
            // when all three flags are false is the link cleared.
            val action = if (forcePassword) {
                Action.ForcePassword
            } else if (forcePhoto) {
                Action.ForcePhoto
            } else if (forceMessage) {
                Action.ForceMessage
            } else {
                instance.deepLink = null
                synchronisation()

                Action.Success
            }
            // The value is set directly, so callers must be on the main thread.
            _action.value = SingleEventInfo(action)
        }
    }

    internal fun preparePerson(person: UserAccount) {
        // Rows are built on the Default dispatcher and published on the main thread after
        // withContext returns. Company, position, message, own categories and interest categories
        // are each added only if non-empty, in that order, so an empty profile gives an empty
        // list.
        val list = arrayListOf<Info>()
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                person.company?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.TextField, title = R.string.company, description = it))
                }
                if (!person.position.isNullOrEmpty()) list.add(Info(InfoType.TextField, title = R.string.position, description = person.position!!))
                person.account.message?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.TextField, title = R.string.message, description = it))
                }

                person.categoriesOwn?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.CategoriesOwn, categories = it))
                }
                person.categoriesInterest?.takeIf { it.isNotEmpty() }?.let {
                    list.add(Info(InfoType.CategoriesInterest, categories = it))
                }
            }
            _contactDetails.value = list
        }
    }

    fun synchronisation() {
        SynchroManagerEvent.startNowOneTime()
    }

    fun didChangedPhoto() {
        viewModelScope.launch {
            ((instance.deepLink as? DeepLinkActivation)?.activationInfo)?.forcePhoto = false
            // The photo flag is cleared first, so the checkDeepLink call below moves on to the
            // message step or to Success.
            _action.value = SingleEventInfo(Action.UpdateLogoImage)
            checkDeepLink()

            // Stores the current time in milliseconds, as a string, as the account signature. This
            // is skipped if there is no account id or no repository.
            withContext(Dispatchers.IO) {
                instance.user?.account?.account?.id?.apply {
                    updateRepository?.updateAccountSignature(
                            this,
                            System.currentTimeMillis().toString()
                    )
                }
            }
        }
    }

    fun didChangedPassword() {
        ((instance.deepLink as? DeepLinkActivation)?.activationInfo)?.forcePassword = false

        // Clearing the flag lets checkDeepLink select the next forced step.
        checkDeepLink()
    }

    fun didChangedMessage() {
        ((instance.deepLink as? DeepLinkActivation)?.activationInfo)?.forceMessage = false

        checkDeepLink()
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    fun toggleExpandedState() {
        // Toggling only swaps Collapsed and Expanded; None stays None until updateExpandedState
        // shows the tags.
        _categoriesExpandedState.value = when (_categoriesExpandedState.value) {
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    fun updateExpandedState(shouldShowTags: Boolean) {
        // Showing tags moves None to Collapsed and keeps an existing Collapsed or Expanded state;
        // hiding them always resets to None.
        if (shouldShowTags) {
            if (_categoriesExpandedState.value == TagsExpandState.None) {
                _categoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _categoriesExpandedState.value = TagsExpandState.None
        }
    }
}
