/*
 * Backs a product profile screen by turning one product record into screen state: its exhibitor
 * account, which exhibitor actions are enabled, a sorted list of labelled custom fields, and a
 * one-shot content event when the screen was opened from a deep link. The nested factory builds it
 * from intent extras. The deep-link lookup starts at construction, while startRequestData, after
 * the base class work, starts collectors in viewModelScope for the exhibitor, the product, the
 * color signature and the app config. The product collector and the config collector both write
 * the exhibitor permissions, so whichever emits last decides them. The product collector and the
 * color collector both feed custom-field rebuilds through one shared ControlledRunner.
 */
package com.teldelor.demo.products

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionValue
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class ProductProfileViewModel(
    productId: ProductDbModel,
    val fromExhibitor: Long?,
    val fromBrand: Long?,
    val deepLinkContent: DeepLinkTarget?
): FavoriteProfileViewModel<ProductDbModel>(productId) {
    class ViewModelFactory(activity: ProductProfileActivity): ProfileViewModelFactory<ProductDbModel, ProductProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<ProductDbModel>): ProductProfileViewModel {
            // A missing product extra ends creation with an exception, while the exhibitor, brand
            // and deep-link extras may be absent and stay null.
            val product = activity.intent?.getParcelableExtra<ProductDbModel>(ProductProfileActivity.TAG_PRODUCT) ?: throw IllegalArgumentException("ViewModel Not Found")
            val fromExhibitor = activity.intent?.getLongOptional(ProductProfileActivity.TAG_FROM_EXHIBITOR)
            val fromBrand = activity.intent?.getLongOptional(ProductProfileActivity.TAG_FROM_BRAND)
            val deepLinkContent = activity.intent?.getParcelableExtra<DeepLinkTarget>(ProductProfileActivity.TAG_DEEPLINK_CONTENT)
            return ProductProfileViewModel(
                product,
                fromExhibitor,
                fromBrand,
                deepLinkContent
            )
        }
    }

    companion object {
        private val TAG = ProductProfileViewModel::class.java.simpleName
    }
    /**
     * Reads the base class's favoriteObject each time, so after a refresh this returns the latest
     * product rather than the constructor argument.
     */
    val product: ProductDbModel get() = favoriteObject.value

    private var customFieldsSource: List<CustomFieldProductEntity>? = null
    private val _exhibitor = MutableLiveData<Account>()
    val exhibitor: LiveData<Account> = _exhibitor

    /**
     * Seeded from whatever config is loaded at construction and replaced by the config collector;
     * while null, the product collector leaves the permissions unchanged.
     */
    private var permissionsSource: List<PermissionItem>? = AppDelegate.instance.config?.userPermissions
    private val _enableExhibitorActions = MutableStateFlow(PermissionValue())
    val enableExhibitorActions = _enableExhibitorActions.asStateFlow()

    private val _customFields = MutableStateFlow<List<FilterItemWrapper<Pair<String, String>>>?>(null)
    val customFields = _customFields.asStateFlow()
    private val controlled = ControlledRunner<List<FilterItemWrapper<Pair<String, String>>>>()
    /**
     * Starts at creation time, so only color signatures newer than the view model trigger a
     * rebuild.
     */
    private var lastColorTime: Long = System.currentTimeMillis()

    private val _downloadContentInfo = MutableLiveData<SingleEventInfo<ContentDetail>>()
    val downloadContentInfo: LiveData<SingleEventInfo<ContentDetail>> = _downloadContentInfo

    init {
        viewModelScope.launch {
            deepLinkContent?.let { target ->
                val contentMedia = withContext(Dispatchers.IO) {
                    // Only ContentMedia targets are looked up, off the main thread. A null
                    // repository or an unknown id posts no event and sends no analytics.
                    when (target.target) {
                        DeepLinkTarget.TargetType.ContentMedia -> repository?.contentMediaById(target.id)
                        else -> null
                    }
                }
                if (contentMedia != null) {
                    _downloadContentInfo.value = SingleEventInfo(contentMedia)
                    AppDelegate.instance.analyticManager.sendAnalytics(target.analyticDataScan)
                }
            }
        }
    }

    /**
     * Without a repository this is an empty flow, so the product is never refreshed.
     */
    override fun requestObject(): Flow<ProductDbModel> = repository?.product(product.id) ?: flow { }

    override fun startRequestData() {
        super.startRequestData()
        viewModelScope.launch {
            // The exhibitor collector is launched in this coroutine, a child of viewModelScope, so
            // it stops when the view model is cleared.
            product.product.exhibitor?.let { exhibitorId ->
                repository?.exhibitor(exhibitorId)?.onEach {
                    _exhibitor.value = it
                }?.launchIn(this)
            }

            // Recomputes the permissions on every product emission. Profile access depends only on
            // the permission check, meeting ignores the messaging flag, and messaging also needs
            // that flag. A scanned exhibitor enables meeting, and messaging when the flag is on.
            favoriteObject.onEach {
                Log.d(TAG, "profile 0: ${it.exhibitor?.roles}, ${it.exhibitor?.category?.id}, ${it.exhibitor?.account?.category}")
                val permissions = permissionsSource
                if (permissions != null) {
                    val isEnableMessaging = AppDelegate.instance.config?.isEnableMessaging ?: false
                    val profile = it.exhibitor?.run {
                        isEnableViewProfile(permissions)
                    } ?: false
                    val scanned = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value
                    // Scan state is matched on the account id, as in the config observer.
                    val isScanned = scanned?.contains(it.exhibitor?.accountId) ?: false
                    val meet = it.exhibitor?.run {
                        isScanned || isEnableMeeting(permissions)
                    } == true
                    val mess = if (isEnableMessaging) {
                        it.exhibitor?.run {
                            isScanned || isEnableSendMessage(permissions)
                        } == true
                    } else false
                    Log.d(TAG, "profile 1: $profile, meet: $meet, mess: $mess")
                    _enableExhibitorActions.value = PermissionValue(
                        meet,
                        mess,
                        profile
                    )
                }

                // Every product emission replaces the raw fields and starts a fresh rebuild.
                customFieldsSource = it.customFields
                updateCustomFields()
            }.launchIn(this)

            AppDelegate.instance.colorTimeSignature.onEach { timestamp ->
                if (timestamp > lastColorTime) {
                    lastColorTime = timestamp
                    updateCustomFields()
                }
            }.launchIn(this)

            AppDelegate.instance.configLiveData.onEach { config ->
                if (config != null) {
                    permissionsSource = config.userPermissions
                    Log.d(TAG, "profile 2: $permissionsSource")
                    // Uses the current product value rather than an emitted one. Here a scan also
                    // grants the profile, and meeting and messaging both need the messaging flag.
                    product.exhibitor?.let { exhibitor ->
                        val permissions = permissionsSource
                        val scanned = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value
                        val isScanned = scanned?.contains(exhibitor.accountId) ?: false
                        val profile = isScanned || exhibitor.isEnableViewProfile(permissions)
                        val meet = config.isEnableMessaging && (isScanned || exhibitor.isEnableMeeting(permissions))
                        val mess = config.isEnableMessaging && (isScanned || exhibitor.isEnableSendMessage(permissions))
                        _enableExhibitorActions.value = PermissionValue(
                            meet,
                            mess,
                            profile
                        )
                    }
                }
            }.launchIn(this)
        }
    }

    private fun updateCustomFields() {
        viewModelScope.launch {
            _customFields.value = controlled.cancelPreviousThenRun {
                // A local copy keeps one timestamp on every wrapper in this rebuild, even if the
                // field changes while the rebuild runs.
                val lastColorTime = lastColorTime

                // Groups values by field name. For example, (Size, S), (Size, M) and (Color, Red)
                // become Size to [S, M] and Color to [Red].
                val items =  HashMap<String, ArrayList<String>>().apply {
                    customFieldsSource?.forEach { customField ->
                        Log.d(TAG, customField.toString())
                        val title = customField.name
                        this.getOrPut(title) {
                            ArrayList()
                        }.add(customField.value)
                    }
                }.mapNotNull {
                    // Names without a matching profileProductFields entry, or whose entry has no
                    // title, are dropped.
                    AppDelegate.instance.config?.profileProductFields?.firstOrNull { config ->
                            config.name == it.key
                        }?.let { config ->
                            config.title?.let { field ->
                                (field to it.value.mapNotNull { path ->
                                    when {
                                        // A checkbox field shows the same fixed string for each
                                        // stored value, so two values give that string twice,
                                        // joined by a comma.
                                        config.type == ProfileFieldType.Checkbox -> EPApplication.epApp.getString(R.string.filter_checkbox_selected)
                                        // For non-country fields each value is replaced by the
                                        // name of its matching option, and values without an
                                        // option are dropped. With options S as Small and M as
                                        // Medium, [S, M] becomes "Small, Medium". Country values
                                        // pass through unchanged.
                                        !config.country -> config.options?.find { option -> option.value == path }?.name
                                        else -> path
                                    }
                                }.joinToString(", "))
                            }
                        }?.let {
                            // Placeholders default to shown when no config is loaded.
                            FilterItemWrapper(
                                it,
                                colorLastTime = lastColorTime,
                                showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
                            )
                        }
                }.sortedBy { it.item.first }
                items
            }
        }
    }

    /**
     * Colors are refreshed by the colorTimeSignature collector in startRequestData, so this
     * override does nothing.
     */
    override fun updateColors(timestamp: Long) {}

    fun changeExhibitorFavorite() {
        viewModelScope.launch {
            // Does nothing until the exhibitor collector has emitted an account. Otherwise it
            // flips that account's current favorite state through the update repository.
            exhibitor.value?.let {
                it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository)
            }
        }
    }
}
