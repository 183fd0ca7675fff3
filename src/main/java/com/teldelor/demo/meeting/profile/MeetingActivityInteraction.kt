/*
 * Click handlers for a meeting's actions, each receiving the view that was tapped.
 */
package com.teldelor.demo.meeting.profile

import android.view.View

interface MeetingActivityInteraction {
    fun onCancelMeeting(view: View)
    fun onCheckin(view: View)
    fun onConfirmMeeting(view: View)
    fun onOpenDemoRoom(view: View)
    fun onOpenRoom(view: View)
    fun onRescheduleMeeting(view: View)
}
