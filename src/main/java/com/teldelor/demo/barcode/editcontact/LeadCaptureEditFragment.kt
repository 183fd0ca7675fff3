/*
 * Edits a lead's rating stars, category, new-or-returning client flag, contacted flag, note and
 * product list, all kept in an EditContactViewModel shared with the host activity. User input goes
 * one way: listeners and dialog or activity results call the view model's update methods. State
 * comes back the other way: view model flows are collected while the view is started and written
 * into the views. The category is picked in a SelectCategoryDialog, and its choice comes back
 * through onConfirm. Colors come from ColorManager in updateColors.
 */
package com.teldelor.demo.barcode.editcontact

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBinding
import com.teldelor.demo.dialogs.SelectCategoryDialog
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LeadCaptureEditFragment : BaseColorableFragment(), SelectCategoryDialog.InteractionListener {

    lateinit var binding: LeadCaptureEditLayoutBinding
    /**
     * Scoped to the host activity, so the values outlive this fragment's view and are shared with
     * anything else in the activity that uses the same view model.
     */
    internal val viewModel by activityViewModels<EditContactViewModel>()
    /**
     * Registered as a property so registration happens before the fragment starts, as the result
     * API requires. A null result, as when the note editor is cancelled, leaves the stored note
     * unchanged.
     */
    private val openNoteEditActivity =
        registerForActivityResult(NoteEditActivity.ActivityContract()) {
            if (it != null) viewModel.updateNote(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeadCaptureEditLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = viewModel
        // The products child is added only on first creation; after a restore the child fragment
        // manager brings back the existing child under the same tag.
        if (savedInstanceState == null) {
            // Create child fragment (Product List)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.productsListWrap,
                    ProductsLeadListFragment.newInstance(true),
                    TAG_FRAGMENT_PRODUCTS
                )
                .commit()
        }
        binding.category.setOnSingleClickListener {
            // The current index is passed so the dialog opens with the present category
            // preselected.
            showSelectCategoryDialog(viewModel.categoryIndex.value.toInt())
        }
        // Checking one button in the group also reports the other as unchecked; reacting only to
        // isChecked gives one update per change. The check() calls in the collectors below also
        // come through here and write the same value back.
        binding.clientToggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.client_new -> viewModel.updateNewStatus(true)
                    R.id.client_old -> viewModel.updateNewStatus(false)
                }
            }
        }
        binding.contactedToggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.contacted_yes -> viewModel.updateContactedStatus(true)
                    R.id.contacted_no -> viewModel.updateContactedStatus(false)
                }
            }
        }
        binding.tietNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, including the setText below, which writes the stored note back
            // unchanged.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateNote(binding.tietNote.text.toString())
            }
        })

        // Left and right padding are replaced by the system bar insets, bottom adds the inset to
        // the view's own padding, and top is kept. For example, padding.bottom 16 with a 48 px
        // navigation bar gives 64. The insets are returned unconsumed.
        binding.scrollContentContainer.doOnApplyWindowInsets { scrollContainer, inset, padding ->
            val systemInsets = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            val paddingLeft = systemInsets.left
            val paddingRight = systemInsets.right
            val paddingBottom = padding.bottom + systemInsets.bottom
            scrollContainer.updatePadding(paddingLeft, scrollContainer.paddingTop, paddingRight, paddingBottom)
            Log.i(TAG, "scrollContainer doOnApplyWindowInsets: insets $systemInsets, padding ${padding}")
            inset
        }
        // getOrNull below turns an out-of-range index into null, which leaves the category field
        // empty.
        val categories = resources.getStringArray(R.array.scan_categories)
        // The note is put into the field once here rather than from a collector, so typing does
        // not get overwritten by its own echo.
        binding.tietNote.setText(viewModel.notesLiveData.value)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each launchIn starts a child coroutine in this block. All of them are cancelled when
            // the view stops and restarted when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notesLiveData
                    .onEach { it.length }
                    .launchIn(this)
                viewModel.categoryIndex
                    .onEach { binding.category.setText(categories.getOrNull(it.toInt())) }
                    .launchIn(this)
                viewModel.clientIsNew
                    .onEach { binding.clientToggleButton.check(if (it) R.id.client_new else R.id.client_old) }
                    .launchIn(this)
                viewModel.clientIsContacted
                    .onEach { binding.contactedToggleButton.check(if (it) R.id.contacted_yes else R.id.contacted_no) }
                    .launchIn(this)
                viewModel.hot
                    .onEach{
                        Log.i(TAG, "hot: $it")
                        // hot acts as a count of lit stars. With hot = 3, stars one to three are
                        // activated and four and five are not.
                        binding.starIcon1.isActivated = it > 0
                        binding.starIcon2.isActivated = it > 1
                        binding.starIcon3.isActivated = it > 2
                        binding.starIcon4.isActivated = it > 3
                        binding.starIcon5.isActivated = it > 4
                    }
                    .launchIn(this)
                viewModel.products
                    .onEach {
                        // A null or empty product list hides the products section.
                        binding.productsWrap.isVisible = (it?.size ?: 0) > 0
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * In the toggle tint, enabled and checked gets color1 and unchecked gets white; ColorStateList
     * uses the first state set that matches.
     */
    override fun updateColors() {
        super.updateColors()

        // Tint for the client and contacted toggle buttons
        val checkedStates =
            arrayOf(
                intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_checked
                ),
                intArrayOf(
                    -android.R.attr.state_checked
                )
            )

        val checkedColors =
            intArrayOf(
                ColorManager.color1,
                Color.WHITE
            )

        val texts = ColorStateList(checkedStates, checkedColors)

        // An empty state set matches every state, so it acts as the fallback entry.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )

        val colors = intArrayOf(
            ColorManager.color4,
            ColorManager.color4
        )

        val btnTextColor = ColorStateList(colorStates, colors)
        with(binding) {
            scoreTitle.setTextColor(ColorManager.color4)
            scoreHint.setTextColor(ColorManager.color5)

            categoryTitle.setTextColor(ColorManager.color4)
            categoryHint.setTextColor(ColorManager.color5)
            category.setTextColor(ColorManager.color5)

            clientTitle.setTextColor(ColorManager.color4)
            clientNew.backgroundTintList = texts
            clientOld.backgroundTintList = texts

            contactedTitle.setTextColor(ColorManager.color4)
            contactedYes.backgroundTintList = texts
            contactedNo.backgroundTintList = texts

            noteTitle.setTextColor(ColorManager.color4)
            noteHint.setTextColor(ColorManager.color5)
            tietNote.setTextColor(ColorManager.color5)

            productTitle.setTextColor(ColorManager.color4)
            productHint.setTextColor(ColorManager.color5)
        }
    }

    /**
     * The chosen index returns through onConfirm.
     */
    private fun showSelectCategoryDialog(index: Int) {
        SelectCategoryDialog.create(index).show(childFragmentManager,TAG_FRAGMENT_CATEGORY)
    }
    companion object {
        /**
         * Built from the class's simple name, so the products tag reads
         * "LeadCaptureEditFragment.fragment.products".
         */
        internal val TAG = LeadCaptureEditFragment::class.java.simpleName
        val TAG_FRAGMENT_PRODUCTS: String = "$TAG.fragment.products"
        private val TAG_FRAGMENT_CATEGORY = "$TAG.fragment.category"
    }

    override fun onConfirm(dialog: DialogFragment, index: Int) {
        // Confirmations from other dialog types are ignored.
        if (dialog is SelectCategoryDialog) {
            viewModel.updateCategory(index)
        }
    }

    /**
     * Dismissing without confirming leaves the category as it was.
     */
    override fun onDismiss(dialog: DialogFragment) {

    }
}
