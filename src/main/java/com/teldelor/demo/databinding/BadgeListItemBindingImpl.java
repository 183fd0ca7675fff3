/*
 * Connects the badge list item layout to its abstract binding type without any variables,
 * expressions or listeners. The constructor maps the view tree into 17 slots and passes the typed
 * views to BadgeListItemBinding. A binding pass here only clears the dirty flag, so
 * hasPendingBindings reports true from construction or invalidateAll until the next
 * executeBindings runs.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class BadgeListItemBindingImpl extends BadgeListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 16 come from layout ids. Index 0 is the root container, which is not listed
        // and whose tag is cleared in the constructor.
        sViewsWithIds.put(R.id.imageWrap, 1);
        sViewsWithIds.put(R.id.logo_container, 2);
        sViewsWithIds.put(R.id.personLogo, 3);
        sViewsWithIds.put(R.id.microphone_icon, 4);
        sViewsWithIds.put(R.id.top_container, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.position, 7);
        sViewsWithIds.put(R.id.company, 8);
        sViewsWithIds.put(R.id.star_container, 9);
        sViewsWithIds.put(R.id.star_01, 10);
        sViewsWithIds.put(R.id.star_02, 11);
        sViewsWithIds.put(R.id.star_03, 12);
        sViewsWithIds.put(R.id.star_04, 13);
        sViewsWithIds.put(R.id.star_05, 14);
        sViewsWithIds.put(R.id.badge_time, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }

    public BadgeListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BadgeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything, because this layout has nothing finer to track.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and does not store the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view properties are set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
