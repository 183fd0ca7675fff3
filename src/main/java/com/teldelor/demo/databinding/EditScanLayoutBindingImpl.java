/*
 * Binds edit_scan_layout without any variables of its own and only coordinates its two included
 * layouts. A static table maps view ids to slots in a 19-entry array that mapBindings fills from
 * the view tree. The private constructor casts those slots into the parent's fields, links the
 * included bindings and schedules a first bind. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are all forwarded to profileHeader and actionButtons, while
 * mDirtyFlags only records whether this binding itself is due for a pass.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class EditScanLayoutBindingImpl extends EditScanLayoutBinding  {

    /**
     * Slot 1, the collapsing toolbar, holds the person_profile_header include at slot 3; slot 2,
     * the buttons container, holds the action_buttons include at slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the bindings array, covering indices 0 to 18; 18 is the highest slot
        // used below, for progress.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"person_profile_header"},
            new int[] {3},
            new int[] {R.layout.person_profile_header});
        sIncludes.setIncludes(2, 
            new String[] {"action_buttons"},
            new int[] {4},
            new int[] {R.layout.action_buttons});
        // Views with ids fill slots 5 to 18; slots 0 to 2 are found by tag instead, which is why
        // the constructor clears those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.scroll_container, 8);
        sViewsWithIds.put(R.id.fragment_lead_container, 9);
        sViewsWithIds.put(R.id.fragment_info_container, 10);
        sViewsWithIds.put(R.id.save_button, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_person_title_second, 13);
        sViewsWithIds.put(R.id.toolbar_overlay_first, 14);
        sViewsWithIds.put(R.id.toolbar_logo_container, 15);
        sViewsWithIds.put(R.id.toolbar_person_logo, 16);
        sViewsWithIds.put(R.id.toolbar_person_title, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }

    public EditScanLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Must pass the same count of 19 as sIncludes, or slots 5 to 18 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EditScanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two included bindings, numbered 0 for actionButtons and 1 for
        // profileHeader, which are the only cases onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.teldelor.demo.databinding.ActionButtonsBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.teldelor.demo.databinding.PersonProfileHeaderBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[18]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Links the child binding to this one so that its rebind requests and executions run
        // within this binding's cycle.
        setContainedBinding(this.actionButtons);
        // These views were located by their tags during mapBindings, and clearing the tags leaves
        // no binding tag on them afterwards.
        this.buttonsContainer.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.containerTop.setTag(null);
        setContainedBinding(this.profileHeader);
        // Stores this binding on the root view, so a later bind or lookup on the same root returns
        // this instance instead of mapping again.
        setRootTag(root);
        // Forces a first full bind of the children; without it the included layouts would stay
        // unbound until something else invalidated them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the full-rebind bit from the flag table; the per-child bits 0x1 and 0x2 are left
        // clear because the children are invalidated directly below.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the parent alone would leave each child with its own stale dirty state, so
        // both children are reset here as well.
        profileHeader.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has any; the checks stop at the
        // first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so any LiveData inside the included layouts is
        // observed for as long as this screen's owner is alive.
        super.setLifecycleOwner(lifecycleOwner);
        this.profileHeader.setLifecycleOwner(lifecycleOwner);
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is actionButtons and 1 is profileHeader, matching the flag table; any
        // other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtons((com.teldelor.demo.databinding.ActionButtonsBinding) object, fieldId);
            case 1 :
                return onChangeProfileHeader((com.teldelor.demo.databinding.PersonProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtons(com.teldelor.demo.databinding.ActionButtonsBinding ActionButtons, int fieldId) {
        // fieldId 0 means the whole child changed; setting bit 0x1 and returning true asks for a
        // rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeader(com.teldelor.demo.databinding.PersonProfileHeaderBinding ProfileHeader, int fieldId) {
        // Same rule as for actionButtons, but it records the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them because this binding has no expressions of its
        // own; the work lies in the children, with the header executed before the buttons.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(profileHeader);
        executeBindingsOn(actionButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButtons
        flag 1 (0x2L): profileHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
