/*
 * Sorts notifications into types that Gson reads from JSON values, and ties each type to a channel
 * label. channelId puts the application package name in front of that label.
 * createNotificationChannel registers the channel through FCMHandler with high importance. Parcel
 * transfer and fromString match on constant names, as NotificationAction does.
 */
package com.teldelor.demo.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.teldelor.demo.app.EPApplication

import com.google.gson.annotations.SerializedName

enum class NotificationActionType(private val channel: String) : Parcelable {
    @SerializedName("appointment")
    Meeting("Meeting"),

    @SerializedName("favorite")
    Favorite("Connection"),

    @SerializedName("message")
    Message("Message"),

    @SerializedName("system")
    System("System"),

    @SerializedName("session")
    Session("Session"),

    Unknown("Unknown"),

    @SerializedName("rating")
    Rating("Meeting Rating");

    /**
     * Worked out from EPApplication.epApp once per constant when the enum class is set up. For
     * example, Rating gives "<package>-Meeting Rating", and Favorite gives "<package>-Connection".
     */
    val channelId = "${EPApplication.epApp.packageName}-$channel"

    fun createNotificationChannel(context: Context) {
        // The channel name is the label and the id is channelId, so each type gets its own
        // channel.
        FCMHandler.createNotificationChannel(context, NotificationManager.IMPORTANCE_HIGH, true, channel, channelId,
                "Notification channel for $channel.")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationActionType> = Creator()

        /**
         * toString is not overridden, so this compares constant names: "Favorite" matches, while
         * the JSON value "favorite" or null gives Unknown.
         */
        fun fromString(text: String?): NotificationActionType {
            values().iterator().forEach { type ->
                if (type.toString() == text) return type
            }
            return Unknown
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    class Creator : Parcelable.Creator<NotificationActionType> {
        override fun createFromParcel(parcel: Parcel): NotificationActionType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationActionType?> {
            return arrayOfNulls(size)
        }
    }
}
