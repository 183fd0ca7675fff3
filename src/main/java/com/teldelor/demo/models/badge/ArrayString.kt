/*
 * An ArrayList of strings that can be passed through a Parcel. A null input list starts it empty,
 * and CREATOR rebuilds it from the stored string list.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable

class ArrayString(private val strings: List<String>?) :
    ArrayList<String>(strings ?: arrayListOf()), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the list given to the constructor. A null list is read back as an empty
        // ArrayString.
        out.writeStringList(strings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArrayString> {
            override fun createFromParcel(parcel: Parcel): ArrayString {
                return ArrayString(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<ArrayString?> {
                return arrayOfNulls(size)
            }
        }
    }
}
