/*
 * Callbacks to open favourites or the schedule, or to edit the profile.
 */
package com.teldelor.demo.participant

interface UserProfileSwipeHandler {
    fun openFavorites()
    fun openSchedule()
    fun editProfile()
}
