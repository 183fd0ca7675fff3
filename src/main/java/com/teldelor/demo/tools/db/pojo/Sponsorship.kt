package com.teldelor.demo.tools.db.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Sponsorship banners: the list a banner shows on and the form of its images. */
class Sponsorship {
    @Parcelize
    enum class ListType : Parcelable {
        Exhibitors, Products, Speakers, Visitors, Sessions
    }

    enum class ImageType {
        Portrait, Tablet
    }
}
