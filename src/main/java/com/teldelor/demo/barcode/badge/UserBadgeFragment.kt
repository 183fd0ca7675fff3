/*
 * Shows the user's badge card, redrawing it whenever the view model's selected badge changes.
 * While the view is at least started, each non-null BadgeDescription from the view model goes to
 * fillViews through a ControlledRunner, so a new emission cancels any fill still running.
 * fillViews sets the role, title, colors and background, then sends each BadgeView item to the
 * photo, code or styled-text handling. The category list decides whether the role selector is
 * shown, and a choice made in that dialog comes back through changeSelectedBadge to the view
 * model.
 */
package com.teldelor.demo.barcode.badge

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentUserBadgeBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.badge.BadgeCategory
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.glide.GlideApp
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserBadgeFragment :
    BaseColorableFragment(),
    UserBadgeRoleSelectorDialog.Callback {

    companion object {
        private val TAG = UserBadgeFragment::class.java.simpleName
        private val TAG_BADGE_TYPE_SELECT_FRAGMENT = "$TAG.UserBadgeRoleSelectorDialog"
    }

    private lateinit var binding: FragmentUserBadgeBinding
    internal val viewModel: UserBadgeViewModel by viewModels()

    internal val controlled = ControlledRunner<Unit>()
    /**
     * Read once when the fragment is created, and used as the prefix for relative background image
     * paths.
     */
    private val apiUrl = AppDelegate.instance.event?.apiUrl

    private fun addCodes(codes: BadgeView.Codes) {
        // Each code view shows only when its code is present, and the text under the barcode
        // follows the barcode.
        binding.qrCode.setHidden(codes.qr == null, false)
        binding.barCode.setHidden(codes.bar == null)
        binding.code.setHidden(codes.bar == null)

        codes.qr?.run {
            // The QR tint is cleared when no color parses, so a tint from the previous badge does
            // not remain.
            ColorManager.parseColorOptional(color)?.let {
                binding.qrCode.setColorFilter(it, PorterDuff.Mode.ADD)
            } ?: binding.qrCode.clearColorFilter()
            binding.qrCode.setImageBitmap(bitmap)
        }
        codes.bar?.run {
            text?.run {
                binding.code.text = title
                color?.run {
                    binding.code.setTextColor(this)
                }
            }
            binding.barCode.setImageBitmap(bitmap)
            binding.barCode.clearColorFilter()
            // The filter was cleared just above, so if the color does not parse, return@run leaves
            // the barcode untinted.
            binding.barCode.setColorFilter(ColorManager.parseColorOptional(color) ?: return@run, PorterDuff.Mode.ADD)
        }
    }

    private fun addImage(image: BadgeView.Image) {
        binding.photo.setRounded(viewModel.imageHolderInitials)
        // A URL is passed only when the signed-in person's id matches the image's account;
        // otherwise imageUrl is null. The callback shows the photo only if a drawable arrived.
        binding.photo.setImageSource(
            cacheKey = "visitor",
            imageUrl = AppDelegate.instance.user?.person?.takeIf { it.id == image.account }?.signature,
            shouldCache = true,
        ) { drawable ->
            binding.photo.visibility = if (drawable != null) View.VISIBLE else View.GONE
        }
    }

    private fun fillCategoryBlock(list: List<BadgeCategory>) {
        // With zero or one category the block is hidden. Tapping the role title opens the selector
        // with the badge that is selected at that moment.
        binding.clBadgeTypeBlock.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        binding.tvRoleTitle.setOnClickListener {
            UserBadgeRoleSelectorDialog
                .newInstance(
                    categories = list,
                    activeBadgeId = viewModel.getSelectedBadgeId(),
                )
                .show(childFragmentManager, TAG_BADGE_TYPE_SELECT_FRAGMENT)
        }
    }

    internal fun fillViews(description: BadgeDescription) {
        // Returns without touching the views when the fragment has no activity.
        activity ?: return

        binding.badgeProgressBar.visibility = View.VISIBLE

        // Capitalizes only the first character: "speaker" becomes "Speaker", and an empty role
        // stays empty.
        binding.tvRoleTitle.text = description.role.replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }

        // A null isNeedTitle hides the title, just as false does.
        binding.badgeName.visibility = if (description.isNeedTitle == true) View.VISIBLE else View.GONE
        binding.badgeName.text = description.title
        binding.badgeName.setBackgroundColor(
            ColorManager.parseColorOptional(description.titleBg)
                ?: ColorManager.color1,
        )
        binding.badgeName.setTextColor(
            ColorManager.parseColorOptional(description.titleColor)
                ?: ColorManager.color3,
        )

        description.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            // A relative path such as "/img/bg.png" becomes apiUrl + "/img/bg.png". Any value that
            // starts with "http" (https too) is used as given. A null or empty URL clears the
            // background.
            val url = if (!it.startsWith("http")) {
                "$apiUrl$it"
            } else {
                it
            }

            GlideApp
                .with(this)
                .load(url)
                .into(binding.badgeBackground)
        } ?: run {
            binding.badgeBackground.setImageDrawable(null)
        }

        // Hidden up front, so the photo shows only if an Image item is present and loads.
        binding.photo.visibility = View.GONE
        // Text items are ignored. If several StyledText items appear, the last one sets the title.
        description.views.forEach {
            when (it) {
                is BadgeView.Image -> addImage(it)
                is BadgeView.Codes -> addCodes(it)
                is BadgeView.StyledText ->
                    binding.tvBadgeTitle.text =
                        it.text
                is BadgeView.Text -> {}
            }
        }

        binding.badgeProgressBar.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUserBadgeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AppDelegate.instance
            .analyticManager
            .sendTimingAnalytic("user_badge")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.badgeCategories.observe(viewLifecycleOwner) {
            fillCategoryBlock(it)
        }

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedBadge
                    .onEach {
                        // A null emission is skipped, so the badge already drawn stays on screen.
                        it ?: return@onEach

                        controlled.cancelPreviousThenRun {
                            fillViews(it)
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    override fun updateColors() {
        super.updateColors()

        // SRC_IN replaces the spinner's own color with color4.
        binding.badgeProgressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
            ColorManager.color4,
            PorterDuff.Mode.SRC_IN,
        )
    }

    /**
     * Called by the role selector dialog and passes the chosen id on to the view model.
     */
    override fun changeSelectedBadge(badgeId: Int) {
        viewModel.changeSelectedBadge(badgeId)
    }
}
