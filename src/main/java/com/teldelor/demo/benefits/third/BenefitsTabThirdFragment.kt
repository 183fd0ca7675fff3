/*
 * Lists the rows from BenefitsThirdViewModel's items LiveData, where each row is either a benefit
 * header or one of its documents. A header shows a minus sign when open and a plus when closed,
 * followed by its document count, and a tap hands it to toggleOpen. A document row shows its URL,
 * and a tap opens that URL in the browser. The view model is built through its factory with this
 * fragment, and updateColors runs on every resume.
 */
package com.teldelor.demo.benefits.third

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.BenefitsThirdFragmentBinding
import com.teldelor.libraries.utils.extension.openInBrowser

/** The benefits given in the arguments; a benefit opens to show its documents, a document opens in the browser. */
class BenefitsTabThirdFragment : Fragment() {

    private val viewModel: BenefitsThirdViewModel by viewModels { BenefitsThirdViewModel.ViewModelFactory(this) }
    private lateinit var binding: BenefitsThirdFragmentBinding
    /**
     * Created with the fragment, so each new view from onCreateView gets the same adapter
     * instance.
     */
    private val adapter = BenefitsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BenefitsThirdFragmentBinding.inflate(inflater, container, false)
        binding.benefitsList.layoutManager = LinearLayoutManager(requireContext())
        binding.benefitsList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop once the view is destroyed; each list
        // replaces all adapter rows.
        viewModel.items.observe(viewLifecycleOwner) { adapter.update(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateColors()
    }

    private inner class BenefitsAdapter : RecyclerView.Adapter<BenefitsAdapter.Holder>() {
        private var items: List<BenefitContainer> = emptyList()

        fun update(list: List<BenefitContainer>) {
            items = list
            notifyDataSetChanged()
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(android.R.id.text1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            when (val item = items[position]) {
                is BenefitContainer.BenefitItemContainer -> {
                    // For example, an open benefit with three documents shows a minus sign
                    // followed by 3.
                    holder.text.text = "${if (item.isOpen) "\u2212" else "+"} ${item.benefit.documents.size}"
                    holder.itemView.setOnClickListener { viewModel.toggleOpen(item) }
                }
                is BenefitContainer.BenefitDocumentContainer -> {
                    holder.text.text = item.document.url
                    // A null URL makes the tap do nothing.
                    holder.itemView.setOnClickListener { item.document.url?.let { Uri.parse(it).openInBrowser(requireActivity()) } }
                }
            }
        }
    }
}
