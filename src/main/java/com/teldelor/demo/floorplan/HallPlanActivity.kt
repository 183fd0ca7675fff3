/*
 * Pages through every hall from the database, one plan image per page, starting at the hall whose
 * id came with the intent. hallId is the shared state: it starts from saved state or the intent,
 * follows the selected page, and is saved again so that recreation reopens the same hall. Each
 * emission of the halls flow replaces the list, rebinds every page and jumps to the page for
 * hallId. The page callback keeps the title and the enabled state of the previous and next buttons
 * in step with the position.
 */
package com.teldelor.demo.floorplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ActivityFloorPlanBinding
import com.teldelor.demo.databinding.ItemHallPlanBinding
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.gone
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The hall plans, one page a hall, opened at the hall tapped on the floor plan. The previous and
 * next buttons page through them; a plan image copied with the floor plan files is read locally.
 */
class HallPlanActivity : BaseCheckAuthActivity(), HallPlanHandler {

    companion object {
        private const val ARG_HALL_ID = "hall_id"

        fun openHall(activity: Activity, id: Long) {
            activity.startActivity(Intent(activity, HallPlanActivity::class.java).putExtra(ARG_HALL_ID, id))
        }
    }

    private val binding: ActivityFloorPlanBinding by activityBinding(R.layout.activity_floor_plan)
    private var halls: List<HallEntity> = emptyList()
    /**
     * Stays 0 when the intent has no extra, which then matches no hall and opens the first page.
     */
    private var hallId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.handler = this
        // Saved state takes priority over the intent, so after recreation the last viewed hall
        // shows instead of the one first tapped.
        hallId = savedInstanceState?.getLong(ARG_HALL_ID) ?: intent.getLongExtra(ARG_HALL_ID, 0)
        // The switcher needs a factory for its views before setText can be called on it.
        binding.pageTitleSwitcher.setFactory { TextView(this) }
        binding.viewPager.adapter = HallsAdapter()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips the title update when the position lies outside the current
                // list.
                halls.getOrNull(position)?.let {
                    hallId = it.id
                    binding.pageTitleSwitcher.setText(it.title)
                }
                // With 3 halls, position 0 disables previous and position 2 disables next. With no
                // halls, size - 1 is -1, so next is disabled too.
                binding.previousPage.isEnabled = position > 0
                binding.nextPage.isEnabled = position < halls.size - 1
            }
        })
        // flowOn moves only the upstream database work to IO, so onEach still runs in
        // lifecycleScope and may touch views. If the repository is null, nothing loads and the
        // progress bar stays visible.
        AppDelegate.instance.dbRepository?.halls()
            ?.flowOn(Dispatchers.IO)
            ?.onEach { list ->
                binding.progressBar.gone()
                halls = list
                @Suppress("NotifyDataSetChanged")
                binding.viewPager.adapter?.notifyDataSetChanged()
                // indexOfFirst returns -1 when hallId is not found, and that is coerced to 0. For
                // example, a missing extra (id 0) opens the first hall.
                val index = list.indexOfFirst { it.id == hallId }.coerceAtLeast(0)
                binding.viewPager.setCurrentItem(index, false)
                // The title switcher shows the empty message in place of a hall title.
                if (list.isEmpty()) binding.pageTitleSwitcher.setText(getString(R.string.floorplan_halls_empty))
            }
            ?.launchIn(lifecycleScope)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ARG_HALL_ID, hallId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrevious(view: View) {
        binding.viewPager.currentItem = (binding.viewPager.currentItem - 1).coerceAtLeast(0)
    }

    override fun onNext(view: View) {
        // The upper bound is coerced to at least 0, so an empty list does not clamp to -1. With 3
        // halls, next from page 2 computes 3 and clamps to 2.
        binding.viewPager.currentItem = (binding.viewPager.currentItem + 1).coerceAtMost((halls.size - 1).coerceAtLeast(0))
    }

    private inner class HallsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The holder keeps no reference to its binding. onBindViewHolder recovers it from the root
         * view with DataBindingUtil.getBinding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemHallPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount() = halls.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = DataBindingUtil.getBinding<ItemHallPlanBinding>(holder.itemView)!!.hallImage
            // A hall without a url clears the image, so a recycled page does not keep showing
            // another hall's plan.
            val url = halls[position].url ?: return image.setImageDrawable(null)
            val helper = EPApplication.floorPlanInfoHelper
            val local = helper.convertedImageUrl(url)
            // A converted name that differs from the url is loaded as a file under the floor plan
            // folder. Otherwise the url itself is loaded. Glide.with(image) ties the request to
            // the view.
            Glide.with(image).load(if (local != url) File(helper.baseUrl, local) else url).into(image)
        }
    }
}
