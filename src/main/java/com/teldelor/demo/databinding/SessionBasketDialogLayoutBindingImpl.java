/*
 * Connects the basket dialog's views to a SessionBasketHandler. The constructor finds the views by
 * id, creates one click callback and marks the binding dirty; executeBindings then sets that
 * callback on the basket button. A click reaches _internalCallbackOnClick, which passes the view
 * to whatever handler is set at that moment, so changing the handler later needs no new listener.
 * mDirtyFlags, guarded by synchronized(this), records what is still to be bound.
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
 * Binds session_basket_dialog_layout. The basket button sends its click to handler.onBasket.
 */
public class SessionBasketDialogLayoutBindingImpl extends SessionBasketDialogLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, which is why mapBindings is given 5 slots for these 4 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButtonView, 1);
        sViewsWithIds.put(R.id.basketBtnWrap, 2);
        sViewsWithIds.put(R.id.basketShoppingCartIcon, 3);
        sViewsWithIds.put(R.id.basketBtnTitle, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public SessionBasketDialogLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SessionBasketDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.FontawesomIconView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 0x2 is left, and that is the flag
                // executeBindings acts on. Dropping 0x1 loses nothing, because the handler is read
                // when the click happens.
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
        // Id 4 is the handler variable. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (4 == variableId) {
            setHandler((com.teldelor.demo.session.dialogs.SessionBasketHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.session.dialogs.SessionBasketHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 4 that the handler changed, then schedules a pass. That pass
        // finds only flag 0x1 and leaves the views untouched.
        notifyPropertyChanged(4);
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
            // sets them again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    View_extKt.setOnSingleClickListener(this.basketBtnWrap, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.teldelor.demo.session.dialogs.SessionBasketHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Reads mHandler once into a local, so the null check and the call see the same object.
        // With no handler the click is ignored, and sourceId goes unread because there is a single
        // callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onBasket(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
