/*
 * Shows the event's recommendations as one scrolling list of titles, fed by five LiveData streams
 * from RecommendationsViewModel. Each stream's latest list is kept in its own slot. Every update
 * rebuilds the whole flat list in a fixed order (exhibitors, products, sessions, speakers,
 * visitors), whatever order the streams arrive in. Rows are plain text, and a tap opens a profile
 * only for an account with no exhibitor attached.
 */
package com.teldelor.demo.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.FragmentRecommendationsBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

/**
 * What the event recommends to me: exhibitors, products, sessions, speakers and participants,
 * one list after the other; a recommended person opens its profile.
 */
class RecommendationsFragment : BaseColorableFragment() {

    private lateinit var binding: FragmentRecommendationsBinding
    private val viewModel: RecommendationsViewModel by viewModels()
    private val adapter = Adapter()
    /**
     * One slot per stream, indexed as in the list built in onViewCreated; a null slot means that
     * stream has not delivered yet and is skipped.
     */
    private val lists = arrayOfNulls<List<FilterItemWrapper<*>>>(5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recommendationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendationsList.adapter = adapter
        listOf<LiveData<out List<FilterItemWrapper<*>>>>(
            viewModel.exhibitors, viewModel.products, viewModel.sessions, viewModel.speakers, viewModel.visitors
        ).forEachIndexed { index, data ->
            data.observe(viewLifecycleOwner) {
                lists[index] = it
                // Example: if only visitors have arrived, the list is just visitors; when
                // exhibitors follow, they are placed before the visitors because slot 0 precedes
                // slot 4.
                adapter.items = lists.filterNotNull().flatten().map { wrapper -> wrapper.item }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any?> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows show the title of an Account, of a product's inner product or of a
            // SessionDbModel; any other item type binds null text and shows an empty row.
            val item = items[position]
            (holder.itemView as TextView).text = when (item) {
                is Account -> item.title
                is ProductDbModel -> item.product.title
                is SessionDbModel -> item.title
                else -> null
            }
            // The listener is set on every bind, so a recycled row always acts on its current
            // item; exhibitor accounts and non-account rows do nothing on tap.
            holder.itemView.setOnClickListener {
                (item as? Account)?.takeIf { it.account.exhibitor == null }?.let { account ->
                    activity?.let { EditContactActivity.showProfile(it, account, false, false) }
                }
            }
        }
    }
}
