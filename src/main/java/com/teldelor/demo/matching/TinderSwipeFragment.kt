/*
 * Presents matchmaking suggestions as a swipeable card stack. The fragment binds itself as the
 * layout's button handler and binds the view model into the layout. It feeds the view model's
 * items into a CardStackView adapter. The reject and confirm buttons trigger a programmatic swipe,
 * and the card stack library reports every swipe, whether from a button or a finger, through
 * onCardSwiped to the view model. The meeting and message buttons act on the view model's current
 * top item. Observers switch the buttons, progress bar, empty text and error text from view-model
 * state.
 */
package com.teldelor.demo.matching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentTinderSwipeBinding
import com.teldelor.demo.databinding.MatchingProposedItemBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.request.MeetingRequestActivity.Companion.startMeetingRequest
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChat
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.libraries.utils.extension.setHidden
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

/**
 * Matchmaking suggestions as a card stack: swiping right (confirm) marks the top person relevant
 * and a favourite, swiping left (reject) marks them not relevant.
 */
class TinderSwipeFragment : BaseColorableFragment(), TinderSwipeHandler, CardStackListener {

    private lateinit var binding: FragmentTinderSwipeBinding
    private val viewModel: TinderSwipeViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so swipe() and the items observer must not run before the view is
     * created.
     */
    private lateinit var layoutManager: CardStackLayoutManager
    private val adapter = CardAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTinderSwipeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this fragment as the CardStackListener routes completed swipes back into
        // onCardSwiped.
        layoutManager = CardStackLayoutManager(requireContext(), this)
        binding.tinderSwipeView.layoutManager = layoutManager
        binding.tinderSwipeView.adapter = adapter

        // Each new list replaces the adapter contents wholesale.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
            // After the reset, the stack is moved to viewModel.topIndex, so it resumes there
            // instead of starting again at the first card.
            layoutManager.setTopPosition(viewModel.topIndex)
            // The empty text is hidden whenever there is at least one suggestion.
            binding.emptyText.setHidden(it.isNotEmpty())
        }
        // One flag enables or disables the button wrapper and all four action buttons together.
        viewModel.enableButtons.observe(viewLifecycleOwner) {
            binding.tinderButtonsWrap.isEnabled = it
            binding.tinderRejectButton.isEnabled = it
            binding.tinderConfirmButton.isEnabled = it
            binding.tinderMeetingButton.isEnabled = it
            binding.tinderMessageButton.isEnabled = it
        }
        // The progress bar is hidden once a result arrives either way, and the error text stays
        // visible only when itemsReady is false.
        viewModel.itemsReady.observe(viewLifecycleOwner) {
            binding.matchingProgressBar.setHidden(true)
            binding.errorText.setHidden(it)
        }
    }

    /**
     * Sets the animation direction first, because swipe() animates the top card using the layout
     * manager's current setting.
     */
    private fun swipe(direction: Direction) {
        layoutManager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(direction).build())
        binding.tinderSwipeView.swipe()
    }

    override fun tinderReject() = swipe(Direction.Left)

    override fun tinderConfirm() = swipe(Direction.Right)

    /**
     * Does nothing when there is no top item, when it has no account, or when the fragment is not
     * attached to an activity.
     */
    override fun tinderMeeting() {
        viewModel.topItem?.account?.let { activity?.startMeetingRequest(it) }
    }

    override fun tinderMessage() {
        viewModel.topItem?.account?.let { activity?.startChat(it) }
    }

    override fun showMyMatchers() {
        startActivity(MatchingListActivity.startIntent(requireContext()))
    }

    /**
     * Retry: it hides the error, shows progress and asks for the list again, and the itemsReady
     * observer hides progress when the answer comes.
     */
    override fun onErrorClick() {
        binding.errorText.setHidden(true)
        binding.matchingProgressBar.setHidden(false)
        viewModel.requestList()
    }

    /**
     * Only a right swipe counts as a confirm, so Left and any other direction are reported as
     * false.
     */
    override fun onCardSwiped(direction: Direction) {
        viewModel.onCardSwiped(direction == Direction.Right)
    }

    /**
     * The remaining CardStackListener callbacks are required by the interface but need no action
     * here.
     */
    override fun onCardDragging(direction: Direction, ratio: Float) {}
    override fun onCardRewound() {}
    override fun onCardCanceled() {}
    override fun onCardAppeared(view: View, position: Int) {}
    override fun onCardDisappeared(view: View, position: Int) {}

    /**
     * Applies the colours current in ColorManager after the base class has applied its own.
     */
    override fun updateColors() {
        super.updateColors()
        binding.tinderConfirmButton.setCardBackgroundColor(ColorManager.color1)
        binding.tinderRejectButton.setCardBackgroundColor(ColorManager.color2)
        binding.showMyMatchesText.setTextColor(ColorManager.color1)
        binding.emptyText.setTextColor(ColorManager.color4)
    }

    private class CardAdapter : RecyclerView.Adapter<CardAdapter.Holder>() {
        var items: List<BMAccount> = emptyList()

        class Holder(val binding: MatchingProposedItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MatchingProposedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val account = items[position].account
            holder.binding.matchTitle.text = account?.title
            holder.binding.matchCompany.text = account?.company
            // The message comes from the nested account object, one level below the title and
            // company.
            holder.binding.matchMessage.text = account?.account?.message
        }
    }
}
