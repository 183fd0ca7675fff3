/*
 * A callable that, when invoked, launches runSelectedMenuItem for its menu on the view model's
 * scope, reaching that view model through a weak reference.
 */
package com.teldelor.demo.main

import androidx.lifecycle.viewModelScope
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

internal class SelectedMenuItemAction(
    private val weakSelfDelegate: WeakRef<MainViewModel>,
    private val viewModel: MainViewModel,
    private val menu: MenuActionContainer
): ()->Unit {

    override fun invoke() {
        val weakSelf by weakSelfDelegate
        // If the referent is gone, invoking does nothing.
        weakSelf?.apply {
            this.viewModelScope.launch {
                runSelectedMenuItem(viewModel, menu)
            }
        }
    }
}
