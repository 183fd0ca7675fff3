package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the lead form (layout-land/lead_capture_edit_layout.xml): the same views and clicks as
 * LeadCaptureEditLayoutBindingImpl.
 */
public class LeadCaptureEditLayoutBindingLandImpl extends LeadCaptureEditLayoutBindingImpl {
    public LeadCaptureEditLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
