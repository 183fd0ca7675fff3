/*
 * Shows a route read from a serializable argument: a title with the total distance, and a list
 * with one row per leg, numbered from one. selectedLeg holds the highlighted row. A tap goes
 * through selectLeg, which rebinds the old and new rows and passes the index to the parent
 * fragment if that parent implements FloorPlanMIInterface. The close button posts an empty bundle,
 * and updateState shows the legs list only while the sheet is Expanded.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMapsNavigationBinding
import com.teldelor.demo.databinding.RoutelegListItemBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.mapsindoors.mapssdk.Route
import kotlin.math.roundToInt

/**
 * Turn-by-turn view of a route in the map's bottom sheet: its legs in order. Tapping a leg shows it
 * on the map; ending the route posts REQUEST_KEY.
 */
class NavigationFragment : BaseColorableFragment(), NavigationInteractionInterface {

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
        private val ARG_ROUTE = "$TAG.route"
        val REQUEST_KEY = "$TAG.request.key"

        /**
         * The route must be Serializable, because the route getter reads it back with
         * getSerializable.
         */
        fun newInstance(route: Route) = NavigationFragment().apply {
            arguments = bundleOf(ARG_ROUTE bundleTo route)
        }
    }

    private lateinit var binding: FragmentMapsNavigationBinding
    /**
     * Index of the highlighted leg. It is not written to saved state, so a newly created fragment
     * starts again at 0.
     */
    private var selectedLeg = 0

    /**
     * Read from the arguments on every access. A missing or non-Route value gives null, and the
     * screen then shows no legs and a total of 0.
     */
    private val route: Route? get() = arguments?.getSerializable(ARG_ROUTE) as? Route

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapsNavigationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val legs = route?.legs.orEmpty()
        // Distances are summed before rounding, so legs of 12.4 and 20.4 give 32.8, shown as 33,
        // while their rows show 12 and 20.
        binding.routeTitle.text = getString(R.string.floorplan_route_total, legs.sumOf { it.distance }.roundToInt())
        binding.legsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = RoutelegListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The listener reads the holder's position at tap time, because a recycled holder
                // shows different legs over its life.
                return object : RecyclerView.ViewHolder(item.root) {}.also { holder ->
                    item.root.setOnSingleClickListener { selectLeg(holder.bindingAdapterPosition) }
                }
            }

            override fun getItemCount() = legs.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                DataBindingUtil.getBinding<RoutelegListItemBinding>(holder.itemView)!!.legTitle.apply {
                    // The shown number is position + 1, so the first leg reads as leg 1. Only the
                    // row at selectedLeg is coloured color1.
                    text = getString(R.string.floorplan_route_leg, position + 1, legs[position].distance.roundToInt())
                    setTextColor(if (position == selectedLeg) ColorManager.color1 else ColorManager.color4)
                }
            }
        }
        binding.closeRoute.setOnSingleClickListener {
            // The bundle is empty, so the REQUEST_KEY listener learns only that the route was
            // closed.
            setFragmentResult(REQUEST_KEY, Bundle())
        }
    }

    private fun selectLeg(position: Int) {
        // A tap on a row being removed or not yet laid out reports NO_POSITION and is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val previous = selectedLeg
        selectedLeg = position
        // Both rows are rebound so that only one keeps the highlight. Tapping the selected row
        // rebinds it twice with no visible change.
        binding.legsList.adapter?.run {
            notifyItemChanged(previous)
            notifyItemChanged(position)
        }
        (parentFragment as? FloorPlanMIInterface)?.setRouteLegIndex(position)
    }

    override fun updateState(state: BottomSheetState) {
        // Collapsing hides only the legs list; the title and close button are left as they are.
        binding.legsList.visibility = if (state == BottomSheetState.Expanded) View.VISIBLE else View.GONE
    }
}
