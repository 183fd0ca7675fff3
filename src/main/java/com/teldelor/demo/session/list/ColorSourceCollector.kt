/*
 * Stores a newer color timestamp on the view model and reports to it whether this value advanced
 * the timestamp.
 */
package com.teldelor.demo.session.list

internal class ColorSourceCollector(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke(value: Long) {
        // Equal or older values leave the timestamp unchanged.
        val changed = viewModel.colorLastTime < value
        if (changed) {
            viewModel.colorLastTime = value
            if (viewModel.listReady) { viewModel.updateDaysListPresence() }
        }
        viewModel.onColorSourceUpdate(changed)
    }
}
