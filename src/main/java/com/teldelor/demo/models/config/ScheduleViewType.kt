/*
 * The schedule's default view, list or calendar, as named in the config.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ScheduleViewType {
    @SerializedName("list")
    List,
    @SerializedName("calendar")
    Calendar
}
