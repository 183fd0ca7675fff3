/*
 * Binds the fragment_my_profile layout to a swipe handler and a profile view model, wiring four
 * click listeners that forward taps to them. The constructor maps the inflated view tree into a
 * 24-slot array, passes the typed views up to FragmentMyProfileBinding, creates the listeners and
 * calls invalidateAll. The first executeBindings pass after that attaches the listeners.
 * setHandler and setViewModel only swap references and set dirty bits, because each listener reads
 * the current handler or model when it fires.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.editIcon goes to slot
     * 22, which the constructor passes as the editIcon argument. Slots 0 to 4 are absent here:
     * they hold the root FrameLayout and the four clickable views, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentWrapView, 5);
        sViewsWithIds.put(R.id.headerWrap, 6);
        sViewsWithIds.put(R.id.imageWrap, 7);
        sViewsWithIds.put(R.id.profileImage, 8);
        sViewsWithIds.put(R.id.titleWrap, 9);
        sViewsWithIds.put(R.id.personTitle, 10);
        sViewsWithIds.put(R.id.personLocation, 11);
        sViewsWithIds.put(R.id.buttonsWrap, 12);
        sViewsWithIds.put(R.id.favoritesIcon, 13);
        sViewsWithIds.put(R.id.favoritesText, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.scheduleIcon, 16);
        sViewsWithIds.put(R.id.scheduleText, 17);
        sViewsWithIds.put(R.id.infoListView, 18);
        sViewsWithIds.put(R.id.matchmaking_container, 19);
        sViewsWithIds.put(R.id.matchmaking_title, 20);
        sViewsWithIds.put(R.id.custom_fields_list, 21);
        sViewsWithIds.put(R.id.editIcon, 22);
        sViewsWithIds.put(R.id.userProfileOverlay, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: mCallback31 is
     * 1 (favorites), 32 is 2 (schedule), 33 is 3 (matchmaking expand) and 34 is 4 (edit).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, covering indices 0 to 23 as used in sViewsWithIds and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes editIconView, 3 expandMatchmakingBtn, 1 favoritesWrap and 2 scheduleWrap.
        // These four are the views that executeBindings gives click listeners.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[8]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            );
        this.editIconView.setTag(null);
        this.expandMatchmakingBtn.setTag(null);
        this.favoritesWrap.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleWrap.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // listeners
        mCallback33 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        // Must run last. It replaces the all-ones starting flags with 0x4 and schedules the pass
        // that attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending handler or model bits are dropped;
            // executeBindings does nothing with those bits anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the handler and model bits that executeBindings
            // clears without acting on them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller learns the variable does not belong to
        // this layout. A value of the wrong type for id 4 or 18 throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        // 4: handler, 18: viewModel
        if (4 == variableId) {
            setHandler((com.teldelor.demo.participant.UserProfileSwipeHandler) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.teldelor.demo.participant.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.participant.UserProfileSwipeHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 on its own does not re-run the listener wiring; the rebind only clears it,
            // since the callbacks read mHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.participant.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields are registered and nothing observed can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits a setter sets during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit wires listeners. Example: setHandler right after
        // construction leaves 0x4 | 0x1 = 0x5, so the listeners are attached once. A later
        // setHandler leaves just 0x1, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editIconView.setOnClickListener(mCallback34);
            // The expand button goes through the setOnSingleClickListener extension; the other
            // three views use the plain setter.
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.expandMatchmakingBtn, mCallback33);
            this.favoritesWrap.setOnClickListener(mCallback31);
            this.scheduleWrap.setOnClickListener(mCallback32);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.participant.UserProfileSwipeHandler handler = mHandler;



                // With a null handler the tap is a no-op rather than an exception.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.openFavorites();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.participant.UserProfileSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.openSchedule();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.teldelor.demo.participant.UserProfileViewModel viewModel = mViewModel;



                // This is the only case that calls the view model, so it depends on setViewModel
                // rather than setHandler having been called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.updateMatchmakingInfoExpand();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.participant.UserProfileSwipeHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.editProfile();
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
