/*
 * Hands this manager and the layout state to a callback after every completed layout pass, when
 * the children are placed.
 */
package com.teldelor.demo.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A horizontal grid that reports each completed layout to [onStateChange]. */
class GridLayoutScrollManager(
    context: Context,
    spanCount: Int,
    private val onStateChange: (GridLayoutScrollManager, RecyclerView.State) -> Unit
) : GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        // The superclass finishes its own bookkeeping before the callback reads this manager.
        super.onLayoutCompleted(state)
        onStateChange(this, state)
    }
}
