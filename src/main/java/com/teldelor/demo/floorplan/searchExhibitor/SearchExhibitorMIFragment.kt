/*
 * Lists exhibitor accounts from SearchExhibitorMIViewModel, which is built from the map locations
 * whose ids were passed in. Each emission of filteredItems replaces items, which the adapter reads
 * directly, and the whole list is then redrawn. Search text arrives through searchExhibitor and
 * reaches the view model only while enableSearch is set. A tap posts the row's exhibitor id as a
 * fragment result.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentFloorPlanExhibitorSearchBinding
import com.teldelor.demo.databinding.ListItemExhibitorSearchBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.mapsindoors.mapssdk.MPLocation
import com.mapsindoors.mapssdk.MapsIndoors

/**
 * The exhibitors with a stand among the given map locations, searched from the map's search view.
 * A pick posts the exhibitor id under "floorplan.request.key".
 */
class SearchExhibitorMIFragment : BaseColorableFragment(), SearchExhibitorInterface {

    companion object {
        private val TAG = SearchExhibitorMIFragment::class.java.simpleName
        private val ARG_LOCATIONS = "$TAG.locations"
        const val REQUEST_KEY = "floorplan.request.key"
        const val RESULT_KEY_EXHIBITOR = "selected.exhibitor.result.key"

        /** Only the location ids go into the arguments; the locations are found again in MapsIndoors. */
        fun newInstance(locations: List<MPLocation>) = SearchExhibitorMIFragment().apply {
            arguments = bundleOf(ARG_LOCATIONS bundleTo ArrayList(locations.map { it.id }))
        }
    }

    /**
     * The factory runs only when the view model is first created. It keeps the MapsIndoors
     * locations whose id was passed in, so unknown ids are skipped, and it gets an empty list if
     * the SDK returns no locations.
     */
    private val viewModel: SearchExhibitorMIViewModel by viewModels {
        val ids = arguments?.getStringArrayList(ARG_LOCATIONS).orEmpty().toSet()
        SearchExhibitorMIViewModel.ViewModelFactory(MapsIndoors.getLocations().orEmpty().filter { it.id in ids })
    }

    private lateinit var binding: FragmentFloorPlanExhibitorSearchBinding
    /**
     * The latest list from the view model. The adapter and the click handler both read it, so
     * every change to it must be followed by a notify call.
     */
    private var items: List<FilterItemWrapper<Account>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFloorPlanExhibitorSearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.exhibitorsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ListItemExhibitorSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}.also { holder ->
                    item.root.setOnSingleClickListener {
                        // getOrNull turns NO_POSITION (-1), or an index past a list that has since
                        // shrunk, into no action.
                        items.getOrNull(holder.bindingAdapterPosition)?.let { onSelect(it.item) }
                    }
                }
            }

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val account = items[position].item
                DataBindingUtil.getBinding<ListItemExhibitorSearchBinding>(holder.itemView)!!.run {
                    title.text = account.title
                    title.setTextColor(ColorManager.color4)
                    // Titles are joined with commas, for example "A12, B3". Stands without a title
                    // are left out, and a null stands list clears the text.
                    stands.text = account.stands?.mapNotNull { it.stand.title }?.joinToString(", ")
                    stands.setTextColor(ColorManager.color5)
                }
            }
        }
        // A null list from the view model is shown as an empty one.
        viewModel.filteredItems.observe(viewLifecycleOwner) { list ->
            items = list.orEmpty()
            binding.exhibitorsList.adapter?.notifyDataSetChanged()
        }
    }

    private fun onSelect(account: Account) {
        // An account without an exhibitor posts a null id.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_EXHIBITOR bundleTo account.exhibitor?.id))
    }

    override fun searchExhibitor(s: String) {
        if (viewModel.enableSearch) viewModel.updateSearchText(s)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateColors() {
        super.updateColors()
        // Rebinding reapplies color4 and color5 to every row. The first call comes from the base
        // onViewCreated before the adapter is set, and at that point the adapter is still null.
        if (::binding.isInitialized) binding.exhibitorsList.adapter?.notifyDataSetChanged()
    }
}
