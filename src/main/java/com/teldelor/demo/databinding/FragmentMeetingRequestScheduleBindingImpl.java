/*
 * Binds the meeting request schedule screen to a MeetingRequestViewModel, but the only thing it
 * wires up is the done button. Its click calls makeServerRequest on the current model.
 * setViewModel stores and observes the model and marks bit 0x1 dirty. executeBindings acts only on
 * bit 0x2, which invalidateAll sets, so the click listener is attached on a full rebind and model
 * changes trigger no view updates.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.generated.callback.OnClickListener;
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FragmentMeetingRequestScheduleBindingImpl extends FragmentMeetingRequestScheduleBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to bindings slots 2 to 12. Slot 0 (root FrameLayout) and slot 1 (doneButton)
     * have no entry because they are located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapTopRequest, 2);
        sViewsWithIds.put(R.id.imageWrap, 3);
        sViewsWithIds.put(R.id.logo_container, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.microphone_icon, 6);
        sViewsWithIds.put(R.id.requestInfo, 7);
        sViewsWithIds.put(R.id.selectDayTitle, 8);
        sViewsWithIds.put(R.id.daysGridView, 9);
        sViewsWithIds.put(R.id.selectTimeTitle, 10);
        sViewsWithIds.put(R.id.timesGridView, 11);
        sViewsWithIds.put(R.id.doneButtonText, 12);
    }
    // views
    private final FrameLayout mboundView0;
    // listener
    private final View.OnClickListener mCallback36;
    // dirty flags
    private long mDirtyFlags = -1L;
    public FragmentMeetingRequestScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array size, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingRequestScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[9]
            , (MaterialCardView) bindings[1]
            , (MaterialIconTextView) bindings[12]
            , (FrameLayout) bindings[3]
            , (MaterialCardView) bindings[4]
            , (CacheableExternalImage) bindings[5]
            , (MaterialButton) bindings[6]
            , (DefiniteTextView) bindings[7]
            , (DefiniteTextView) bindings[8]
            , (DefiniteTextView) bindings[10]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[2]
        );
        // Clears the binding tags of the root and doneButton after mapping.
        this.doneButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the single bit that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the viewModel variable id, also used in setViewModel's notification; other ids
        // return false.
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
        // Observes the model as local field 0 so its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit is not tested in executeBindings, so it only causes a pass that clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MeetingRequestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MeetingRequestViewModel ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) is reported; any other property change returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so bits set during binding remain for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only after invalidateAll: flags of 0x1 alone give 0x1 & 0x2 = 0, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.doneButton.setOnClickListener(mCallback36);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MeetingRequestViewModel viewModel = mViewModel;
        // viewModel.makeServerRequest()
        if (viewModel != null) {
            // The model is read into a local first, so a concurrent setViewModel(null) cannot null
            // it between the check and the call.
            viewModel.makeServerRequest();
        }

    }
}
