/*
 * Holds a profile's item in a state flow that starts with the constructor value and, once
 * startRequestData runs, is replaced by each non-null item from requestObject. The item is
 * combined with the app-wide user account, config and scanned account id list into buttonHelper. A
 * three-state flag tracks whether categories are expanded. Each color time signature is passed to
 * updateColors, and changeFavorite flips the current item's favorite flag through the update
 * repository.
 */
package com.teldelor.demo.profile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel base for any profile view where [FavoriteInterface] interface was used
 *
 * This ViewModel provides [repository] interface to DB with special methods ([changeFavorite] and [requestObject])
 *
 */
abstract class FavoriteProfileViewModel<T: FavoriteInterface>(param: T): ViewModel() {
    companion object {
        internal val TAG = FavoriteProfileViewModel::class.java.simpleName
    }
    protected var colorLastTime = 0L
    protected val _favoriteObject = MutableStateFlow(param)
    val favoriteObject : StateFlow<T> = _favoriteObject.asStateFlow()
    /**
     * Stays null until combine in init first emits, which needs every one of its four sources to
     * have emitted at least once.
     */
    internal val _buttonHelper = MutableStateFlow<ActionButtonHelper<T>?>(null)
    val buttonHelper = _buttonHelper.asStateFlow()
    data class ActionButtonHelper<H: FavoriteInterface>(
        val user: UserAccount?,
        val config: Config?,
        val excluded: List<Long>,
        val item: H?)
    /**
     * Starts as None; toggling never leaves None, so only updateExpandedState(true) makes the
     * section toggleable.
     */
    private val _categoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val categoriesExpandedState = _categoriesExpandedState.asStateFlow()

    init {
        viewModelScope.launch {
            // Without a scannedListManager, a flow emitting a single null stands in so combine can
            // still emit; that null becomes an empty excluded list below.
            val scanFlow = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                ?: flow<List<Long>?> { emit(null) }

            // The four-flow combine passes values as an array in argument order (user, config,
            // item, scan list), and the indexes below depend on that order.
            combine(AppDelegate.instance.userAccountState,
                AppDelegate.instance.configLiveData, favoriteObject, scanFlow) { items ->
                Log.v(TAG,"combine: ${items.size}")
                val user = items.firstOrNull() as UserAccount?
                val config = items.getOrNull(1) as Config?
                val excludeAccountList = items.getOrNull(3) as List<Long>? ?: listOf()
                val input = items.getOrNull(2) as? T
                _buttonHelper.value = ActionButtonHelper(user,
                    config = config, excluded = excludeAccountList, input)
            }.launchIn(this)
        }
    }

    fun toggleExpandedState() {
        // Flips Expanded and Collapsed, for example Collapsed becomes Expanded, while None stays
        // None.
        _categoriesExpandedState.value = when(_categoriesExpandedState.value) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    /**
     * Passing true only lifts None to Collapsed, so an existing Expanded or Collapsed choice is
     * kept; passing false resets any state to None.
     */
    fun updateExpandedState(expanded: Boolean) {
        val current = _categoriesExpandedState.value
        if (expanded) {
            if (current == TagsExpandState.None) {
                _categoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _categoriesExpandedState.value = TagsExpandState.None
        }
    }

    /**
     * Changes favorite state of [T]
     */
    open fun changeFavorite() {
        viewModelScope.launch {
            // Reads the item current when the coroutine runs and asks it to store the negated
            // isFavorite.
            favoriteObject.value.let {
                it.changeFavorite(
                    !it.isFavorite,
                    AppDelegate.instance.getUpdateRepository())
            }
        }
    }

    /**
     * Request [Flow] of [T] type
     */
    abstract fun requestObject(): Flow<T>

    abstract fun updateColors(colorTime: Long)

    /**
     * Database access repository
     */
    open val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    /**
     * If you want to be aware of any ui updates on collected object
     * [requestObject] call this method for every new object
     */
    open fun onItemCollected(item: T) { }

    /**
     * Start data collecting of [T] type
     */
    open fun startRequestData() {
        // Both collectors are children of one coroutine in viewModelScope, so they stop when the
        // ViewModel is cleared; each call starts another pair.
        viewModelScope.launch {

            AppDelegate.instance.colorTimeSignature
                .onEach { updateColors(it) }
                .launchIn(this)

            // flowOn moves only the upstream of requestObject to IO, while onEach runs in
            // viewModelScope's main dispatcher.
            requestObject()
                .flowOn(Dispatchers.IO)
                .onEach { item->
                    item?.let {
                        // Updating favoriteObject also re-triggers the combine in init, so
                        // buttonHelper is rebuilt around the new item.
                        _favoriteObject.value = it
                        onItemCollected(it)
                    }
                }
                .launchIn(this)
        }
    }
}
