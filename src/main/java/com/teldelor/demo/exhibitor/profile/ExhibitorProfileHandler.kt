/*
 * ExhibitorProfileActivity implements these callbacks; the star click comes from
 * OnStarClickInterface.
 */
package com.teldelor.demo.exhibitor.profile

import android.view.View
import com.teldelor.demo.filterable.OnStarClickInterface

/** The clicks of the exhibitor profile's layout. */
interface ExhibitorProfileHandler : OnStarClickInterface {
    fun onMessage(view: View)
    fun onMeeting(view: View)
    fun onDescriptionExpand(view: View)
    fun onMatchmakingExpand(view: View)
    fun onTagsExpand(view: View)
}
