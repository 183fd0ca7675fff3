/*
 * Loads a PDF renderer for the file path carried in a URL, builds it on the IO dispatcher and then
 * publishes it as LiveData. It also holds the page count and a current-page StateFlow that only
 * accepts positions within that count. The nested factory reads the URL from the fragment's
 * "pdf.url" argument. The renderer is cancelled when the view model is cleared.
 */
package com.teldelor.demo.content.pdf

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.EPApplication
import com.teldelor.libraries.utils.pdf.PdfRendererCore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PdfPreviewViewModel(url: String): ViewModel() {
    var pageCount: Int = 0
        private set

    private val _pdfRendererCore = MutableLiveData<PdfRendererCore>()
    val pdfRendererCore: LiveData<PdfRendererCore> = _pdfRendererCore
    private val _currentPage = MutableStateFlow(0)
    val currentPage = _currentPage.asStateFlow()

    init {
        viewModelScope.launch {
            var created: PdfRendererCore? = null
            val core = try {
                withContext(Dispatchers.IO) {
                    Uri.decode(url)?.removePrefix("file:///")?.let {
                        PdfRendererCore(EPApplication.epApp, File(it)).also { c -> created = c }
                    }
                }
            } catch (e: CancellationException) {
                // A renderer built just before cancellation never reaches the LiveData, so
                // onCleared could not cancel it; it is cancelled here instead.
                created?.cancel()
                throw e
            }
            core?.let {
                // pageCount is assigned before the LiveData value, so observers reacting to the
                // new renderer already see the right count.
                pageCount = core.pageCount
                _pdfRendererCore.value = core
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        pdfRendererCore.value?.cancel()
    }

    fun setCurrentItem(position: Int) {
        viewModelScope.launch {
            // Until the renderer loads, pageCount is 0 and the range is empty, so every position
            // is dropped; with 5 pages only 0 to 4 are accepted.
            if (position !in 0..<pageCount) return@launch
            _currentPage.value = position
        }
    }

    class ViewModelFactory(
        private var fragment: PdfPreviewDialogFragment?,
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = PdfPreviewViewModel(
                fragment?.arguments?.getString("pdf.url", null) ?: throw IllegalStateException("Missed pdf url")
            ).also {
                // The fragment reference is dropped after the first model is built, so a second
                // create call throws IllegalStateException.
                fragment = null
            }
            if (!modelClass.isAssignableFrom(PdfPreviewViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            @Suppress("UNCHECKED_CAST")
            return model as T
        }
    }

    companion object {
        private val TAG = PdfPreviewViewModel::class.java.simpleName
    }
}
