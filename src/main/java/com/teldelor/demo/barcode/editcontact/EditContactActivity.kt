/*
 * Hosts a person info fragment and a lead fragment that changes with the view model's screen
 * state. onCreate builds the activity's view model, adds the info fragment only on first creation
 * and sends save and back to the model. While started, it collects state events, the person header
 * and progress. showState swaps the lead fragment and toggles the save button, or finishes the
 * screen on Finish.
 */
package com.teldelor.demo.barcode.editcontact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.EditScanLayoutBinding
import com.teldelor.demo.participant.profile.PersonProfileInfoFragment
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A person's contact screen: the person's info, and for a lead exhibitor's scan the lead form,
 * shown as a preview or for editing (the state of [EditContactViewModel]).
 */
class EditContactActivity : BaseCheckAuthActivity(), LeadCapturePreviewFragment.FragmentInterface {

    private val viewModel: EditContactViewModel by viewModels { EditContactViewModel.ViewModelFactory(this) }
    private lateinit var binding: EditScanLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditScanLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragments share this model: made here with the activity's factory, before they ask for it.
        viewModel.person
        // Only on first creation. After recreation the fragment manager restores the info
        // fragment, and replace would swap it for a fresh copy that has lost its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_info_container, PersonProfileInfoFragment())
                .commit()
        }
        binding.saveButton.setOnClickListener { viewModel.saveBadge() }
        // This callback stays enabled, so back presses never reach the default handling. In the
        // code here, the activity only finishes when the model emits Finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.handleBackAction()
        })

        lifecycleScope.launch {
            // The three collectors run only while the screen is started. Each return to started
            // begins a fresh collection of all three flows.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.changeInfoViewState.onEach { event ->
                    event.infoOrNull?.let { showState(it) }
                }.launchIn(this)
                viewModel.person.onEach {
                    binding.toolbarPersonTitle.text = it.title
                    binding.toolbarPersonTitleSecond.text = it.company
                }.launchIn(this)
                viewModel.progress.onEach {
                    binding.progress.visibility = if (it) View.VISIBLE else View.GONE
                }.launchIn(this)
            }
        }
    }

    private fun showState(state: EditContactViewModel.ScreenViewState) {
        // Each state maps to a new lead fragment, to none, or to finishing. Finish returns before
        // any view is touched.
        val lead: Fragment? = when (state) {
            EditContactViewModel.ScreenViewState.LeadEdit -> LeadCaptureEditFragment()
            EditContactViewModel.ScreenViewState.LeadPreview -> LeadCapturePreviewFragment.newInstance()
            EditContactViewModel.ScreenViewState.PersonOnlyPreview -> null
            EditContactViewModel.ScreenViewState.Finish -> {
                finish()
                return
            }
        }
        // The save button is offered only while editing.
        binding.saveButton.visibility = if (state == EditContactViewModel.ScreenViewState.LeadEdit) View.VISIBLE else View.GONE
        binding.fragmentLeadContainer.visibility = if (lead != null) View.VISIBLE else View.GONE
        // PersonOnlyPreview hides the container without removing a lead fragment already in it.
        lead?.let {
            // Reached only from collection that runs while at least STARTED, so commit is not
            // called after the state has been saved.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_lead_container, it).commit()
        }
    }

    override fun onEditButtonClick() {
        // Called by the preview fragment through FragmentInterface. Switching the screen is left
        // to the model.
        viewModel.goToEditMode()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the same back callback, so the model decides whether the screen
            // closes.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * editScanContact sets SCAN_OBJECT, the exhibitor id and the first-run flag. showProfile
         * sets only argAccount.
         */
        const val SCAN_OBJECT = "edit.contact.scan"
        const val argAccount = "edit.contact.account"
        const val argLeadCaptureExhibitorId = "edit.contact.lead.exhibitor"
        const val argFirstRunFromScan = "edit.contact.first.run.from.scan"

        /** The lead form of [scan] for the lead exhibitor [exhibitorId] (none: the person only). */
        fun editScanContact(activity: Activity, scan: ScanAccountDbModel, exhibitorId: Long?, firstRunFromScan: Boolean) {
            activity.startActivity(Intent(activity, EditContactActivity::class.java).apply {
                putExtra(SCAN_OBJECT, scan)
                // Left out when null, so a reader finds no extra rather than a null value.
                exhibitorId?.let { putExtra(argLeadCaptureExhibitorId, it) }
                putExtra(argFirstRunFromScan, firstRunFromScan)
            })
        }

        fun showProfile(activity: Activity, account: Account, newTask: Boolean, clearTop: Boolean) {
            activity.startActivity(Intent(activity, EditContactActivity::class.java).apply {
                putExtra(argAccount, account)
                // NEW_TASK allows starting this screen from a context outside an activity task.
                // CLEAR_TOP closes the activities above an existing instance of this screen.
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }

        /**
         * Extension shortcut that never clears the top.
         */
        fun Activity.showProfile(account: Account, newTask: Boolean) = showProfile(this, account, newTask, false)
    }
}
