/*
 * Shows the exhibitors at one indoor-map location and sends the user's choice back to the calling
 * screen through the fragment result API. newInstance puts the location id and exhibitor list into
 * the arguments, and Factory reads them into FragmentViewModel, which keeps them across
 * configuration changes. onViewCreated connects the list adapter and the route button. Either tap
 * calls setFragmentResult under REQUEST_KEY, carrying the exhibitor under RESULT_KEY_EXHIBITOR or
 * the location id under RESULT_KEY_GET_ROUTE. The binding is assigned in onCreateView and is read
 * by onViewCreated and updateColors.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentFlorplanSelectStandBinding
import com.teldelor.demo.floorplan.placeDetails.ExhibitorsListAdapter
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.mapsindoors.mapssdk.MPLocation

class FloorPlanSelectStandFragment : BaseColorableFragment() {

    companion object {
        private val TAG = FloorPlanSelectStandFragment::class.java.simpleName
        private val ARG_LOCATION = "$TAG.location"
        private val ARG_LIST = "$TAG.exhibitors.list"

        val REQUEST_KEY = "$TAG.request.key"
        val RESULT_KEY_EXHIBITOR = "$TAG.result.exhibitor.key"
        val ARG_KEY_ROUTE = "$TAG.result.location.key"
        val RESULT_KEY_GET_ROUTE = "$TAG.result.location.origin.key"

        /**
         * Only location.id is stored, not the MPLocation itself, and the list is copied into an
         * ArrayList because putParcelableArrayList takes that type.
         */
        fun newInstance(location: MPLocation, list: List<AccountLight>) = FloorPlanSelectStandFragment().apply {
            arguments = Bundle().also {
                it.putParcelableArrayList(ARG_LIST, ArrayList(list))
                it.putString(ARG_LOCATION, location.id)
            }
        }
    }

    class FragmentViewModel(
        val locationId: String?,
        val exhibitors: List<AccountLight>
    ) : ViewModel() {

        /**
         * Company names follow exhibitor order, and exhibitors with a null company are skipped.
         * With three exhibitors where the second has no company, titles holds two names, so its
         * indices stop matching exhibitors.
         */
        val titles = buildList {
            exhibitors.forEach { exhibitor ->
                exhibitor.exhibitor.company?.let { companyName -> add(companyName) }
            }
        }
    }

    class Factory(private var arguments: Bundle?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val list = arguments?.getParcelableArrayList<AccountLight>(ARG_LIST).orEmpty()
            val locationId = arguments?.getString(ARG_LOCATION)
            // Arguments are cleared after the first create, so a second create on the same Factory
            // builds a model with an empty list and a null id.
            val ctx = FragmentViewModel(locationId, list).also { arguments = null }
            // The model is built before the class check, so an unmatched class throws only after
            // construction.
            return if (modelClass.isAssignableFrom(FragmentViewModel::class.java)) {
                ctx as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    private val viewModel: FragmentViewModel by viewModels { Factory(arguments) }

    /**
     * This reads binding on each access and gives null until the list holds an
     * ExhibitorsListAdapter.
     */
    private val adapter: ExhibitorsListAdapter? get() = binding.exhibitorsList.adapter as? ExhibitorsListAdapter

    private lateinit var binding: FragmentFlorplanSelectStandBinding

    private fun onItemSelect(exhibitor: AccountLight) {
        setFragmentResult(REQUEST_KEY, bundleOf(
            RESULT_KEY_EXHIBITOR bundleTo exhibitor
        ))
    }

    private fun onRouteSelect() {
        setFragmentResult(REQUEST_KEY, bundleOf(
            RESULT_KEY_GET_ROUTE bundleTo viewModel.locationId
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlorplanSelectStandBinding.inflate(inflater, container, false)
        // Data-binding observers are tied to the view's lifecycle, not the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.exhibitorsList.run {
            // Placeholders are shown when no config is loaded.
            val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            // The click callback receives a row position, which indexes the same list the adapter
            // was given.
            adapter = ExhibitorsListAdapter(viewModel.exhibitors, showPlaceholders) { onItemSelect(viewModel.exhibitors[it]) }
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable = ShapeDrawable(RectShape()).apply {
                // DividerItemDecoration sizes each divider from the drawable's intrinsic height,
                // so it is set to 1dp here.
                intrinsicHeight = 1.dpToPx
                colorFilter = PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
            }
            decoration.setDrawable(dividerDrawable)
            addItemDecoration(decoration)
            setHasFixedSize(false)
        }
        // The route result carries viewModel.locationId, which is null when the arguments had no
        // location.
        binding.route.setOnSingleClickListener { onRouteSelect() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateColors() {
        super.updateColors()
        // Rebinds every row so it picks up the new colors, and does nothing while the adapter is
        // null.
        adapter?.notifyDataSetChanged()
    }
}
