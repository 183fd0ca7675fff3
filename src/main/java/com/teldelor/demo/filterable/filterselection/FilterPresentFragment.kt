/*
 * Shows the filter tree as a list and routes the adapter's expand and check callbacks to
 * FilterViewModel, which holds the state. The view model factory runs only when no view model
 * exists yet for this fragment. That matters because getData empties the host's holder on its
 * first call. Observed items feed the adapter, and progress toggles the spinner. Confirm sets
 * RESULT_OK with no extras, so the caller reads the choice from the same FilterModel nodes it
 * passed in.
 */
package com.teldelor.demo.filterable.filterselection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.databinding.FragmentFilterPresenterBinding
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel

/**
 * The filter picker. It takes its tree from the host activity ([DataHolderInterface]) and marks
 * the choice on the tree's nodes; confirm closes the host with RESULT_OK.
 */
class FilterPresentFragment : Fragment(), FilterPresentInteraction, FilterAdapter.FilterItemStateListener {

    companion object {
        private const val ARG_SINGLE_CHOICE = "single.choice"

        /**
         * The flag goes into the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(singleChoice: Boolean) = FilterPresentFragment().apply {
            arguments = bundleOf(ARG_SINGLE_CHOICE to singleChoice)
        }
    }

    /**
     * The cast to DataHolderInterface<FilterModel> is unchecked because of erasure. A host that
     * does not implement it gives null data.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: FilterViewModel by viewModels {
        FilterViewModel.FilterViewModelFactory(
            arguments?.getBoolean(ARG_SINGLE_CHOICE) ?: false,
            (activity as? DataHolderInterface<FilterModel>)?.getData()
        )
    }

    private lateinit var binding: FragmentFilterPresenterBinding
    private val adapter = FilterAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterPresenterBinding.inflate(inflater, container, false)
        binding.setHandler(this)
        binding.listView.layoutManager = LinearLayoutManager(inflater.context)
        binding.listView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null item list is shown as an empty list.
        viewModel.items.observe(viewLifecycleOwner) { adapter.updateItems(it ?: emptyList()) }
        viewModel.progress.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
    }

    override fun toggleExpandItem(adapter: FilterAdapter, model: FilterPresentModel) = viewModel.toggleExpandItem(model)

    override fun toggleCheckItem(adapter: FilterAdapter, model: FilterPresentModel) = viewModel.toggleCheckItem(model)

    /**
     * The result carries no data, because the check marks were already written onto the shared
     * nodes.
     */
    override fun onConfirm(view: View) {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
