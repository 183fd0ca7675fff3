package com.teldelor.demo.exhibitor.profile

import android.view.View

/** The clicks of the exhibitor profile's layout. */
interface ExhibitorProfileHandler {
    fun onMessage(view: View)
    fun onMeeting(view: View)
    fun onDescriptionExpand(view: View)
    fun onMatchmakingExpand(view: View)
    fun onStar(view: View)
    fun onTagsExpand(view: View)
}
