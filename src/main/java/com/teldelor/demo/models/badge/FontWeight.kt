/*
 * Lists font weights for badge text, read from JSON by the annotated names and parceled as the
 * constant name so that valueOf restores it.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class FontWeight : Parcelable {
    @SerializedName("bold")
    Bold,

    @SerializedName("")
    Undefined;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontWeight> {
            // A missing string fails on !!, an unknown one in valueOf.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FontWeight>(size)
        }
    }
}
