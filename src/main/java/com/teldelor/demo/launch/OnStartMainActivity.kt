/*
 * Posts a one-shot start-main-activity action when the flag is true; false is ignored.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.livedata.SingleEventInfo

internal fun LaunchViewModel.onStartMainActivity(value: Boolean) {
    if (value) _action.value = SingleEventInfo(com.teldelor.demo.launch.LaunchViewModel.Action.StartMainActivity)
}
