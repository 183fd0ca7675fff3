/*
 * Builds the dialog's rows in code inside the inflated binding root, then wires clicks and
 * observers once the view exists. Session and speaker text come from two flows collected in the
 * view lifecycle scope. Basket success and error messages arrive as one-shot events observed as
 * LiveData. newInstance stores the session under ARGUMENT_SESSION, and the view model factory is
 * given this fragment.
 */
package com.teldelor.demo.session.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.databinding.SessionDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.format.DateTimeFormatter

/**
 * A session of the schedule: time, title, speakers, and its favourite, basket and profile actions.
 * A basket added to successfully offers the way to the basket.
 */
class SessionDialogFragment : FixedDialogFragment() {
    private lateinit var binding: SessionDialogLayoutBinding

    /**
     * Created lazily, so the first access happens in onViewCreated, after newInstance has set the
     * arguments.
     */
    private val viewModel: SessionDialogViewModel by viewModels {
        SessionDialogViewModel.ViewModelFactory(this)
    }

    private lateinit var timeView: TextView
    private lateinit var titleView: TextView
    private lateinit var speakersView: TextView
    private lateinit var favoriteView: TextView
    private lateinit var basketView: TextView
    private lateinit var profileView: TextView

    /**
     * The six rows are created here, before onViewCreated, because the lateinit fields must be set
     * before the listeners and collectors there touch them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SessionDialogLayoutBinding.inflate(inflater, container, false)
        val context = inflater.context
        timeView = TextView(context)
        titleView = TextView(context)
        speakersView = TextView(context)
        favoriteView = TextView(context)
        basketView = TextView(context).apply { text = "Add to basket" }
        profileView = TextView(context).apply { text = "Details" }
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            // The order of this list is the top-to-bottom order on screen.
            listOf(timeView, titleView, speakersView, favoriteView, basketView, profileView).forEach { addView(it) }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoriteView.setOnSingleClickListener { viewModel.changeFavorite() }
        basketView.setOnSingleClickListener { viewModel.addToBasket() }
        profileView.setOnSingleClickListener {
            // Opens the profile with the session value current at the click, and the dialog closes
            // even when no activity is attached.
            activity?.let { SessionProfileActivity.sessionProfile(it, viewModel.session.value) }
            dismiss()
        }
        // Each emitted session redraws the time, title and favourite label, so a change made by
        // changeFavorite shows once the flow emits the changed session. Example: start 09:00 and
        // end 10:30 give "09:00-10:30".
        viewModel.session.onEach { session ->
            timeView.text = "${session.start.format(timeFormatter)}-${session.end.format(timeFormatter)}"
            titleView.text = session.title
            favoriteView.text = if (session.isFavorite) "Remove from my schedule" else "Add to my schedule"
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.speakers.onEach {
            // joinToString uses its default ", " separator, so two speakers A and B render as "A,
            // B".
            speakersView.text = it.joinToString()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.basketSuccess.observe(viewLifecycleOwner) {
            // Only a non-null info acts. On success, the basket dialog is shown through the parent
            // manager because this dialog is dismissed right after.
            it?.infoOrNull?.let {
                SessionBasketDialogFragment().show(parentFragmentManager, TAG_BASKET_DIALOG)
                dismiss()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
        // Only the three action rows get the accent colour; the other rows keep the default
        // colour.
        updateColors()
    }

    private fun updateColors() {
        listOf(favoriteView, basketView, profileView).forEach { it.setTextColor(ColorManager.color2) }
    }

    companion object {
        private const val TAG = "SessionDialogFragment"
        private const val TAG_BASKET_DIALOG = "$TAG.basket"
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        const val ARGUMENT_SESSION = "$TAG.session"

        /**
         * bundleOf throws for types a Bundle can't hold, so SessionDbModel must be Parcelable or
         * Serializable.
         */
        fun newInstance(session: SessionDbModel): SessionDialogFragment = SessionDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_SESSION to session)
        }
    }
}
