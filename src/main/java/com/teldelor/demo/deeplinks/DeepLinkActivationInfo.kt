package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pb.c_2

/**
 * "bm_message" is the serialized key for forceMessage.
 */
@Parcelize
data class DeepLinkActivationInfo(
    @c_2("token")
    val token: String? = null,

    @c_2("id")
    val userId: Long,

    @c_2("force_photo")
    var forcePhoto: Boolean = false,

    @c_2("force_password")
    var forcePassword: Boolean = false,

    @c_2("bm_message")
    var forceMessage: Boolean = false,
): Parcelable
