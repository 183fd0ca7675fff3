package com.teldelor.demo.meeting.request.viewmodel.container

/** A place to choose for a meeting: online, a stand of one of the exhibitors, or the place it already has. */
data class LocationSpinnerContainer(val title: String, val isOnline: Boolean) {
    override fun toString(): String = title
}
