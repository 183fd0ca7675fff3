/*
 * Shows a lead's products as check-marked rows, fed by the activity-scoped EditContactViewModel.
 * The editable argument picks the source: the products flow when true and productsChecked when
 * false. It also decides whether a tap reaches updateCheckedProduct. Every emission replaces the
 * adapter's whole list, and a null emission shows as an empty list.
 */
package com.teldelor.demo.barcode.editcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ProductsLeadFragmentBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The lead exhibitor's products of a lead: for editing all of them, a tap ticks or unticks one;
 * otherwise only the ticked ones.
 */
class ProductsLeadListFragment : Fragment() {

    /**
     * Activity scope means every fragment of the hosting activity shares these product flows and
     * the state behind them.
     */
    private val viewModel: EditContactViewModel by activityViewModels()
    private lateinit var binding: ProductsLeadFragmentBinding
    /**
     * Read from the arguments on each access. requireArguments throws when there are no arguments,
     * and an absent key reads as false.
     */
    private val editable: Boolean get() = requireArguments().getBoolean(ARG_EDITABLE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductsLeadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProductsAdapter()
        binding.productsList.layoutManager = LinearLayoutManager(view.context)
        binding.productsList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is STARTED or above and starts again when the
            // view returns, so a stopped view gets no adapter updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (if (editable) viewModel.products else viewModel.productsChecked)
                    .onEach { adapter.update(it.orEmpty()) }
                    .launchIn(this)
            }
        }
    }

    private inner class ProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items = emptyList<FilterItemWrapper<ProductCheckDbModel>>()

        /**
         * Swaps the whole list with no diffing, so every row rebinds on each emission.
         */
        fun update(list: List<FilterItemWrapper<ProductCheckDbModel>>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * The platform multiple-choice row has a CheckedTextView as its root, which the cast in
         * onBindViewHolder depends on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = items[position].item
            (holder.itemView as CheckedTextView).apply {
                text = product.product.title
                isChecked = product.isChecked
                setTextColor(ColorManager.color4)
                // Captures the product of this bind. In read-only mode the click is still received
                // but does nothing.
                setOnClickListener { if (editable) viewModel.updateCheckedProduct(product) }
            }
        }
    }

    companion object {
        private const val ARG_EDITABLE = "products.lead.editable"

        /**
         * Use this rather than the bare constructor, or the editable getter throws.
         */
        fun newInstance(editable: Boolean) = ProductsLeadListFragment().apply {
            arguments = bundleOf(ARG_EDITABLE to editable)
        }
    }
}
