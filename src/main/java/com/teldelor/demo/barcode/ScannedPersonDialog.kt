/*
 * Dialog that shows a saved scan's person from its view model's LiveData. progress toggles a
 * spinner, visitor fills the name and company, and error sets the message text. The scan travels
 * in the arguments under the key barcode. On every dismissal the view model's scan container goes
 * to the first listener found.
 */
package com.teldelor.demo.barcode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.ScanDialogLayoutBinding
import com.teldelor.demo.interfaces.ScannedPersonListener
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * The person of a saved scan (argument "barcode"), looked up by [ScannedPersonViewModel]; closing it
 * tells the host ([ScannedPersonListener], parent fragment or activity).
 */
class ScannedPersonDialog : DialogFragment() {

    private val viewModel: ScannedPersonViewModel by viewModels { ScannedPersonViewModel.ViewModelFactory(this) }
    private lateinit var binding: ScanDialogLayoutBinding

    /**
     * Looked up on every call, parent fragment first, so it follows the current host. When neither
     * host implements the interface, the dismissal is not reported.
     */
    private val listener: ScannedPersonListener?
        get() = parentFragment as? ScannedPersonListener ?: activity as? ScannedPersonListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept in a lateinit field, so touching binding before onCreateView throws.
        binding = ScanDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        viewModel.progress.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        viewModel.visitor.observe(viewLifecycleOwner) {
            binding.personName.text = it.title
            binding.personCompany.text = it.company
        }
        // A null event or null info leaves the previous error text in place.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { binding.errorText.text = it }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the close button, back and taps outside alike, because all of them end in
        // onDismiss.
        listener?.onDismissDialog(viewModel.getScanContainer())
    }

    companion object {
        val TAG: String = ScannedPersonDialog::class.java.simpleName

        fun newInstance(scan: ScanAccountDbModel) = ScannedPersonDialog().apply {
            // bundleOf accepts the scan only if ScanAccountDbModel is Parcelable or Serializable.
            // Any other type makes it throw.
            arguments = bundleOf("barcode" to scan)
        }
    }
}
