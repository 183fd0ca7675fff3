package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

/**
 * Binding for the lead form (layout-land/lead_capture_edit_layout.xml). A click on star n goes to handler.updateStar(n).
 */
public class LeadCaptureEditLayoutBindingLandImpl extends LeadCaptureEditLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollContentContainer, 1);
        sViewsWithIds.put(R.id.categoryTitle, 2);
        sViewsWithIds.put(R.id.category, 3);
        sViewsWithIds.put(R.id.categoryHint, 4);
        sViewsWithIds.put(R.id.clientTitle, 5);
        sViewsWithIds.put(R.id.clientToggleButton, 6);
        sViewsWithIds.put(R.id.client_new, 7);
        sViewsWithIds.put(R.id.client_old, 8);
        sViewsWithIds.put(R.id.contactedTitle, 9);
        sViewsWithIds.put(R.id.contactedToggleButton, 10);
        sViewsWithIds.put(R.id.contacted_yes, 11);
        sViewsWithIds.put(R.id.contacted_no, 12);
        sViewsWithIds.put(R.id.scoreTitle, 13);
        sViewsWithIds.put(R.id.scoreHint, 14);
        sViewsWithIds.put(R.id.starIcon1, 15);
        sViewsWithIds.put(R.id.starIcon2, 16);
        sViewsWithIds.put(R.id.starIcon3, 17);
        sViewsWithIds.put(R.id.starIcon4, 18);
        sViewsWithIds.put(R.id.starIcon5, 19);
        sViewsWithIds.put(R.id.productTitle, 20);
        sViewsWithIds.put(R.id.productHint, 21);
        sViewsWithIds.put(R.id.productsWrap, 22);
        sViewsWithIds.put(R.id.productsListWrap, 23);
        sViewsWithIds.put(R.id.noteTitle, 24);
        sViewsWithIds.put(R.id.noteHint, 25);
        sViewsWithIds.put(R.id.tietNote, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LeadCaptureEditLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LeadCaptureEditLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.teldelor.demo.BR.handler == variableId) {
            setHandler((com.teldelor.demo.barcode.editcontact.EditContactHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.barcode.editcontact.EditContactHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldelor.demo.BR.handler);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.starIcon1.setOnClickListener(mCallback1);
            this.starIcon2.setOnClickListener(mCallback2);
            this.starIcon3.setOnClickListener(mCallback3);
            this.starIcon4.setOnClickListener(mCallback4);
            this.starIcon5.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler.updateStar(sourceId): the callbacks' ids are the stars' numbers
        com.teldelor.demo.barcode.editcontact.EditContactHandler handler = mHandler;
        if ((handler) != (null)) {
            handler.updateStar(sourceId);
        }
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
