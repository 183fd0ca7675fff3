/*
 * The filter picker's confirm action. Like a layout click handler, it receives the clicked view.
 */
package com.teldelor.demo.filterable.filterselection

import android.view.View

interface FilterPresentInteraction {
    fun onConfirm(view: View)
}
