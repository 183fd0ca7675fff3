/*
 * Holds one badge category record and passes it through a Parcel. writeToParcel writes the four
 * fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable

data class BadgeCategory(
    val categoryId: Int,
    val type: String,
    val role: String,
    val badgeId: Int,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(type)
        out.writeString(role)
        out.writeInt(badgeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeCategory> {
            override fun createFromParcel(parcel: Parcel): BadgeCategory {
                // The reads must follow the order of writeToParcel. If type or role is read back
                // as null, the non-null assertion throws.
                return BadgeCategory(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BadgeCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
