/*
 * One screen action with an optional message and a retry flag. Its string resource defaults to
 * R.string.something_wrong.
 */
package com.teldelor.demo.meeting.request.viewmodel.container

import androidx.annotation.StringRes
import com.teldelor.demo.R

data class ActionContainer(
    val actionType: Action,
    val message: String? = null,
    @StringRes val stringRes: Int = R.string.something_wrong,
    val actionIsRetry: Boolean = false
) {
    enum class Action {
        FirstPageActivate, SecondPageActivate, Finish, ErrorMessage
    }
}
