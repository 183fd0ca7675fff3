/*
 * Fills the first page of a meeting request. The fragment shares MeetingRequestViewModel with its
 * activity, so later pages see the same choices. The bound layout handles subject and description.
 * This code fills the host and guest lists, the place and duration spinners, and both sides'
 * product and content lists. Each list observes a LiveData, maps every entry to a TitleItem for
 * one shared TitlesAdapter type, and on a tap turns the reported position back into the entry of
 * the view model's current list.
 */
package com.teldelor.demo.meeting.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentMeetingRequestInfoBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * The first page of a meeting request: subject and description (bound), the people on both sides, the place,
 * the duration, and the products and contents of both sides' exhibitors to talk about.
 */
class MeetingRequestInfoFragment : BaseColorableFragment() {

    /**
     * Scoped to the activity, so every page of the request works on one instance.
     */
    private val viewModel: MeetingRequestViewModel by activityViewModels()
    private lateinit var binding: FragmentMeetingRequestInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeetingRequestInfoBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding people is done from their profiles, so the plus cards stay hidden.
        binding.hostPlusWrapCard.isVisible = false
        binding.guestPlusWrapCard.isVisible = false
        binding.hostProgressBarTeammember.isVisible = false
        binding.guestProgressBarTeammember.isVisible = false

        // A tap removes the host at that position, read from the list current at tap time. This
        // matches what is shown, because the adapter is rebuilt on each change.
        val hostsAdapter = TitlesAdapter { viewModel.removeHost(viewModel.selectedHosts.value.orEmpty()[it]) }
        binding.hostGridPersonsView.setup(hostsAdapter)
        viewModel.selectedHosts.observe(viewLifecycleOwner) { list ->
            hostsAdapter.update(list.map { TitleItem(it.title ?: "", false) })
        }
        val guestsAdapter = TitlesAdapter { viewModel.removeGuest(viewModel.selectedGuests.value.orEmpty()[it]) }
        binding.guestGridPersonsView.setup(guestsAdapter)
        viewModel.selectedGuests.observe(viewLifecycleOwner) { list ->
            guestsAdapter.update(list.map { TitleItem(it.title ?: "", false) })
        }

        viewModel.locations.observe(viewLifecycleOwner) { list ->
            binding.placeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
            // indexOf returns -1 when the current location is not in the new list, and
            // coerceAtLeast turns that into the first entry. For example, "Hall B" looked up in
            // ["Hall A", "Hall C"] gives -1, so "Hall A" is selected.
            binding.placeSpinner.setSelection(list.indexOf(viewModel.location).coerceAtLeast(0))
        }
        binding.placeSpinner.onItemSelectedListener = selected { position ->
            viewModel.locations.value?.getOrNull(position)?.let { viewModel.selectLocation(it) }
        }
        binding.otherLocationSpinner.isVisible = false
        binding.durationSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.durations.map { "$it min" })
        binding.durationSpinner.setSelection(viewModel.durations.indexOf(viewModel.duration).coerceAtLeast(0))
        binding.durationSpinner.onItemSelectedListener = selected { position ->
            viewModel.selectDuration(viewModel.durations[position])
        }

        // The boolean marks the side: true for the user's own exhibitor, false for the other side.
        val ownProducts = TitlesAdapter { viewModel.ownProducts.value?.getOrNull(it)?.let { item -> viewModel.onSelectProduct(item, true) } }
        binding.ownProductsList.setup(ownProducts)
        binding.ownProductsAll.setOnSingleClickListener { viewModel.onSelectAllProducts(true) }
        viewModel.ownProducts.observe(viewLifecycleOwner) { list ->
            ownProducts.update(list.map { TitleItem(it.product.title ?: "", it.selected) })
            // The whole section is hidden when that side has no products.
            binding.ownProductsContainer.isVisible = list.isNotEmpty()
            // The counter shows selected over total, so 2 selected of 5 reads "2/5".
            binding.ownProductsChosenText.text = "${list.count { it.selected }}/${list.size}"
        }
        val otherProducts = TitlesAdapter { viewModel.otherProducts.value?.getOrNull(it)?.let { item -> viewModel.onSelectProduct(item, false) } }
        binding.otherSideProductsList.setup(otherProducts)
        binding.otherSideProductsAll.setOnSingleClickListener { viewModel.onSelectAllProducts(false) }
        viewModel.otherProducts.observe(viewLifecycleOwner) { list ->
            otherProducts.update(list.map { TitleItem(it.product.title ?: "", it.selected) })
            binding.otherSideProductsContainer.isVisible = list.isNotEmpty()
            binding.otherSideProductsChosenText.text = "${list.count { it.selected }}/${list.size}"
        }
        val ownContents = TitlesAdapter { viewModel.ownContents.value?.getOrNull(it)?.let { item -> viewModel.onSelectContent(item, true) } }
        binding.ownContentList.setup(ownContents)
        // Contents have no counter and no select-all, only the list and its visibility.
        viewModel.ownContents.observe(viewLifecycleOwner) { list ->
            ownContents.update(list.map { TitleItem(it.content.title ?: "", it.selected) })
            binding.ownContentContainer.isVisible = list.isNotEmpty()
        }
        val otherContents = TitlesAdapter { viewModel.otherContents.value?.getOrNull(it)?.let { item -> viewModel.onSelectContent(item, false) } }
        binding.otherSideContentList.setup(otherContents)
        viewModel.otherContents.observe(viewLifecycleOwner) { list ->
            otherContents.update(list.map { TitleItem(it.content.title ?: "", it.selected) })
            binding.otherSideContentContainer.isVisible = list.isNotEmpty()
        }
    }

    override fun updateColors() {
        super.updateColors()
        binding.nextPageBtn.setBackgroundColor(ColorManager.color1)
        binding.nextPageBtnTitle.setTextColor(ColorManager.color6)
        binding.nextPageBtnIcon.setTextColor(ColorManager.color6)
    }

    /**
     * Every list here uses a vertical LinearLayoutManager with its own TitlesAdapter.
     */
    private fun RecyclerView.setup(titlesAdapter: TitlesAdapter) {
        layoutManager = LinearLayoutManager(context)
        adapter = titlesAdapter
    }

    private fun selected(onSelect: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelect(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * A row's text, and whether it is shown as chosen.
     */
    private class TitleItem(val title: String, val checked: Boolean)

    /** A list of titles, checked ones marked; a tap reports the position. */
    private class TitlesAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<TitlesAdapter.Holder>() {
        /**
         * Replaced only through update(), never edited in place.
         */
        private var items: List<TitleItem> = emptyList()

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        fun update(list: List<TitleItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // 8 dp of padding converted to pixels, which is 16 px at density 2.0.
            val padding = (parent.resources.displayMetrics.density * 8).toInt()
            return Holder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Checked titles get a leading check mark, so "Catalog" is shown as "✓ Catalog".
            holder.view.text = if (item.checked) "\u2713 ${item.title}" else item.title
            // The activated state lets state-list drawables or colours on the view mark checked
            // rows.
            holder.view.isActivated = item.checked
            // The position is read when the click happens, not captured at bind time. It may be
            // NO_POSITION (-1), which the getOrNull lookups in the product and content callbacks
            // ignore.
            holder.view.setOnSingleClickListener { onClick(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = items.size
    }
}
