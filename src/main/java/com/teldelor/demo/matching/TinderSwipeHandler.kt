/*
 * Actions of the swipe screen's buttons, implemented by TinderSwipeFragment.
 */
package com.teldelor.demo.matching

interface TinderSwipeHandler {
    fun tinderMessage()
    fun tinderReject()
    fun tinderConfirm()
    fun tinderMeeting()
    fun showMyMatchers()
    fun onErrorClick()
}
