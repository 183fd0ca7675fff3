/*
 * Lists the barcode kinds a badge can show; Gson uses the short JSON names, while parcels carry
 * the constant name and read it back with valueOf.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class BarCodeType : Parcelable {
    @SerializedName("qr")
    QR,
    @SerializedName("bc")
    Bar,
    @SerializedName("both")
    Both;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BarCodeType> {
            // Throws if the stored name is null or matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<BarCodeType>(size)
        }
    }
}
