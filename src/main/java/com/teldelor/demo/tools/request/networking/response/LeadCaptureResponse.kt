package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

data class LeadCaptureResponse(@SerializedName("enabled") val enabled: Boolean = false)
