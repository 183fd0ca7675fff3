/*
 * Holds a speaker's profile state on top of the favourite-profile base. It keeps the account it
 * was opened with and two expand toggles exposed as read-only state flows. The source session and
 * the moderator flag come from the launching intent through the factory. requestObject reloads the
 * account by its id from the repository.
 */
package com.teldelor.demo.session.viewmodel

import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/**
 * A speaker or moderator: his account, favourite state, the expanded state of his biography and
 * matchmaking answers, and the session he was opened from.
 */
class SpeakerProfileViewModel(
    account: Account,
    val fromSession: Long?,
    val isModerator: Boolean
) : FavoriteProfileViewModel<Account>(account) {

    private val _infoExpanded = MutableStateFlow(false)
    val infoExpanded = _infoExpanded.asStateFlow()

    private val _matchmakingInfoExpanded = MutableStateFlow(false)
    val matchmakingInfoExpanded = _matchmakingInfoExpanded.asStateFlow()

    override fun requestObject(): Flow<Account> = flow {
        // Emits at most once. With no repository, or no account found, the flow completes without
        // emitting.
        repository?.getAccount(favoriteObject.value.id)?.let { emit(it) }
    }

    override fun updateColors(colorTime: Long) {
        // Only records the colour time; nothing is recoloured here.
        colorLastTime = colorTime
    }

    fun updateInfoExpand() {
        // Each call flips the flag, so two calls restore it.
        _infoExpanded.value = !_infoExpanded.value
    }

    fun updateMatchmakingInfoExpand() {
        _matchmakingInfoExpanded.value = !_matchmakingInfoExpanded.value
    }

    class ViewModelFactory(activity: SpeakerProfileActivity) :
        ProfileViewModelFactory<Account, SpeakerProfileViewModel>(activity) {

        override fun listViewModel(activity: BaseProfileActivity<Account>): SpeakerProfileViewModel {
            val account = activity.intent?.getParcelableExtra<Account>(SpeakerProfileActivity.KEY_SPEAKER)
            // Without a KEY_SPEAKER account, the factory throws IllegalArgumentException with this
            // message.
            requireNotNull(account) { "ViewModel Not Found" }
            return SpeakerProfileViewModel(
                account = account,
                fromSession = activity.intent?.getLongOptional(SpeakerProfileActivity.KEY_FROM_SESSION),
                isModerator = activity.intent?.getBooleanExtra(SpeakerProfileActivity.KEY_MODERATOR, false) ?: false
            )
        }
    }
}
