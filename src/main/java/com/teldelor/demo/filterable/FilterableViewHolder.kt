package com.teldelor.demo.filterable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a filterable list: [bind] sets the item's text, [handlePayload] the changing state. */
abstract class FilterableViewHolder<in M>(view: View) : RecyclerView.ViewHolder(view) {

    /** What changed in a row; a holder applies the parts it knows. */
    open class Payload(val updateColors: Boolean)

    abstract fun bind(item: M)

    open fun handlePayload(payload: Payload) {
        if (payload.updateColors) updateColors()
    }

    open fun updateColors() {}
}
