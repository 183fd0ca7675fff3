/*
 * Binds the brand list item layout, which embeds star_container as a nested StarContainerBinding,
 * and keeps that child in step with this binding. sIncludes records that the include sits inside
 * view 1 and that its binding fills slot 2. The constructor registers that binding as local field
 * 0 through setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their work on to the child, so callers only need to drive the outer
 * binding.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class BrandListItemBindingImpl extends BrandListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the bindings array. setIncludes places the include with tag
        // star_container inside slot 1, stores its binding at index 2, and inflates it from
        // R.layout.star_container.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1, new String[]{"star_container"},
            new int[]{2}, new int[]{R.layout.star_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.imageWrap, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.brand_title, 7);
        sViewsWithIds.put(R.id.brand_name, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public BrandListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BrandListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the contained star binding, which onFieldChange handles as localFieldId
        // 0.
        super(bindingComponent, root, 1
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child binding to this one so that changes reported by the child reach this
        // binding as field 0.
        setContainedBinding(this.starContainer);
        this.starWrap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. 0x1 is set only when the star container reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes both bindings rebind together.
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the child's flags are set.
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so both bindings follow the same lifecycle.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerBinding StarContainer, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 from the child marks this binding dirty, with 0x1, and returns true
            // to request a rebind. Any other fieldId returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own. After clearing its flags, the pass runs the
        // child's pending bindings.
        executeBindingsOn(starContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): starContainer
    flag mapping end*/
}
