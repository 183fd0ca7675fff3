/*
 * Binds the floor plan screen. It maps the inflated views into typed references and sends clicks
 * on the previous and next page buttons to the hall plan handler. The constructor fills the typed
 * fields, creates two listeners with source ids 1 and 2, and calls invalidateAll. That call sets
 * bit 0x2, which makes executeBindings attach the listeners. Each click goes through
 * _internalCallbackOnClick, which reads the handler current at that moment.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFloorPlanBindingImpl extends ActivityFloorPlanBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so views are found only through the id table and the view tags.
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 4 to 9. Slot 0 is the root;
        // slots 1 to 3 are previousPage, pageTitleSwitcher and nextPage, whose tags are cleared in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.appBar, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.container, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.viewPager, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.pageNav, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityFloorPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFloorPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextSwitcher) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextPage.setTag(null);
        this.pageTitleSwitcher.setTag(null);
        this.previousPage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 handler bit, which executeBindings does not
                // read anyway.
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
        // Only id 4, the handler, is accepted; any other id returns false. An object of the wrong
        // type fails the cast.
        if (4 == variableId) {
            setHandler((com.teldelor.demo.floorplan.HallPlanHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.floorplan.HallPlanHandler Handler) {
        // Bit 0x1 alone does not make executeBindings reattach listeners. They read mHandler per
        // click, so a new handler, or null to ignore clicks, applies from the next click.
        this.mHandler = Handler;
        synchronized(this) {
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.floorplan.HallPlanHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The null test and the call use one local copy; with no handler set the click is
                // dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onPrevious(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.floorplan.HallPlanHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onNext(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so bits set during this pass carry over
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full pass, such as the one the constructor's invalidateAll triggers.
        // Flags of 0x1 after only setHandler skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.nextPage, mCallback8);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.previousPage, mCallback7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
