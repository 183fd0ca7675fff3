package com.teldelor.demo.models

import com.google.gson.annotations.SerializedName

enum class MeetingStatus {
    @SerializedName("pending") Pending,
    @SerializedName("confirmed") Confirmed,
    @SerializedName("cancelled") Cancelled,
}
