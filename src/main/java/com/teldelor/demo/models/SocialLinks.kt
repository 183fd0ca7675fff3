/*
 * Holds an account's social network links, read by Gson from stored JSON text and passed between
 * Android components as a Parcelable.
 */
package com.teldelor.demo.models

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialLinks(
    @SerializedName("instagram") val instagram: String? = null,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("twitter") val twitter: String? = null,
    @SerializedName("youtube") val youtube: String? = null,
    @SerializedName("linkedin") val linkedin: String? = null,
) : Parcelable {
    companion object {
        /** The links from their stored JSON text (an account's social_links); null when absent or unreadable. */
        fun parse(json: String?): SocialLinks? = try {
            // Null or blank text gives null without calling Gson. JSON keys map to fields by their
            // serialized names, and other keys are ignored.
            json?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, SocialLinks::class.java) }
        } catch (e: JsonParseException) {
            // Malformed JSON yields null instead of throwing.
            null
        }
    }
}
