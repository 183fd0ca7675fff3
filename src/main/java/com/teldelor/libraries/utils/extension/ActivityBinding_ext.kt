package com.teldelor.libraries.utils.extension

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The activity's content view, set from [layoutId] and bound on first use. */
fun <T : ViewDataBinding> AppCompatActivity.activityBinding(@LayoutRes layoutId: Int): Lazy<T> = lazy {
    DataBindingUtil.setContentView<T>(this, layoutId).also { it.lifecycleOwner = this }
}
