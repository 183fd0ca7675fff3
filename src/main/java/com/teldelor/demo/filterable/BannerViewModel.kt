package com.teldelor.demo.filterable

import androidx.lifecycle.ViewModel

/**
 * The sponsor the banner last counted. A pause clears it, so a resume right after shows the next
 * sponsor; a stop puts it back, so coming back to the screen shows the same one.
 */
class BannerViewModel : ViewModel() {
    var bannerSponsorId: Long? = null
    private var pausedSponsorId: Long? = null

    fun clearSponsor() {
        pausedSponsorId = bannerSponsorId
        bannerSponsorId = null
    }

    fun restoreSponsor() {
        if (bannerSponsorId == null) bannerSponsorId = pausedSponsorId
    }
}
