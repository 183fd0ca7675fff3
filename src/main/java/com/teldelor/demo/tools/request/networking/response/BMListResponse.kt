package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.user.UserBMEntity

/** The business-matching suggestions for the signed-in user. */
data class BMListResponse(@SerializedName("list") val list: List<UserBMEntity>? = null)
