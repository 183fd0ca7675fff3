package com.teldelor.libraries.utils.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard shown for the fragment's window. */
fun Fragment.hideKeyboard(context: Context) {
    val token = (view ?: activity?.currentFocus)?.windowToken ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
}

/** Hides the soft keyboard shown for the activity's window. */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}
