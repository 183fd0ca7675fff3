/*
 * Builds the dialog's views in code and stacks them in a vertical LinearLayout, with no XML
 * layout. The views are wired both ways to MeetingRatingDialogViewModel, which its factory creates
 * for this fragment. User edits go to view-model setters and update methods. LiveData and Flow
 * values from the view model are pushed back into the widgets, guarded so that a programmatic
 * change does not feed back as a user edit. The dialog dismisses itself when the finish event
 * carries true, and error events show a toast.
 */
package com.teldelor.demo.meeting.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Rates a meeting per person: stars (or "not confirmed"), a like value from 0 to 10 and a note. An exhibitor
 * picks the team member to rate; anyone else rates their own participation.
 */
class MeetingRatingDialogFragment : DialogFragment() {

    companion object {
        /**
         * newInstance stores the meeting id in the fragment arguments under this key.
         */
        const val ARGUMENT_MEETING = "MEETING"

        fun newInstance(meetingId: Long) = MeetingRatingDialogFragment().apply {
            arguments = Bundle().apply { putLong(ARGUMENT_MEETING, meetingId) }
        }
    }

    private val viewModel: MeetingRatingDialogViewModel by viewModels {
        MeetingRatingDialogViewModel.ViewModelFactory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels for the padding. At density 2.0 this gives 32 px, and at 1.5 it
        // gives 24 px.
        val padding = (resources.displayMetrics.density * 16).toInt()
        val persons = Spinner(context)
        val stars = RatingBar(context).apply {
            numStars = 5
            // With five stars and a step of 1, the rating is always a whole number from 0 to 5, so
            // the later toInt() loses nothing.
            stepSize = 1f
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val notConfirmed = CheckBox(context)
        val like = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, viewModel.likeSpinnerItems)
        }
        val note = EditText(context).apply { setText(viewModel.note) }
        val progress = ProgressBar(context)
        val save = Button(context).apply { setText(R.string.ok) }

        // A Spinner also reports a selection when its adapter is set, so the update runs only when
        // the position differs from the one the view model already holds.
        persons.onItemSelectedListener = selected { if (it != viewModel.selectedPersonPosition.value) viewModel.updateSelectedPerson(it) }
        // The fromUser check keeps the starRatingData collector's programmatic rating updates from
        // being written back.
        stars.setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) viewModel.starRating = rating.toInt() }
        notConfirmed.setOnClickListener { viewModel.toggleConfirmedStatus() }
        like.onItemSelectedListener = selected { viewModel.updateLikePosition(it) }
        // A null Editable sets the note to null.
        note.doAfterTextChanged { viewModel.note = it?.toString() }
        save.setOnClickListener { viewModel.saveRating() }

        viewModel.teamPersons.observe(viewLifecycleOwner) { list ->
            persons.isVisible = list.isNotEmpty()
            // People without a title appear as empty entries, so the positions still match the
            // view model's list.
            persons.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list.map { it.title ?: "" })
        }
        viewModel.selectedPersonPosition.observe(viewLifecycleOwner) {
            // A negative position means no person is selected. Calling setSelection only when the
            // position differs avoids re-triggering the listener.
            if (it >= 0 && it != persons.selectedItemPosition) persons.setSelection(it)
            // When the selected person changes, the note field takes that person's note. It is
            // replaced only when the text differs, so the text being typed is not reset.
            if (note.text.toString() != (viewModel.note ?: "")) note.setText(viewModel.note)
        }
        viewModel.notConfirmed.observe(viewLifecycleOwner) { notConfirmed.isChecked = it }
        // The dialog closes only when the event's infoOrNull yields true.
        viewModel.finish.observe(viewLifecycleOwner) { if (it.infoOrNull == true) dismiss() }
        viewModel.commonErrorMessage.observe(viewLifecycleOwner) {
            // The event's message string is shown when present, otherwise the string resource res.
            it.infoOrNull?.let { (message, res) -> Toast.makeText(context, message ?: getString(res), Toast.LENGTH_LONG).show() }
        }
        // The collectors run only while the view lifecycle is at least started. launchIn(this)
        // makes each one a child of that block's scope, so they stop together.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.starRatingData.onEach { stars.rating = it.toFloat() }.launchIn(this)
            viewModel.likeRatingPosition.onEach { if (like.selectedItemPosition != it) like.setSelection(it) }.launchIn(this)
            viewModel.progress.onEach {
                progress.isVisible = it
                // Save is disabled while progress is shown, so a rating cannot be submitted twice
                // at once.
                save.isEnabled = !it
            }.launchIn(this)
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // The order of addView is the on-screen order, from top to bottom.
            listOf(persons, stars, notConfirmed, like, note, progress, save).forEach { addView(it) }
        }
    }

    /**
     * Turns a position callback into a spinner listener that ignores the nothing-selected case.
     */
    private fun selected(onSelect: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelect(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
