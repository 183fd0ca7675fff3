package com.teldelor.demo.filterable

import android.view.View

/** A layout's star (favourite) click. */
interface OnStarClickInterface {
    fun onStar(view: View)
}
