/*
 * Shows a PDF file one page at a time. PdfPreviewViewModel holds the renderer and the current page
 * index. A page is drawn when the renderer arrives and each time currentPage emits, always at the
 * screen width. A tap moves the index forward and wraps to zero after the last page. newInstance
 * stores the path under "pdf.url".
 */
package com.teldelor.demo.content.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBinding
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Shows a downloaded PDF a page at a time; a tap moves to the next page, after the last to the first. */
class PdfPreviewDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "PdfPreviewDialogFragment"

        fun newInstance(url: String) = PdfPreviewDialogFragment().apply {
            arguments = bundleOf("pdf.url" to url)
        }
    }

    private val viewModel: PdfPreviewViewModel by viewModels { PdfPreviewViewModel.ViewModelFactory(this) }
    private lateinit var binding: PdfPreviewDialogLayoutBinding
    private lateinit var pageView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PdfPreviewDialogLayoutBinding.inflate(inflater, container, false)
        // The page image is added in code as the last child of the layout's root, which therefore
        // has to be a ViewGroup.
        pageView = ImageView(inflater.context).apply { adjustViewBounds = true }
        (binding.root as ViewGroup).addView(pageView)
        pageView.setOnSingleClickListener {
            // With 3 pages, taps go 0, 1, 2, 0; with no pages the index stays 0.
            viewModel.setCurrentItem(if (viewModel.currentPage.value + 1 < viewModel.pageCount) viewModel.currentPage.value + 1 else 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pdfRendererCore.observe(viewLifecycleOwner) { showPage(viewModel.currentPage.value) }
        viewModel.currentPage.onEach { showPage(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showPage(index: Int) {
        val width = resources.displayMetrics.widthPixels
        // Nothing is drawn until the renderer is set, and the bitmap arrives through the callback.
        viewModel.pdfRendererCore.value?.renderPage(index, width) { bitmap -> pageView.setImageBitmap(bitmap) }
    }
}
