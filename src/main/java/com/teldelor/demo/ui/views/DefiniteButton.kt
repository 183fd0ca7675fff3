/*
 * Material button that takes its typeface from the shared text font in AppDelegate and re-applies
 * it on each emitted change.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.lifecycleOwner
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DefiniteButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // Skipped in the layout editor, so AppDelegate is never touched there and the preview
        // keeps the default typeface.
        if (!isInEditMode) {
            // Follow font changes while a lifecycle owner exists, otherwise apply the current font once
            context.lifecycleOwner?.lifecycleScope?.launch {
                // The inner collection is a child of the launched job, ending when the lifecycle
                // scope is cancelled; without an owner only the current value is set.
                AppDelegate.instance.textTypeFace
                        .onEach { setTypeface(it) }
                        .launchIn(this)
            } ?: setTypeface(AppDelegate.instance.textTypeFace.value)
        }
    }
}
