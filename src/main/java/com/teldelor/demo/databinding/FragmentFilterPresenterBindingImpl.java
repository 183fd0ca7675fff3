/*
 * Binds the filter presenter screen: one handler variable and a click callback on confirmIcon.
 * setHandler stores the handler and sets bit 0x1, but executeBindings only acts on the full-rebind
 * bit 0x2, attaching the single-click listener once. The listener is mCallback25, which reads
 * mHandler only at click time, so a handler set later still receives clicks. A click goes through
 * _internalCallbackOnClick to handler.onConfirm whenever a handler is present.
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

public class FragmentFilterPresenterBindingImpl extends FragmentFilterPresenterBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id; slots 0 (the root FrameLayout) and 1 (confirmIcon) are
        // found by tag, giving the 6 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.confirmWrapView, 3);
        sViewsWithIds.put(R.id.confirmView, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentFilterPresenterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFilterPresenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.confirmIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on a click; with only one callback it is not checked.
        // It is created before invalidateAll so the first bind has a listener to attach.
        mCallback25 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the handler bit is unnecessary because the
                // listener reads mHandler when clicked.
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
        // Variable id 4 is handler, the same id sent by notifyPropertyChanged in setHandler; any
        // other id returns false.
        if (4 == variableId) {
            setHandler((com.teldelor.demo.filterable.filterselection.FilterPresentInteraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.filterable.filterselection.FilterPresentInteraction Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is not part of the 0x2 mask in executeBindings, so setHandler(h) leads to a
            // pass that changes no view; a following click still reaches h.onConfirm through the
            // existing listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means any change made during this pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            View_extKt.setOnSingleClickListener(this.confirmIcon, mCallback25);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler.onConfirm(it)
        com.teldelor.demo.filterable.filterselection.FilterPresentInteraction handler = mHandler;
        // The clicked view is passed through unchanged as the argument of onConfirm.
        android.view.View localhandlerOnConfirmIt = callbackArg_0;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the click is silently dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onConfirm(localhandlerOnConfirmIt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
