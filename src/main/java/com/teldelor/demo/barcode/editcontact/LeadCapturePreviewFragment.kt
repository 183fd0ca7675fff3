/*
 * Shows a read-only summary of a captured lead, taking its state from the EditContactViewModel
 * shared with the host activity. onCreateView inflates the binding. onViewCreated then sends edit
 * clicks to the host, adds a nested ProductsLeadListFragment on first creation and starts
 * collectors that push each view-model flow into its view. Collection runs only while the view is
 * at least STARTED and restarts each time it returns to that state.
 */
package com.teldelor.demo.barcode.editcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.LeadCapturePreviewLayoutBinding
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LeadCapturePreviewFragment : Fragment() {
    companion object {
        fun newInstance() = LeadCapturePreviewFragment()
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: LeadCapturePreviewLayoutBinding
    /**
     * Scoped to the activity, so values set by other fragments of that activity are what this
     * preview shows.
     */
    private val viewModel: EditContactViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LeadCapturePreviewLayoutBinding
            .inflate(inflater, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host activity does not implement FragmentInterface, the safe cast yields null and
        // the click does nothing.
        binding.editButton.setOnSingleClickListener {
            (activity as? FragmentInterface)?.onEditButtonClick()
        }

        // On recreation the child fragment manager restores the list fragment itself, and
        // replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.products_list_wrap,
                    ProductsLeadListFragment.newInstance(false),
                )
                .commit()
        }

        val categoriesStrings: Array<String> = resources.getStringArray(R.array.scan_categories)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each star lights when hot exceeds its position, so 3 activates star01 to star03
                // and leaves star04 and star05 off.
                viewModel.hot.onEach {
                    binding.star01.isActivated = it > 0
                    binding.star02.isActivated = it > 1
                    binding.star03.isActivated = it > 2
                    binding.star04.isActivated = it > 3
                    binding.star05.isActivated = it > 4
                }.launchIn(this)

                viewModel.categoryIndex.onEach {
                    // An index outside the array, such as -1, shows "-" instead of throwing.
                    binding.categoryText.text = categoriesStrings.getOrNull(it) ?: "-"
                }.launchIn(this)

                viewModel.clientIsNew.onEach {
                    binding.clientText.setText(
                        if (it) R.string.switch_client_new else R.string.switch_client_old,
                    )
                }.launchIn(this)

                viewModel.clientIsContacted.onEach {
                    binding.contactedText.setText(
                        if (it) R.string.yes else R.string.no,
                    )
                }.launchIn(this)

                viewModel.notesLiveData.onEach {
                    binding.noteText.setText(it.fromHtml())
                }.launchIn(this)

                // A null or empty list hides the products section.
                viewModel.productsChecked.onEach {
                    binding.productsWrap.visibility =
                        if ((it?.size ?: 0) > 0) View.VISIBLE else View.GONE
                }.launchIn(this)
            }
        }
    }

    /**
     * The host activity implements this to receive edit clicks.
     */
    interface FragmentInterface {
        fun onEditButtonClick()
    }
}
