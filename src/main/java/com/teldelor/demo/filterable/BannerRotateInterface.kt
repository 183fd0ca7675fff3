package com.teldelor.demo.filterable

/** A banner that can move on to the next sponsor. */
interface BannerRotateInterface {
    fun rotateBannerImage()
}
