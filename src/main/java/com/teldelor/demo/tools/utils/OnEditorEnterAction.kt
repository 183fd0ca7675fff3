package com.teldelor.demo.tools.utils

import android.view.View

/**
 * The action a binding runs when the editor's Enter (done) key is pressed.
 */
class OnEditorEnterAction(val onEditorAction: (View) -> Unit)
