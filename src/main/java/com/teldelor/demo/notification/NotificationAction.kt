package com.teldelor.demo.notification

import android.os.Parcel
import android.os.Parcelable

import pb.c_2

enum class NotificationAction : Parcelable {
    //Meeting
    @c_2("create")
    MeetingCreate,
    @c_2("confirm")
    MeetingConfirm,
    @c_2("cancel")
    MeetingCancel,
    @c_2("reschedule")
    MeetingReschedule,
    @c_2("reminder")
    MeetingReminder,

    //Favorite
    @c_2("profile")
    FavouriteProfile,
    @c_2("product")
    FavouriteProduct,
    @c_2("exhibitor")
    FavouriteExhibitor,

    @c_2("new")
    New,

    Unknown;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAction> = Creator()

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
        // Only the name is written, so createFromParcel can rebuild the constant with valueOf.
        parcel.writeString(this.name)
    }

    class Creator : Parcelable.Creator<NotificationAction> {
        override fun createFromParcel(parcel: Parcel): NotificationAction {
            // valueOf throws for a name not in this enum; a null string fails at !!.
            return NotificationAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationAction?> {
            return arrayOfNulls(size)
        }
    }

}
