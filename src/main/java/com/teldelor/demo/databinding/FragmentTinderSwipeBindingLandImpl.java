// The landscape layout's binding: the same views and variables as FragmentTinderSwipeBindingImpl.
package com.teldelor.demo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTinderSwipeBindingLandImpl extends FragmentTinderSwipeBindingImpl {
    public FragmentTinderSwipeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
