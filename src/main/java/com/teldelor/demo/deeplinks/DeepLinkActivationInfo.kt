/*
 * Activation details that Gson fills from the JSON keys named in SerializedName and that can be
 * passed on as a Parcelable. The token defaults to null and the three force flags default to
 * false.
 */
package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DeepLinkActivationInfo(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("id")
    val userId: Long,

    @SerializedName("force_photo")
    var forcePhoto: Boolean = false,

    @SerializedName("force_password")
    var forcePassword: Boolean = false,

    @SerializedName("bm_message")
    var forceMessage: Boolean = false,
): Parcelable
