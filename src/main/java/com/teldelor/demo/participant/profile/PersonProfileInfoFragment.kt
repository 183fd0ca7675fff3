/*
 * Shows a person's profile details (social links, web, about text, own and interest categories,
 * company, email, phone, position and matchmaking fields) from an EditContactViewModel shared with
 * the host activity. onViewCreated first wires the click handlers, which send expand toggles back
 * to the view model or open a link through openLink. It then collects each view model flow while
 * the view is at least STARTED, showing or hiding the matching section and filling in its text.
 * The view model owns all state, and the fragment only mirrors it into the views. updateColors
 * repaints icons, texts and category chips from ColorManager.
 */
package com.teldelor.demo.participant.profile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.barcode.editcontact.EditContactViewModel
import com.teldelor.demo.databinding.PersonProfileInfoLayoutBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.updateCategoriesColorsV2
import com.teldelor.demo.ui.views.InfoConstraintLayout
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PersonProfileInfoFragment : BaseColorableFragment() {
    /**
     * Built lazily from the binding's context, so it must not be read before onCreateView has set
     * binding. In this class it is only read inside the collectors started in onViewCreated.
     */
    private val inflater by lazy { LayoutInflater.from(binding.root.context) }
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this view model
     * shares one instance and its state.
     */
    private val viewModel: EditContactViewModel by activityViewModels()

    private lateinit var binding: PersonProfileInfoLayoutBinding

    companion object {
        private val TAG = PersonProfileInfoFragment::class.java.simpleName
        private const val LimitCategoriesCount = 5

        /**
         * ColorStateList uses the first state set that matches. The first entry matches enabled
         * views, and the empty entry matches everything else. With the colors given in
         * updateColors, an enabled icon gets color4 and any other gets light gray.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(),
        )
    }

    /**
     * A null link does nothing. Otherwise the string is handed to an ACTION_VIEW intent, so the
     * system picks which app opens it.
     */
    fun openLink(link: String?) {
        link?.let { url ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, getString(R.string.something_wrong),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonProfileInfoLayoutBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout follow the view's lifecycle rather than the
        // fragment's, which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.socialLinks) {
            // Each click reads the current value of the links at click time, so nothing needs
            // rewiring when the links change. If the value is null or the field is null, openLink
            // does nothing.
            tvInstagram.setOnSingleClickListener { openLink(viewModel.socialLinksPersonInfo.value?.instagram) }
            tvFb.setOnSingleClickListener { openLink(viewModel.socialLinksPersonInfo.value?.facebook) }
            tvTwitter.setOnSingleClickListener { openLink(viewModel.socialLinksPersonInfo.value?.twitter) }
            tvYoutube.setOnSingleClickListener { openLink(viewModel.socialLinksPersonInfo.value?.youtube) }
            tvLinkedIn.setOnSingleClickListener { openLink(viewModel.socialLinksPersonInfo.value?.linkedin) }
        }

        with(binding.matchmaking) {
            customFieldsList.setHasFixedSize(false)
            // A span count of 1 with vertical orientation makes the grid behave as a single-column
            // list.
            customFieldsList.layoutManager =
                GridLayoutManager(customFieldsList.context, 1, RecyclerView.VERTICAL, false)
            // Both the expand and the close label call the same view model method. The resulting
            // state comes back through isMatchmakingExpanded below and decides which label is
            // visible.
            expandText.setOnSingleClickListener { viewModel.updateMatchmakingInfoExpand() }
            closeText.setOnSingleClickListener { viewModel.updateMatchmakingInfoExpand() }
        }

        with(binding.interestCategories) {
            expandText.setOnSingleClickListener { viewModel.toggleExpandedStateInterest() }
            container.titleView?.setText(R.string.categories_interest)
        }

        with(binding.ownCategories) {
            expandText.setOnSingleClickListener { viewModel.toggleExpandedStateOwn() }
            container.titleView?.setText(R.string.categories_own)
        }

        with(binding.interestCategories) {
            expandText.setOnSingleClickListener { viewModel.toggleExpandedStateInterest() }
            container.titleView?.setText(R.string.categories_interest)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every launchIn inside this block is a child of this scope. All collectors are
            // cancelled when the view drops below STARTED and start again from scratch when it
            // returns, so the views are refilled on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.socialLinksPersonInfo.onEach { links ->
                    binding.socialLinks.container.visibility = if (links != null) View.VISIBLE else View.GONE
                    links?.let {
                        with(binding.socialLinks) {
                            tvInstagram.setHidden(it.instagram.isNullOrEmpty())
                            tvFb.setHidden(it.facebook.isNullOrEmpty())
                            tvTwitter.setHidden(it.twitter.isNullOrEmpty())
                            tvYoutube.setHidden(it.youtube.isNullOrEmpty())
                            tvLinkedIn.setHidden(it.linkedin.isNullOrEmpty())
                        }
                    }
                }.launchIn(this)

                viewModel.webPersonInfo.onEach {
                    // Visibility depends only on null. setHtml still receives the value, even when
                    // it is null.
                    binding.web.container.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.web.text.setHtml(it)
                }.launchIn(this)

                viewModel.messagePersonInfo.onEach {
                    binding.about.container.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.about.container.titleView?.setText(R.string.about_me)
                    binding.about.text.setHtml(it)
                }.launchIn(this)

                viewModel.ownCategoriesPersonInfo.onEach {
                    // Text color is color4 and the background is color2 with alpha 51 of 255,
                    // about 20% opacity. The callback reports the container's expanded state back
                    // to the view model.
                    binding.ownCategories.categoriesContainer.updateCategories(
                        it,
                        ColorManager.color4,
                        ColorUtils.setAlphaComponent(ColorManager.color2, 51),
                        inflater) { expanded ->
                        viewModel.updateExpandedStateOwn(expanded)
                    }
                }.launchIn(this)

                viewModel.interestCategoriesPersonInfo.onEach {
                    binding.interestCategories.categoriesContainer.updateCategories(
                        it,
                        ColorManager.color4,
                        ColorUtils.setAlphaComponent(ColorManager.color2, 51),
                        inflater) { expanded ->
                        viewModel.updateExpandedStateInterest(expanded)
                    }
                }.launchIn(this)

                // The expanded state comes from the view model rather than the container, so a
                // toggle from expandText and the container's own callback both end up in one value
                // that is applied here.
                viewModel.interestCategoriesExpandedState.onEach {
                    binding.interestCategories.categoriesContainer.handleExpandedState(it)
                }.launchIn(this)

                viewModel.ownCategoriesExpandedState.onEach {
                    binding.ownCategories.categoriesContainer.handleExpandedState(it)
                }.launchIn(this)

                viewModel.companyPersonInfo.onEach {
                    binding.company.container.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.company.container.titleView?.setText(R.string.company)
                    binding.company.text.setHtml(it)
                }.launchIn(this)

                viewModel.emailPersonInfo.onEach {
                    binding.email.container.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.email.container.titleView?.setText(R.string.email)
                    binding.email.text.setHtml(it)
                }.launchIn(this)

                viewModel.phonePersonInfo.onEach {
                    binding.phone.container.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.phone.container.titleView?.setText(R.string.phone)
                    binding.phone.text.setHtml(it)
                }.launchIn(this)

                viewModel.positionPersonInfo.onEach {
                    binding.position.container.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.position.container.titleView?.setText(R.string.position)
                    binding.position.text.setHtml(it)
                }.launchIn(this)

                // A null or empty list hides the block. The first non-empty list creates the
                // adapter. Later emissions go to the same adapter through update. Because the
                // adapter lives on the RecyclerView, a recreated view gets a fresh adapter on its
                // first emission.
                viewModel.matchMakingPersonInfo.onEach {
                    when {
                        null == it -> binding.matchmaking.container.gone()
                        it.isEmpty() -> binding.matchmaking.container.gone()
                        else -> {
                            binding.matchmaking.container.visible()
                            if (null == customFieldsAdapter) {
                                binding.matchmaking.customFieldsList.adapter =
                                    CustomBlockAdapter(it) { url -> openLink(url) }
                            } else {
                                customFieldsAdapter?.update(it)
                            }
                        }
                    }
                }.launchIn(this)

                viewModel.customBlockManager.isMatchmakingExpanded.onEach {
                    when (it) {
                        // The gradient is made invisible rather than gone here, so it keeps its
                        // layout space while hidden.
                        TagsExpandState.Expanded -> {
                            binding.matchmaking.expandContainer.gone()
                            binding.matchmaking.closeText.visible()
                            binding.matchmaking.gradient.invisible()
                        }
                        TagsExpandState.Collapsed -> {
                            binding.matchmaking.expandContainer.visible()
                            binding.matchmaking.closeText.gone()
                            binding.matchmaking.gradient.visible()
                        }
                        // In this case both controls are hidden and the gradient keeps whatever
                        // visibility it had before.
                        TagsExpandState.None -> {
                            binding.matchmaking.expandContainer.gone()
                            binding.matchmaking.closeText.gone()
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * A safe cast returns null both when no adapter is set yet and when the adapter is of another
     * type. The matchmaking collector uses this to decide between creating and updating the
     * adapter.
     */
    val customFieldsAdapter: CustomBlockAdapter?
        get() = binding.matchmaking.customFieldsList.adapter as? CustomBlockAdapter

    /**
     * Reads binding, so it depends on onCreateView having run. Accessing the lateinit before that
     * throws UninitializedPropertyAccessException.
     */
    override fun updateColors() {
        super.updateColors()
        // Only MaterialButton children get the tint. Other views in socialIcons are skipped by the
        // safe cast.
        val colorStateList = ColorStateList(states, intArrayOf(ColorManager.color4, Color.LTGRAY))
        binding.socialLinks.socialIcons.children.forEach {
            (it as? MaterialButton)?.iconTint = colorStateList
        }

        // Only direct children of infoContentContainer are visited. An InfoConstraintLayout nested
        // deeper keeps its previous colors.
        binding.infoContentContainer.children.forEach {
            if (it is InfoConstraintLayout) {
                it.titleView?.setTextColor(ColorManager.color4)
                it.textView?.setTextColor(ColorManager.color5)
            }
        }

        // This is the same 20%-alpha color2 background used for the category chips in
        // onViewCreated, so a color change keeps the chips consistent with their first render.
        val bgColor = ColorUtils.setAlphaComponent(ColorManager.color2, 51)
        binding.ownCategories.categories.updateCategoriesColorsV2(ColorManager.color4, bgColor)
        binding.interestCategories.categories.updateCategoriesColorsV2(ColorManager.color4, bgColor)
        binding.matchmaking.expandText.setTextColor(ColorManager.color4)
        binding.matchmaking.closeText.setTextColor(ColorManager.color4)
    }
}
