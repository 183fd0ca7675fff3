/*
 * Lists the notification actions, which Gson reads from lowercase JSON values through
 * SerializedName. Each action is sent through a Parcel as its constant name and read back with
 * valueOf. fromString matches constant names, not the JSON values, and falls back to Unknown.
 */
package com.teldelor.demo.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class NotificationAction : Parcelable {
    //Meeting
    @SerializedName("create")
    MeetingCreate,
    @SerializedName("confirm")
    MeetingConfirm,
    @SerializedName("cancel")
    MeetingCancel,
    @SerializedName("reschedule")
    MeetingReschedule,
    @SerializedName("reminder")
    MeetingReminder,

    //Favorite
    @SerializedName("profile")
    FavouriteProfile,
    @SerializedName("product")
    FavouriteProduct,
    @SerializedName("exhibitor")
    FavouriteExhibitor,

    @SerializedName("new")
    New,

    /**
     * Unknown has no SerializedName, so Gson matches it only by its own name, and fromString
     * returns it when nothing else matches.
     */
    Unknown;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAction> = Creator()

        /**
         * The match is against Kotlin names, so "MeetingCreate" gives MeetingCreate but the JSON
         * value "create" gives Unknown, and so does null.
         */
        fun fromString(text: String?): NotificationAction {
            NotificationAction.values().iterator().forEach { action ->
                if (action.name == text) return action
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

    class Creator : Parcelable.Creator<NotificationAction> {
        override fun createFromParcel(parcel: Parcel): NotificationAction {
            // Reads the name that writeToParcel wrote. A null string or an unrecognized one throws
            // here instead of giving Unknown.
            return NotificationAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationAction?> {
            return arrayOfNulls(size)
        }
    }

}
