/*
 * Exposes one account's profile details to a screen as read-only state flows, each starting at
 * null until data arrives. On construction it follows the database record for that account, and
 * every record it receives replaces the held account and recomputes the contact fields off the
 * main thread. Custom profile fields come from a CustomBlockManager built over the held account
 * flow; config updates push profile field definitions into it, and its output is mirrored into
 * matchMaking. All collectors run in viewModelScope, so they stop when the view model is cleared.
 */
package com.teldelor.demo.participant.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.profile.customblock.CustomFieldContainer
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PersonProfileInfoViewModel(
    favorite: Account
) : ViewModel() {

    private val _socialLinks = MutableStateFlow<SocialLinks?>(null)
    val socialLinks = _socialLinks.asStateFlow()

    private val _web = MutableStateFlow<String?>(null)
    val web = _web.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message = _message.asStateFlow()

    private val _ownCategories = MutableStateFlow<List<CategoryEntity>?>(null)
    val ownCategories = _ownCategories.asStateFlow()

    private val _interestCategories = MutableStateFlow<List<CategoryEntity>?>(null)
    val interestCategories = _interestCategories.asStateFlow()

    private val _company = MutableStateFlow<String?>(null)
    val company = _company.asStateFlow()

    private val _email = MutableStateFlow<String?>(null)
    val email = _email.asStateFlow()

    private val _position = MutableStateFlow<String?>(null)
    val position = _position.asStateFlow()

    private val _phone = MutableStateFlow<String?>(null)
    val phone = _phone.asStateFlow()

    private val _matchMaking = MutableStateFlow<List<CustomFieldContainer>?>(null)
    val matchMaking = _matchMaking.asStateFlow()

    private val controlledInfoList = ControlledRunner<Container>()

    private val _favoriteObject: MutableStateFlow<Account>
    val favoriteObject: StateFlow<Account>

    val customBlockManager: CustomBlockManager

    init {
        // Seeded with the passed account so favoriteObject and customBlockManager have a value
        // before the database flow emits.
        _favoriteObject = MutableStateFlow(favorite)
        favoriteObject = _favoriteObject.asStateFlow()
        // Built inside init after favoriteObject is assigned, because it reads that flow; the
        // third argument comes from app-wide common settings.
        customBlockManager = CustomBlockManager(
            viewModelScope,
            favoriteObject,
            AppDelegate.instance.commonSettings.hideSystemCustomFields
        )

        viewModelScope.launch {
            // If the repository is null, the safe calls skip this collector and the contact fields
            // stay null. Null records from the flow are ignored, so the last non-null account is
            // kept.
            AppDelegate.instance.dbRepository?.person(favorite.id)
                ?.onEach {
                    it?.let {
                        _favoriteObject.value = it
                        // Each emitted record starts a new coroutine in fillContactDetails.
                        fillContactDetails(person = it)
                    }
                }
                ?.launchIn(this)
            customBlockManager.customFields
                .onEach {
                    _matchMaking.value = it
                }
                .launchIn(this)

            // Config values with no profileFields leave the custom fields as they were.
            AppDelegate.instance.configLiveData
                .onEach { config ->
                    config?.let {
                        it.profileFields?.let { fields ->
                            customBlockManager.updateCustomFields(fields)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    private fun fillContactDetails(person: Account) {
        viewModelScope.launch {
            val config = AppDelegate.instance.config
            // Consent-gated fields show only when the app config enables GDPR and the person's own
            // gdpr flag is set. For example, config true but person false gives false, so web,
            // email, phone and position all become null while message and company still show.
            val enablePersonInfo =
                config?.isEnableGDPR == true && person.account.gdpr
            // The Container is built on Dispatchers.Default through the shared runner, and the
            // result comes back to the launching coroutine's context, where the flows are then
            // set.
            val container = controlledInfoList.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    Container(
                        socialLinks = SocialLinks.parse(person.account.socialLinks),
                        message = person.account.message?.takeIf { it.isNotEmpty() },
                        ownCategories = person.categoriesOwn,
                        interestCategories = person.categoriesInterest,
                        company = person.company?.takeIf { it.isNotEmpty() },
                        web = person.account.website?.takeIf {
                            enablePersonInfo && it.isNotEmpty()
                        },
                        email = person.account.email?.takeIf {
                            // Email needs three things: consent, a non-empty value and the visitor
                            // email switch in config. An empty string becomes null even when all
                            // switches are on.
                            enablePersonInfo
                                    && it.isNotEmpty()
                                    && AppDelegate.instance.config?.isEnableVisitorEmailShow == true
                        },
                        phone = person.account.phone?.takeIf {
                            enablePersonInfo
                                    && it.isNotEmpty()
                                    && AppDelegate.instance.config?.isEnableVisitorPhoneShow == true
                        },
                        position = person.account.position?.takeIf {
                            enablePersonInfo
                                    && it.isNotEmpty()
                                    && AppDelegate.instance.config?.isEnableVisitorPhoneShow == true
                        }
                    )
                }
            }
            _socialLinks.value = container.socialLinks
            _message.value = container.message
            _ownCategories.value = container.ownCategories
            _interestCategories.value = container.interestCategories
            _company.value = container.company
            _email.value = container.email
            _phone.value = container.phone
            _web.value = container.web
            _position.value = container.position
        }
    }

    /**
     * Only forwards to the custom block manager; any resulting change reaches the screen through
     * customFields, which init copies into matchMaking.
     */
    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    /**
     * Holds one computed snapshot of the contact fields, so they can be built off the main thread
     * and then copied into the flows.
     */
    data class Container(
        var socialLinks: SocialLinks?,
        val web: String?,
        val message: String?,
        val ownCategories: List<CategoryEntity>?,
        val interestCategories: List<CategoryEntity>?,
        val company: String?,
        val email: String?,
        val phone: String?,
        val position: String?,
    )

    /**
     * Supplies the account to the view model's constructor, which a no-argument provider could not
     * do.
     */
    class ViewModelFactory(
        private var accountParameter: Account?
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // A null account fails here before the class check, so the account error is reported
            // first when both inputs are wrong.
            val favorite =
                accountParameter ?: throw IllegalStateException("Missed account")
            // Only PersonProfileInfoViewModel or one of its supertypes is accepted; any other
            // class throws, which is what makes the unchecked cast below hold.
            if (!modelClass.isAssignableFrom(PersonProfileInfoViewModel::class.java)) {
                throw IllegalStateException("ViewModel Not Found")
            }
            return PersonProfileInfoViewModel(favorite = favorite) as T
        }
    }

    companion object {
        private val TAG: String = PersonProfileInfoViewModel::class.java.simpleName
    }
}
