/*
 * Text input field whose typeface tracks the app-wide text font held by AppDelegate, switching
 * whenever that font changes while the hosting lifecycle is alive.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.lifecycleOwner
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CustomTextInputEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            // Follow font changes while a lifecycle owner exists, otherwise apply the current font once
            context.lifecycleOwner?.lifecycleScope?.launch {
                // launchIn(this) starts the collection as a child of the launched coroutine, so it
                // is cancelled with the lifecycle scope. Since launch always returns a Job, the
                // elvis fallback runs only when no lifecycle owner is found.
                AppDelegate.instance.textTypeFace
                        .onEach { setTypeface(it) }
                        .launchIn(this)
            } ?: setTypeface(AppDelegate.instance.textTypeFace.value)
        }
    }
}
