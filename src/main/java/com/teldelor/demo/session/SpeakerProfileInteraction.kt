/*
 * Click callbacks of a speaker profile: message, meeting, info expansion and star.
 */
package com.teldelor.demo.session

import android.view.View

interface SpeakerProfileInteraction {
    fun onMessage(view: View)
    fun onMeeting(view: View)
    fun onInfoExpand(view: View)
    fun onStar(view: View)
}
