/*
 * Connects the rate dialog's five stars and rate button to a SessionRatingViewModel. The
 * constructor finds the views by id, makes six click callbacks numbered 1 to 6, then marks the
 * binding dirty. executeBindings sets callbacks 1 to 5 on the stars and callback 6 on the rate
 * button. Every click reaches _internalCallbackOnClick with its number and acts on whatever view
 * model is set at that moment, so replacing the view model needs no new listeners. mDirtyFlags,
 * guarded by synchronized(this), records what is still to be bound.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.libraries.utils.extension.View_extKt;

/**
 * Binds session_rate_dialog_layout. Star N sets the view model's rating to N (source ids 1 to 5),
 * and the rate button (source id 6) saves it.
 */
public class SessionRateDialogLayoutBindingImpl extends SessionRateDialogLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots in the bindings array are: 1 for close, 2 to 6 for the stars, and 7 and 8 for the
        // rate button and its title. Slot 0 is the root LinearLayout, so mapBindings needs 9
        // slots.
        sViewsWithIds.put(R.id.closeButtonView, 1);
        sViewsWithIds.put(R.id.starRate1, 2);
        sViewsWithIds.put(R.id.starRate2, 3);
        sViewsWithIds.put(R.id.starRate3, 4);
        sViewsWithIds.put(R.id.starRate4, 5);
        sViewsWithIds.put(R.id.starRate5, 6);
        sViewsWithIds.put(R.id.rateBtnWrap, 7);
        sViewsWithIds.put(R.id.rateBtnTitle, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries its own source id, which _internalCallbackOnClick uses to tell the six
     * views apart.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public SessionRateDialogLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SessionRateDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only flag 0x2, the one that makes executeBindings attach the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the view model variable, and other ids return false.
        if (18 == variableId) {
            setViewModel((com.teldelor.demo.session.dialogs.SessionRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldelor.demo.session.dialogs.SessionRatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 18, then schedules a pass. With only flag 0x1 set, that
        // pass changes no view.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during the pass
            // marks them again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    // The stars take the plain listener, while the rate button is wired through
                    // setOnSingleClickListener instead.
                    this.starRate1.setOnClickListener(mCallback1);
                    this.starRate2.setOnClickListener(mCallback2);
                    this.starRate3.setOnClickListener(mCallback3);
                    this.starRate4.setOnClickListener(mCallback4);
                    this.starRate5.setOnClickListener(mCallback5);
                    View_extKt.setOnSingleClickListener(this.rateBtnWrap, this.mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads mViewModel once, so the check and the call use the same object. With no view model
        // set, every click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source id 6 is the rate button, and ids 1 to 5 are the stars, whose id doubles as
            // the rating. For example, a tap on starRate3 fires mCallback3, which calls
            // setStarRating(3).
            if (sourceId == 6) {


                viewModel.saveRating();
            }
            else {


                viewModel.setStarRating(sourceId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
