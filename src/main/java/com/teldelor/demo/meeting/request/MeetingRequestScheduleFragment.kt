/*
 * Shows the meeting request scheduling screen, with a horizontal strip of days, a vertical list of
 * time slots, a header about the host and guest, and a done button. Everything reads from and
 * writes to a MeetingRequestViewModel scoped to the activity, so the state outlives this
 * fragment's view. Flows from that model enable and disable the lists and the button, LiveData
 * fills both adapters and the header, and taps on days or times go back to the model. Colors come
 * from ColorManager and are applied again in updateColors.
 */
package com.teldelor.demo.meeting.request

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMeetingRequestScheduleBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.request.adapter.DaysRecyclerViewAdapter
import com.teldelor.demo.meeting.request.adapter.TimeViewAdapter
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.CenterSmoothScroller
import com.teldelor.demo.ui.OddEvenDecorator
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.libraries.utils.extension.bold
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MeetingRequestScheduleFragment: BaseColorableFragment() {
    companion object {
        private val TAG = MeetingRequestScheduleFragment::class.java.simpleName

        /**
         * The state rows line up with doneButtonColors by index: enabled maps to the first color
         * and disabled to the second.
         */
        private val doneButtonStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        /**
         * A getter rather than a stored array, so each read picks up the current
         * ColorManager.color1.
         */
        private val doneButtonColors
            get() = intArrayOf(
                ColorManager.color1,
                Color.LTGRAY
            )

        /**
         * ColorStateList uses the first row that matches, so this order matters. An enabled,
         * selected item takes the first color even if it is also activated. An enabled item with
         * neither flag falls through to the last row.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )

        /**
         * Indexed the same way as states. Being a getter, it rebuilds the array on each read, so a
         * changed ColorManager.color1 shows up in the next colorStates.
         */
        private val cardColors
            get() = intArrayOf(
                Color.parseColor("#f5f5f5"),
                ColorManager.color1,
                Color.TRANSPARENT,
                Color.WHITE
            )

        private val textColors
            get() = intArrayOf(
                Color.parseColor("#232323"),
                ColorManager.color6,
                Color.TRANSPARENT,
                Color.parseColor("#232323")
            )

        internal val colorStates
            get() = ColorStateList(
                states,
                cardColors
            )

        internal val textColorStateList
            get() = ColorStateList(
                states,
                textColors
            )

        /**
         * Returns horizontalCount when the screen is wider than it is tall, and verticalCount
         * otherwise, including a square screen or missing metrics. For example, 1920x1080 with (4,
         * 2) gives 4.
         */
        fun spanCount(context: Context, horizontalCount: Int, verticalCount: Int): Int {
            return context.resources.displayMetrics?.let {
                if (it.widthPixels > it.heightPixels) horizontalCount
                else verticalCount
            } ?: verticalCount
        }
    }

    /**
     * Shared with the host activity, so other screens of the request flow see the same selections.
     */
    private val viewModel: MeetingRequestViewModel by activityViewModels()
    private lateinit var binding: FragmentMeetingRequestScheduleBinding

    /**
     * Lazy values read binding, so touching them before onCreateView throws, because binding is
     * lateinit.
     */
    internal val strokeColor: Int by lazy {
        ContextCompat.getColor(binding.root.context, R.color.logo_stroke)
    }
    private val exhibitorRadius: Float by lazy { binding.root.resources.getDimension(R.dimen.logo_exhibitor_radius) }
    private val imageRadius: Float by lazy { binding.root.resources.getDimension(R.dimen.logo_radius) }

    /**
     * Null until the days adapter is set further down in onViewCreated, or if some other adapter
     * type is attached.
     */
    private val dayAdapter: DaysRecyclerViewAdapter?
        get() = binding.daysGridView.adapter?.let { it as? DaysRecyclerViewAdapter }

    private val timeGridAdapter: TimeViewAdapter?
        get() = binding.timesGridView.adapter as? TimeViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMeetingRequestScheduleBinding.inflate(inflater, container, false)
        // The layout binds straight to viewModel, and setting the lifecycle owner lets its
        // LiveData expressions update while the view is alive.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.daysGridView) {
            // onStateChange runs with the layout state, and from there the strip scrolls toward
            // viewModel.selectedDayIndex when that day is off screen.
            layoutManager = GridLayoutScrollManager(
                context,
                1,
                onStateChange = { daysLayoutManager, state ->
                    Log.e(TAG, "GridLayoutScrollManager -> state: $state")
                    viewModel.selectedDayIndex?.let { selectedDayIndex ->
                        val recyclerView = this@with
                        // For example, if positions 2 to 5 are fully visible and the selected day
                        // is 7 while the target is not 7, a scroll is posted. A selected day of 4
                        // causes nothing.
                        val index = selectedDayIndex.toInt()
                        Log.e(TAG, "GridLayoutScrollManager -> selectedDayIndex = $index")
                        // Scrolls only when the selected day is a valid index, differs from
                        // state.targetScrollPosition, and lies outside the completely visible range, so a day
                        // already fully on screen is left where it is.
                        if (
                            state.itemCount > 0 &&
                            index > -1 &&
                            state.targetScrollPosition != index &&
                            (
                                    index < daysLayoutManager.findFirstCompletelyVisibleItemPosition() ||
                                            index > daysLayoutManager.findLastCompletelyVisibleItemPosition()
                                    )
                            ) {
                            Log.e(TAG, "GridLayoutScrollManager -> daysLayoutManager.startSmoothScroll($index)")
                            // weak reference so the posted scroll does not keep the manager alive
                            val weakManager by weak(daysLayoutManager)
                            // The scroll is posted to the next animation frame instead of being
                            // started from inside the layout callback.
                            daysLayoutManager.postOnAnimation(Runnable {
                                weakManager?.let {
                                    it.startSmoothScroll(
                                        CenterSmoothScroller(recyclerView.context).apply {
                                            targetPosition = index
                                        }
                                    )
                                }
                            })
                        }

                    }
                }).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                reverseLayout = false
            }
        }

        with(binding.timesGridView) {
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            val color = ContextCompat.getColor(context, R.color.f7)
            addItemDecoration(OddEvenDecorator(color, Color.WHITE))
            // The adapter is attached before timeList is observed below, so the first value
            // reaches it instead of being dropped by the null-safe call.
            adapter = TimeViewAdapter(
                periods = viewModel.periods,
                onClick = { viewModel.updateTime(it.toLocalTime()) }
            )
        }

        // The done button is enabled only when no request is in progress and sending is allowed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // While a request is in progress, both lists are disabled so the selection cannot
            // change.
            viewModel.inProgress.onEach {
                binding.daysGridView.isEnabled = !it
                binding.timesGridView.isEnabled = !it
            }.launchIn(this)

            // combine emits again whenever either flow emits, so the button follows whichever of
            // the two changes last.
            combine(viewModel.inProgress, viewModel.enableSendRequest) { inProgress, enableSend ->
                !inProgress && enableSend
            }.onEach {
                binding.doneButton.isEnabled = it
            }.launchIn(this)
        }

        viewModel.timeList.observe(viewLifecycleOwner) {
            timeGridAdapter?.updateItems(it)
        }

        // Set before daysList is observed so that dayAdapter is not null when the first list
        // arrives.
        binding.daysGridView.adapter = DaysRecyclerViewAdapter(
            onClick = {
                viewModel.updateMeetingDay(it)
            }
        )

        with(viewModel.daysList) {
            observe(viewLifecycleOwner) {
                it?.let {
                    Log.e(TAG, "dayList: $it")
                    dayAdapter?.updateItems(it)
                }
            }
        }

        val config = AppDelegate.instance.config

        // Placeholders are shown when the config or its setting is missing.
        val showPlaceholder = config?.showImagePlaceholders ?: true

        viewModel.showAccount.observe(viewLifecycleOwner) {
            it?.let {
                binding.imageWrap.isVisible = showPlaceholder
                // People get imageRadius and everyone else gets exhibitorRadius.
                binding.logoContainer.setRadius(if (it.imageAccount.isPerson) imageRadius else exhibitorRadius)
                binding.microphoneIcon.isVisible = it.imageAccount.isSpeaker
                // The stroke is cleared on each new account and set again only when a drawable
                // arrives, so a failed load leaves no outline.
                binding.logoContainer.setStrokeColor(Color.TRANSPARENT)
                binding.logoImage.setImageSource(
                    model = it.imageAccount,
                    showPlaceholder = showPlaceholder,
                    onDrawableCallback = { drawable ->
                        binding.imageWrap.isVisible = showPlaceholder || drawable != null
                        drawable?.let {
                            binding.logoContainer.setStrokeColor(strokeColor)
                        }
                    })
                // Builds "Host title Guest" with the two names in bold. The title is the
                // new-request text when isNewMeeting is true and the reschedule text otherwise. A
                // missing name becomes an empty string but keeps its neighbouring space.
                binding.requestInfo.text = TextUtils.concat(
                    it.hostAccount.title?.let { bold(it) } ?: "",
                    " ",
                    resources.getString(
                        if(it.isNewMeeting) R.string.request_meeting_title else R.string.meeting_reschedule_title
                    ),
                    " ",
                    it.guestAccount.title?.let { bold(it) } ?: ""
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Called by the base class when the theme colors are applied. It rebuilds the done button's
     * state list so that the enabled color follows the current ColorManager.color1 and the
     * disabled state stays light gray.
     */
    override fun updateColors() {
        super.updateColors()
        with(binding) {
            requestInfo.setTextColor(
                ColorManager.color4
            )
            doneButton.setCardBackgroundColor(
                ColorStateList(
                    doneButtonStates,
                    doneButtonColors
                )
            )
            doneButtonText.setTextColor(ColorManager.color6)
        }
    }
}
