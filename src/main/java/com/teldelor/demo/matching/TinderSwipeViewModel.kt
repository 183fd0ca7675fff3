/*
 * Loads a list of accounts from the local database repository and turns it into a stack of swipe
 * cards. The repository callback in requestList stores the raw list and resets the top index, and
 * prepareList then keeps only the accounts whose profile the current permissions allow and sorts
 * them by rank, highest first. The cards and the button state are exposed as LiveData, and each
 * swipe reports a decision for the top card and advances topIndex. Permissions are read once at
 * init and refreshed from the config stream, which re-filters the list once it has loaded.
 */
package com.teldelor.demo.matching

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.demo.tools.repository.BMRequestRepository
import com.teldelor.demo.tools.repository.BMRequestRepositoryImpl
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TinderSwipeViewModel : ViewModel() {
    private var sourceList: List<BMAccount>? = null

    /**
     * Position of the card on top within items. Only onCardSwiped moves it forward, and
     * requestList resets it to 0.
     */
    var topIndex = 0
        private set(value) {
            field = value

            // No card at the new position: lock the swipe buttons
            if (_items.value?.indices?.contains(value) != true) {
                // The setter can run on Dispatchers.Default from onCardSwiped, so the LiveData
                // write is posted through viewModelScope, which runs on the main thread.
                viewModelScope.launch {
                    _enableButtons.value = false
                }
            }
        }

    private val _items: MutableLiveData<List<BMAccount>> = MutableLiveData()
    private val _enableButtons: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _itemsReady: MutableLiveData<Boolean> = MutableLiveData()

    val enableButtons
        get() = _enableButtons as LiveData<Boolean>

    val items
        get() = _items as LiveData<List<BMAccount>>

    val itemsReady
        get() = _itemsReady as LiveData<Boolean>


    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }
    private val bmRepository: BMRequestRepository? by lazy { if(AppDelegate.instance.dbRoom.isOpen) BMRequestRepositoryImpl(AppDelegate.instance.dbRoom) else null }

    private var permissionSource: List<PermissionItem>? = null

    init {
        permissionSource = AppDelegate.instance.config?.userPermissions

        requestList()
    }

    /**
     * Null when the list is unset or the index is past its end, for example topIndex 3 with three
     * cards.
     */
    val topItem: BMAccount?
        get() {
            return _items.value?.let {
                it.getOrNull(topIndex)
            }
        }

    /**
     * Takes copies of the list and permissions before moving the filtering and sorting to
     * Dispatchers.Default. A null source list yields an empty card list, which leaves the buttons
     * disabled.
     */
    fun prepareList() {
        viewModelScope.launch {
            val list = sourceList
            val permissions = permissionSource
            _items.value = withContext(Dispatchers.Default) {
                list?.filter {
                    it.account?.isEnableViewProfile(permissions) == true
                }?.sortedByDescending { it.bm.rank }
            } ?: emptyList()

            _enableButtons.value = _items.value?.isNotEmpty() == true
        }
    }

    fun onCardSwiped(confirmed: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Locking on the view model makes each swipe read its card and advance the index
                // as one step, so two quick swipes cannot land on the same card.
                synchronized(this@TinderSwipeViewModel) {
                    topItem?.let {
                        val id = it.account?.account?.id
                        if (id != null) {
                            updateRepository?.matchingRelevantRequest(id, confirmed)

                            if (confirmed) {
                                // Only a card that is not already a favorite gets toggled, so
                                // confirming always leaves the account as a favorite and never
                                // removes one.
                                if(topItem?.account?.isFavorite != true) {
                                    topItem?.account?.apply {
                                        changeFavorite(!this.isFavorite, AppDelegate.instance.updateRepository)
                                    }
                                }
                            }
                        }
                    }

                    // Advances even when there is no card or no account id, which moves past the
                    // card without reporting it.
                    topIndex++
                }
            }
        }
    }

    fun requestList() {
        viewModelScope.launch {
            val weakSelf by this@TinderSwipeViewModel.weak()
            bmRepository?.bmAccountList { success, bmList ->
                topIndex = 0
                sourceList = bmList

                // The list is prepared and readiness is reported only while the weak reference to
                // this view model still resolves.
                weakSelf?.run {
                    prepareList()
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            _itemsReady.value = success
                        }
                    }
                }
            }

            // When the config changes, the permissions are replaced, and the cards are re-filtered
            // only after a list has arrived.
            AppDelegate.instance.configLiveData.onEach {
                permissionSource = it?.userPermissions

                if (sourceList != null) prepareList()
            }.launchIn(this)
        }
    }
}
