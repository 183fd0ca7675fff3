/*
 * Binds the meeting request info screen to a MeetingRequestViewModel in both directions: the
 * subject and description edit fields show the model's values, and user edits are written back
 * through two text listeners. A view model assigned with setViewModel is observed as local field
 * 0. Its property changes arrive in onFieldChange and set bits in mDirtyFlags, and executeBindings
 * later reads and clears those bits to decide which views to refresh. Bit 0x8 means a full rebind:
 * it also attaches the text watchers and the next-page click listener. That click calls
 * activateSecondPage on the current model.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.demo.R;
import com.teldelor.demo.generated.callback.OnClickListener;
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel;

/**
 * Acts as the click listener target for nextPageBtn through _internalCallbackOnClick.
 */
public class FragmentMeetingRequestInfoBindingImpl extends FragmentMeetingRequestInfoBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array, indexes 4 to 53. Slots 0 to 3
        // (root, subjectEdit, descriptionEdit, nextPageBtn) have no entry because they are the
        // bound views found by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.contentScrollWrap, 5);
        sViewsWithIds.put(R.id.wrapTopRequest, 6);
        sViewsWithIds.put(R.id.imageWrap, 7);
        sViewsWithIds.put(R.id.logo_container, 8);
        sViewsWithIds.put(R.id.logo_image, 9);
        sViewsWithIds.put(R.id.microphone_icon, 10);
        sViewsWithIds.put(R.id.requestInfo, 11);
        sViewsWithIds.put(R.id.guestWrapView, 12);
        sViewsWithIds.put(R.id.guestListWrap, 13);
        sViewsWithIds.put(R.id.guestTeamMembersTitle, 14);
        sViewsWithIds.put(R.id.guestGridPersonsView, 15);
        sViewsWithIds.put(R.id.guestProgressBarTeammember, 16);
        sViewsWithIds.put(R.id.guestPlusWrapCard, 17);
        sViewsWithIds.put(R.id.guestPlusTitle, 18);
        sViewsWithIds.put(R.id.hostWrapView, 19);
        sViewsWithIds.put(R.id.hostListWrap, 20);
        sViewsWithIds.put(R.id.hostTeamMembersTitle, 21);
        sViewsWithIds.put(R.id.hostGridPersonsView, 22);
        sViewsWithIds.put(R.id.hostProgressBarTeammember, 23);
        sViewsWithIds.put(R.id.hostPlusWrapCard, 24);
        sViewsWithIds.put(R.id.hostPlusTitle, 25);
        sViewsWithIds.put(R.id.wrapMeetingPlace, 26);
        sViewsWithIds.put(R.id.placesWrap, 27);
        sViewsWithIds.put(R.id.placeSpinner, 28);
        sViewsWithIds.put(R.id.other_location_spinner, 29);
        sViewsWithIds.put(R.id.wrapDuration, 30);
        sViewsWithIds.put(R.id.durationSpinner, 31);
        sViewsWithIds.put(R.id.own_group_container, 32);
        sViewsWithIds.put(R.id.own_products_container, 33);
        sViewsWithIds.put(R.id.own_products_title, 34);
        sViewsWithIds.put(R.id.own_products_action_container, 35);
        sViewsWithIds.put(R.id.own_products_chosen_text, 36);
        sViewsWithIds.put(R.id.own_products_all, 37);
        sViewsWithIds.put(R.id.own_products_list, 38);
        sViewsWithIds.put(R.id.own_content_container, 39);
        sViewsWithIds.put(R.id.own_content_title, 40);
        sViewsWithIds.put(R.id.own_content_list, 41);
        sViewsWithIds.put(R.id.other_side_group_container, 42);
        sViewsWithIds.put(R.id.other_side_products_container, 43);
        sViewsWithIds.put(R.id.other_side_products_title, 44);
        sViewsWithIds.put(R.id.other_side_products_action_container, 45);
        sViewsWithIds.put(R.id.other_side_products_chosen_text, 46);
        sViewsWithIds.put(R.id.other_side_products_all, 47);
        sViewsWithIds.put(R.id.other_side_products_list, 48);
        sViewsWithIds.put(R.id.other_side_content_container, 49);
        sViewsWithIds.put(R.id.other_side_content_title, 50);
        sViewsWithIds.put(R.id.other_side_content_list, 51);
        sViewsWithIds.put(R.id.nextPageBtnTitle, 52);
        sViewsWithIds.put(R.id.nextPageBtnIcon, 53);
    }
    // views
    private final LinearLayout mboundView0;
    // listener
    private final View.OnClickListener mCallback92;
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionEditandroidTextAttrChanged = new InverseBindingListener() {
        // Copies descriptionEdit's current text into the model; the model is read into a local
        // first so a concurrent setViewModel cannot swap it between the null check and the call.
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            final String descriptionEditTextString = TextViewBindingAdapter.getTextString(descriptionEdit);
            // viewModel
            final MeetingRequestViewModel viewModel = mViewModel;
            // viewModel.setDescription(androidTextAttrChanged)
            if (viewModel != null) {
                // With no model attached, edits are simply dropped rather than failing.
                viewModel.setDescription(descriptionEditTextString);
            }
        }
    };
    /**
     * Same as the description listener but for subjectEdit and setSubject.
     */
    private InverseBindingListener subjectEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subject
            final String subjectEditTextString = TextViewBindingAdapter.getTextString(subjectEdit);
            // viewModel
            final MeetingRequestViewModel viewModel = mViewModel;
            // viewModel.setSubject(androidTextAttrChanged)
            if (viewModel != null) {
                viewModel.setSubject(subjectEditTextString);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    public FragmentMeetingRequestInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 54 is the size of the bindings array, one slot for each index from 0 to 53 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingRequestInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, used for the view model as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.ProgressBar) bindings[23]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[53]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[47]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
        );
        // Bound views have their binding tags cleared once captured, so the tag is free again
        // after mapping.
        this.descriptionEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextPageBtn.setTag(null);
        this.subjectEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches listeners and pushes
        // initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing replaces the field's initial -1; 0x8 matches
                // every mask in executeBindings (0xb, 0xd, 0x8), so everything is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id for viewModel; it is the same id sent in setViewModel's
        // notifyPropertyChanged. Any other id returns false and leaves state untouched.
        if (18 == variableId) {
            setViewModel((MeetingRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MeetingRequestViewModel ViewModel) {
        // Registers the new model (or null) as observed field 0, so its later property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of both 0xb and 0xd, so a new model refreshes both subject and
            // description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed object; other ids are ignored.
                return onChangeViewModel((MeetingRequestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MeetingRequestViewModel ViewModel, int fieldId) {
        // fieldId 0 is treated as a change of the whole object, marking both texts dirty like a
        // new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false reports the change as irrelevant, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelDescription = null;
        com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel viewModel = mViewModel;

        // 0xf covers all four bits; if any is set, the getters may need to run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // A null model leaves the value null, so the field is set with null text.
                if (viewModel != null) {
                    // read viewModel.subject
                    viewModelSubject = viewModel.getSubject();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEdit, viewModelDescription);
        }
        // Listeners are attached only on a full rebind (0x8), not on each property change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionEditandroidTextAttrChanged);
            this.nextPageBtn.setOnClickListener(mCallback92);
            TextViewBindingAdapter.setTextWatcher(this.subjectEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subjectEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.subjectEdit, viewModelSubject);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MeetingRequestViewModel viewModel = mViewModel;
        // viewModel.activateSecondPage()
        if (viewModel != null) {
            // Uses the locally copied model, so a concurrent reassignment of mViewModel cannot
            // null it after the check.
            viewModel.activateSecondPage();
        }

    }
}
