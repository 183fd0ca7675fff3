/*
 * Loads the account behind a scanned code and exposes it to a dialog as LiveData. The factory
 * takes the scan from the dialog's "barcode" argument, and init starts the lookup at once. The
 * lookup reads the local database by barcode first. Only on a miss does it call the network, store
 * the returned entity and reread it from the database by id. Errors arrive as one-shot events, and
 * progress turns false when a lookup attempt finishes.
 */
package com.teldelor.demo.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScannedPersonViewModel(
    private val scanContainer: ScanAccountDbModel
) : ViewModel() {

    private val _error = MutableLiveData<SingleEventInfo<String>>()
    val error: LiveData<SingleEventInfo<String>> get() = _error

    /**
     * Starts true so the dialog shows loading until the lookup in init reports back.
     */
    private val _progress = MutableLiveData(true)
    val progress = _progress as LiveData<Boolean>

    private val _visitor = MutableLiveData<Account>()
    val visitor: LiveData<Account> = _visitor

    private val updateRepository by lazy { AppDelegate.instance.getUpdateRepository() }

    init {
        requestPerson()
    }

    class ViewModelFactory(
        private val fragment: ScannedPersonDialog?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Fails with IllegalArgumentException when the dialog is null or lacks the parcel,
            // before the class is checked.
            val scan: ScanAccountDbModel = fragment?.arguments?.getParcelable("barcode")
                ?: throw IllegalArgumentException("Missed scan")
            if (modelClass.isAssignableFrom(ScannedPersonViewModel::class.java)) {
                return ScannedPersonViewModel(scan) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    fun getScanContainer(): ScanAccountDbModel {
        return scanContainer
    }

    private fun getRepository(): DbRepository? {
        return AppDelegate.instance.getDbRepository()
    }

    private fun requestPerson() {
        viewModelScope.launch {
            // Without a barcode the coroutine ends here, so neither the database nor the network
            // is queried.
            val barcode = scanContainer.scan.barcode ?: return@launch

            // A database hit is published directly and skips the network request.
            withContext(Dispatchers.IO) {
                getRepository()?.accountByBarcode(barcode)
            }?.let {
                _visitor.value = it
                _progress.value = false
                return@launch
            }

            // A null result, from a loading status or a success without data, clears progress and
            // posts no error.
            val requested = requestAccountIfEmpty() ?: run {
                _progress.value = false
                return@launch
            }
            // The visitor is the database's Account reloaded by id after storing, not the network
            // entity. If that read finds nothing, the visitor stays unset.
            requested.first?.let { accountEntity ->
                withContext(Dispatchers.IO) {
                    getRepository()?.account(id = accountEntity.id)
                }?.let {
                    _visitor.value = it
                }
            }
            requested.second?.let {
                _error.value = SingleEventInfo<String>(it)
            }
            _progress.value = false
        }
    }

    /**
     * Returns null, or a pair with only one side set: the stored entity or an error message.
     */
    private suspend fun requestAccountIfEmpty(): Pair<AccountEntity?, String?>? = withContext(Dispatchers.IO) {
        val retrofit = ApiRequest.retrofitAuthorized
        val service = retrofit.create(ApiRequest.ApiService::class.java)
        val result = ApiServiceRepository(service).run {
            scanContainer.scan.let {
                // A non-empty barcode or an account of -1 or less selects the barcode query. For
                // example, barcode "" with account 42 queries by id 42, while barcode "" with
                // account -1 sends an empty barcode.
                if (it.barcode?.isNotEmpty() == true || it.account <= -1) {
                    personByBarcode(it.barcode.orEmpty())
                } else {
                    personById(it.account)
                }
            }
        }

        when (val status = result.status) {
            Resource.Status.Loading -> null
            is Resource.Status.Error -> {
                Pair<AccountEntity?, String?>(null, status.error.message)
            }
            Resource.Status.Success -> {
                val accountEntity: AccountEntity = result.data ?: return@withContext null
                // An entity carrying its own error becomes an error message and is not stored.
                accountEntity.error?.let {
                    return@withContext Pair(null, it.message)
                }

                // Stored before returning so requestPerson can read it back by id. This is skipped
                // if no update repository exists.
                updateRepository?.store(accountEntity)
                Pair(accountEntity, null)
            }
        }
    }
}
