/*
 * Turns a scanned barcode into one of three outcomes: a deep-link target, a scan emitted for
 * confirmation, or an error. The factory builds the view model from the app's current event and
 * user, plus two flags read from the intent. handleBarcode first resolves the raw value to an
 * account through personFromJson, which tries a database lookup and then a comma-separated decode.
 * It then checks web URLs for a deep link and builds a ScanEntity. Depending on the mode, the scan
 * is either emitted straight away or saved first and emitted with the stored copy. Errors are
 * published on scanError as a string resource id, where -1 means no error.
 */
package com.teldelor.demo.barcode.capture

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.webkit.URLUtil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.libraries.utils.extension.weak
import com.google.android.gms.vision.barcode.Barcode
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BarcodeCaptureViewModel(
    private val event: Long,
    private val placeId: Long,
    private val user: Long,
    private val token: String,
    private val isLeadCaptureMode: Boolean,
    val onlyScanMode: Boolean
): ViewModel() {

    class ViewModelFactory(private val intent: Intent?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model is built only when both an event and a user are present; otherwise
            // viewModel stays null and the factory ends by throwing IllegalStateException.
            val viewModel = AppDelegate.getInstance().event?.let { event ->
                AppDelegate.getInstance().user?.let { user ->
                    val leadCaptureMode = intent?.getBooleanExtra("leadcapture.mode", false) ?: false
                    val onlyScanMode = intent?.getBooleanExtra("only.scan.mode", false) ?: false
                    BarcodeCaptureViewModel(event.id, event.placeId, user.accountId, user.token, leadCaptureMode, onlyScanMode)
                }
            }
            viewModel?.let {
                // The requested class is checked only after construction, so a mismatched class
                // throws IllegalArgumentException.
                if (!modelClass.isAssignableFrom(BarcodeCaptureViewModel::class.java))
                    throw IllegalArgumentException("ViewModel Not Found")
                return it as T
            }
            throw IllegalStateException("Missed event, user info")
        }
    }

    /**
     * This getter re-reads dbRepository on every access, whereas updateRepository is fetched once
     * on first use and then kept.
     */
    private val repository: DbRepository?
        get() = AppDelegate.getInstance().dbRepository
    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.getInstance().updateRepository
    }


    private val _scanToConfirm: MutableLiveData<SingleEventInfo<ScanAccountDbModel>> = MutableLiveData()
    val scanToConfirm: LiveData<SingleEventInfo<ScanAccountDbModel>>
        get() = _scanToConfirm


    /**
     * Holds a string resource id; -1 means no error, and it is the same value clearError writes
     * back.
     */
    private val _scanError = MutableStateFlow<Int>(-1)
    val scanError = _scanError.asStateFlow()

    private val _deeplinkTargetResult = MutableStateFlow<DeepLinkTarget?>(null)
    val deeplinkTargetResult = _deeplinkTargetResult.asStateFlow()


    /**
     * Returns the account together with the code that matched it. The whole string is tried as a
     * barcode first. Failing that, it is split on commas and each part is URL-decoded and trimmed;
     * a part that fails to decode is recorded and dropped. A single part is looked up as a
     * barcode. Several parts go to Account.fromBarcode, for example "12,Ann" gives two parts. The
     * result is then looked up by id, else by its barCode parsed as a Long. If both fail, the
     * parsed model itself is stored and returned.
     */
    private suspend fun personFromJson(decodedString: String): Pair<Account?, String?> {
        withContext(Dispatchers.IO) {
            repository?.accountByBarcode(decodedString)
        }?.let {
            return Pair(it, decodedString)
        }


        val lines = decodedString.split(",").mapNotNull {
            try {
                return@mapNotNull Uri.decode(it).trim()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return@mapNotNull null
        }
        // Stays null unless the single-part path or the numeric-barCode path runs; the caller then
        // falls back to the raw code.
        var barCode: String? = null
        val account = when (lines.size) {
            0 -> null
            1 -> {
                barCode = lines.single()
                withContext(Dispatchers.IO) { repository?.accountByBarcode(barCode!!) }
            }
            else -> Account.fromBarcode(lines)?.let { model ->
                "personFromJson# Account.fromBarcode# model $model"
                withContext(Dispatchers.IO) { repository?.account(model.id) }
                    ?: model.account.barCode?.toLong()?.let { barcode ->
                        barCode = barcode.toString()
                        withContext(Dispatchers.IO) { repository?.accountByBarcode(barcode.toString()) }
                    }
                    ?: model.also { updateRepository?.store(it) }
            }
        }
        return Pair(account, barCode)
    }

    private suspend fun handleQRCode(barcode: String): Pair<String, Account?> = withContext(Dispatchers.Default) {
        var code = barcode
        val person = try {
            personFromJson(code).first ?: Account.fromExternalCode(code)?.let { barCodeModel ->
                // get account by barcode from db
                barCodeModel.account.extBarcode?.let { extBarcode ->
                    code = extBarcode
                    withContext(Dispatchers.IO) { repository?.accountByBarcode(extBarcode) }
                } ?: Account(barCodeModel.account, null)
            }
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        Pair(code, person)
    }

    fun handleBarcode(barcode: Barcode, fileName: String? = null) {
        viewModelScope.launch {
            // An empty raw value deletes the stored scan image, sets the wrong-code error and ends
            // the coroutine before any lookup.
            val code = with(barcode.rawValue) {
                if (isEmpty()) {
                    AppDelegate.getInstance().scanStoreManager.removeScanImage(fileName)
                    _scanError.value = R.string.wrong_qr_code
                    return@launch
                }
                return@with this
            }

            // A NumberFormatException from the id or barcode parsing is treated the same as
            // finding no account.
            val (person, realCode) = try {
                personFromJson(code)
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Pair(null, null)
            }
            var scanCode = realCode?.let{ realCode } ?: code

            // A deep link is considered only when no account was found and the code passes both
            // URLUtil and the WEB_URL pattern.
            val deepLinkQRTarget = if (person != null || !URLUtil.isValidUrl(scanCode) || !Patterns.WEB_URL.matcher(scanCode).matches()) null
                else DeepLinkHelper.indexQR(Uri.parse(scanCode))

            deepLinkQRTarget?.let {
                _deeplinkTargetResult.value = it
                return@launch
            }


            // Falls back to an external code. If it carries an extBarcode, scanCode is replaced by
            // it and looked up; otherwise the parsed account is wrapped with a null second
            // argument.
            val account = person ?: Account.fromExternalCode(scanCode)?.run {
                account.extBarcode?.let {
                    scanCode = it
                    withContext(Dispatchers.IO) { repository?.accountByBarcode(scanCode) }
                } ?: Account(account, null)
            }
            // A missing account is recorded as id -1L, and uuid is set to the same fileName used
            // for file.
            val scan = ScanEntity(
                event,
                place = placeId,
                user = user,
                token = token,
                time = ZonedDateTime.now(),
                account = account?.id ?: -1L,
                barcode = scanCode,
                file = fileName
            ).apply { uuid = fileName }
            val data = ScanAccountDbModel(scan, account, listOf())
            // A null or negative id falls through to the wrong-code error at the end.
            if ((account?.id ?: -1L) >= 0L) {
                when {
                    // In either of these modes the scan is not saved here; it is only emitted for
                    // confirmation.
                    onlyScanMode || isLeadCaptureMode -> {
                        _scanToConfirm.value = SingleEventInfo(data)
                    }
                    else -> {
                        // the storage callback holds only a weak reference to the view model
                        val weakSelf by weak(this@BarcodeCaptureViewModel)
                        // The scan is saved first, and the callback emits the copy returned by
                        // storage. If the view model has already been collected, the result is
                        // dropped. Relaunching in viewModelScope sets the LiveData on its main
                        // dispatcher.
                        AppDelegate.getInstance().scanStoreManager.saveScan(
                            data.scan,
                            listOf()
                        ) { scan ->
                            data.copy(scan = scan).let { updatedModel ->
                                weakSelf?.apply {
                                    viewModelScope.launch {
                                        _scanToConfirm.value = SingleEventInfo(updatedModel)
                                    }
                                }
                            }
                        }
                    }
                }
                return@launch
            }
            _scanError.value = R.string.wrong_qr_code
        }
    }

    /**
     * Resets to -1 so that observers treat the state as error-free again.
     */
    fun clearError() { _scanError.value = -1 }

    companion object {
        private val TAG = BarcodeCaptureViewModel::class.java.simpleName
    }
}
