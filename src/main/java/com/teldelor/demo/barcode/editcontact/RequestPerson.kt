package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend form of `EditContactViewModel.requestPerson`.
 *
 * Lookup chain: local DB by `accountId` → local DB by barcode → server `personByBarcode`.
 * On server success the account is stored locally, the loaded scan (if any) is linked to the
 * account, and the person is requested again with the now-known id and no barcode.
 * A server error, or an account carrying an error, signals `_personNotFound`.
 */
internal suspend fun EditContactViewModel.requestPersonBody(accountId: Long, barcode: String?) {
    // Yields a locally known account id, or null when neither the id nor the barcode resolves
    // locally.
    val id = withContext(Dispatchers.IO) {
        val byId = repository?.checkAccountId(accountId)
        if (byId != null) return@withContext byId

        barcode ?: return@withContext null

        val repo = repository ?: return@withContext null
        repo.accountIdByBarcode(barcode)
    }

    // With no barcode, a null id returns without setting _personNotFound.
    if (id == null) {
        // Not found locally: ask the server by barcode, if there is one.
        barcode ?: return
        val resource = withContext(Dispatchers.IO) {
            ApiServiceRepository.apiAuthorizedRepository.personByBarcode(barcode)
        }

        when (resource.status) {
            Resource.Status.Success -> {
                val body = resource.data
                // A success without a body changes no state and signals nothing.
                if (body != null) {
                    if (body.error == null) {
                        withContext(Dispatchers.IO) { updateRepository?.db?.accountDao()?.insert(body) }

                        val scanModel = scanModel.value
                        scanModel?.scan?.let {
                            AppDelegate.getInstance().scanStoreManager
                                .updateScanAccount(it, body.id)
                        }

                        // The barcode is null here, so this call never goes back to the server. It
                        // can only resolve through the account stored above.
                        requestPerson(body.id, null)
                    } else {
                        _personNotFound.value = SingleEventInfo(true)
                    }
                }
            }

            is Resource.Status.Error -> {
                _personNotFound.value = SingleEventInfo(true)
            }

            else -> {}
        }
        return
    }

    // Only a locally resolved id reaches personObtain. Server results arrive here through the
    // recursive call.
    personObtain(id)
}
