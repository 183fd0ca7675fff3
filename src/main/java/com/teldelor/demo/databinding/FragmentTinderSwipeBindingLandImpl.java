// The landscape layout's binding: the same views and variables as FragmentTinderSwipeBindingImpl.
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

/**
 * Each clickable view gets a listener carrying a source id, and every click is routed to
 * _internalCallbackOnClick.
 */
public class FragmentTinderSwipeBindingLandImpl extends FragmentTinderSwipeBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 16 are looked up by id. Slots 0 to 6 are found by tag instead, and the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tinderSwipeView, 7);
        sViewsWithIds.put(R.id.tinderButtonsWrap, 8);
        sViewsWithIds.put(R.id.tinderMessageButtonText, 9);
        sViewsWithIds.put(R.id.tinderRejectButtonText, 10);
        sViewsWithIds.put(R.id.tinderConfirmButtonText, 11);
        sViewsWithIds.put(R.id.tinderMeetingButtonText, 12);
        sViewsWithIds.put(R.id.showMyMatchesText, 13);
        sViewsWithIds.put(R.id.showMyMatchesArrow, 14);
        sViewsWithIds.put(R.id.emptyText, 15);
        sViewsWithIds.put(R.id.matchingProgressBar, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public FragmentTinderSwipeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the highest slot, 16, plus one. It must grow if a slot above 16 is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTinderSwipeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parameter type at its position. A slot whose view has a
        // different class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[7]
            );
        // These tags were needed only for lookup. Clearing them frees the tag once the views are
        // held in fields.
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMyMatchesWrap.setTag(null);
        this.tinderConfirmButton.setTag(null);
        this.tinderMeetingButton.setTag(null);
        this.tinderMessageButton.setTag(null);
        this.tinderRejectButton.setTag(null);
        // Stores this binding on the root view so a lookup from the root returns it.
        setRootTag(root);
        // listeners
        mCallback69 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback67 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback65 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback70 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        mCallback68 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback66 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so the first executeBindings attaches the six click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping pending handler bits. Only 0x4 makes
            // executeBindings do anything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including handler bits that lead to no view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 4 and 18 are the same ids the profile binding uses for its handler and view
        // model. Other ids return false.
        boolean variableSet = true;
        // 4: handler, 18: viewModel
        if (4 == variableId) {
            setHandler((com.teldelor.demo.matching.TinderSwipeHandler) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.teldelor.demo.matching.TinderSwipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.matching.TinderSwipeHandler Handler) {
        // Clicks read mHandler when they happen, so swapping the handler needs no listener
        // reattachment.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so a concurrent setter's bit survives for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is set. A handler change alone (0x1) skips this
        // block, because callbacks read the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // The error text is clickable too and routes to onErrorClick through source id 6.
            this.errorText.setOnClickListener(mCallback70);
            this.showMyMatchesWrap.setOnClickListener(mCallback69);
            this.tinderConfirmButton.setOnClickListener(mCallback67);
            this.tinderMeetingButton.setOnClickListener(mCallback68);
            this.tinderMessageButton.setOnClickListener(mCallback65);
            this.tinderRejectButton.setOnClickListener(mCallback66);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler once into a local. A null handler means the click is ignored,
        // and unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.tinderMessage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.tinderReject();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.tinderConfirm();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.tinderMeeting();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showMyMatchers();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onErrorClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
