package com.teldelor.demo.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.flow.filterNotNull

/**
 * Base of the profile screens of a [FavoriteInterface] object: the action buttons follow the
 * view model's [FavoriteProfileViewModel.buttonHelper].
 */
abstract class BaseProfileActivity<M : FavoriteInterface> : BaseCheckAuthActivity(), AnalyticsTimingInfoInterface {

    abstract val viewModel: FavoriteProfileViewModel<M>

    abstract fun updateVisibleActionButtons(account: UserAccount?, config: Config?, favoriteIdsExcluded: List<Long>, favoriteObject: M?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // collected once the subclass's onCreate has made its views
        lifecycleScope.launchWhenCreated {
            viewModel.buttonHelper.filterNotNull().collect { updateVisibleActionButtons(it.user, it.config, it.excluded, it.item) }
        }
    }
}

/**
 * The profile view model, built by a [ProfileViewModelFactory] on first use.
 */
inline fun <reified VM : FavoriteProfileViewModel<*>> BaseProfileActivity<*>.profileViewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = viewModels(factoryProducer = factoryProducer)
