/*
 * Shows a five-star rating dialog driven by SessionRatingViewModel, which the layout binds to
 * directly. It must be created through newInstance, because the view model factory reads the
 * rating from the fragment's arguments and throws if it is absent. onViewCreated observes the view
 * model: rating changes light the stars, and a dismiss event closes the dialog. Taps on the root
 * that no child view handles also dismiss it, as do taps on the close view.
 */
package com.teldelor.demo.session.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.SessionRateDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

class SessionRateDialogFragment: FixedDialogFragment() {
    private lateinit var binding: SessionRateDialogLayoutBinding

    /**
     * Built lazily on first access in onCreateView, so the arguments set by newInstance are read
     * at that point.
     */
    private val viewModel: SessionRatingViewModel by viewModels {
        SessionRatingViewModel.ViewModelFactory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SessionRateDialogLayoutBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root.also {
            it.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.starRatingData.observe(viewLifecycleOwner) {
            with(binding) {
                // Star n lights when the rating exceeds n minus one. A rating of 3 activates stars
                // 1 to 3 and leaves 4 and 5 off, and 0 clears them all.
                starRate1.isActivated = it > 0
                starRate2.isActivated = it > 1
                starRate3.isActivated = it > 2
                starRate4.isActivated = it > 3
                starRate5.isActivated = it > 4
            }
        }
        viewModel.dismiss.observe(viewLifecycleOwner) { it.getInfoOrNull()?.let { dismiss() } }
        with(binding) {
            rateBtnWrap.let {
                it.setCardBackgroundColor(ColorManager.getColor2())
            }
            rateBtnTitle.setTextColor(ColorManager.getColor6())
            closeButtonView.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "SessionRateDialogFragment"

        const val ARGUMENT_RATING = "${TAG}.rating"

        fun newInstance(rating: UserSessionRatingEntity): SessionRateDialogFragment = SessionRateDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_RATING to rating)
        }
    }
}
