/*
 * Holds one exhibitor account as the favourite object, and through requestObject supplies a
 * database flow for that account keyed by its exhibitor id. Each account passed to onItemCollected
 * updates the tags state, the expanded state and the custom fields. The factory rebuilds the
 * constructor arguments from the extras that showExhibitorProfile puts on the intent. The custom
 * block manager is given favoriteObject, so it works on the same account.
 */
package com.teldelor.demo.exhibitor.profile

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/** An exhibitor's profile: the account kept fresh from the database, its custom fields and tags. */
class ExhibitorProfileViewModel(
    account: Account,
    val fromBrand: Long?,
    val fromProduct: Long?,
    val deepLinkContent: DeepLinkTarget?,
) : FavoriteProfileViewModel<Account>(account) {

    class ViewModelFactory(activity: ExhibitorProfileActivity) : ProfileViewModelFactory<Account, ExhibitorProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<Account>): ExhibitorProfileViewModel {
            // Throws when the intent lacks the account extra.
            val account = activity.intent?.getParcelableExtra<Account>(ExhibitorProfileActivity.TAG_EXHIBITOR)
                ?: throw IllegalArgumentException("ViewModel Not Found")
            return ExhibitorProfileViewModel(
                account,
                activity.intent?.getLongOptional(ExhibitorProfileActivity.TAG_FROM_BRAND),
                activity.intent?.getLongOptional(ExhibitorProfileActivity.TAG_FROM_PRODUCT),
                activity.intent?.getParcelableExtra(ExhibitorProfileActivity.TAG_DEEPLINK_CONTENT)
            )
        }
    }

    val customBlockManager = CustomBlockManager(viewModelScope, favoriteObject, null)

    /**
     * Stays None until an account with tags is collected.
     */
    private val _isTagsExpanded = MutableStateFlow(TagsExpandState.None)
    val isTagsExpanded = _isTagsExpanded.asStateFlow()

    fun toggleTagsExpanded() {
        // None stays None, so a tap cannot reveal tags the account lacks.
        _isTagsExpanded.value = when (_isTagsExpanded.value) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    override fun requestObject(): Flow<Account> =
        favoriteObject.value.exhibitor?.exhibitor?.id?.let { repository?.exhibitor(it) } ?: flow { }

    override fun onItemCollected(item: Account) {
        // If the tags are gone the state resets to None, and tags appearing from None start
        // Collapsed; otherwise the user's choice survives refreshes, e.g. Expanded stays Expanded
        // across an update that still has tags.
        _isTagsExpanded.value = when {
            item.exhibitor?.tags.isNullOrEmpty() -> TagsExpandState.None
            _isTagsExpanded.value == TagsExpandState.None -> TagsExpandState.Collapsed
            else -> _isTagsExpanded.value
        }
        updateExpandedState(!item.categories.isNullOrEmpty())
        customBlockManager.updateCustomFields()
    }

    override fun updateColors(colorTime: Long) {
        // Only records the colour time.
        colorLastTime = colorTime
    }
}
