/*
 * Holds one badge element's styling as read by Gson, with margins kept as raw strings and parsed
 * to whole pixels on demand, and an optional nested copy under second that can chain to any depth.
 * The parcel constructor and writeToParcel must handle fields in the same order, recursing into
 * second, and CREATOR is what Android calls to rebuild it.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeOptionField(
    @SerializedName("color")
    val color: String? = null,

    @SerializedName("margin-top")
    private val _marginTop: String? = null,

    @SerializedName("margin-bottom")
    private val _marginBottom: String? = null,

    @SerializedName("second")
    val second: BadgeOptionField? = null,

    @SerializedName("show")
    val show: Boolean = true
) : Parcelable {
    /**
     * Parsed once on first read and marked transient so Gson skips the delegate; "12px" gives 12,
     * while null, "1.5px" or "auto" give 0.
     */
    @delegate:Transient
    val marginTop by lazy { _marginTop?.replace("px", "")?.toIntOrNull() ?: 0 }

    @delegate:Transient
    val marginBottom by lazy { _marginBottom?.replace("px", "")?.toIntOrNull() ?: 0 }

    /**
     * Reads back in writeToParcel's order; a leading 0 means no nested second, otherwise the
     * nested fields follow inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { BadgeOptionField(parcel) },
        parcel.readInt() != 0
    )

    // Equality uses the parsed margins and ignores the show flag
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeOptionField) return false
        if (color != other.color) return false
        if (marginTop != other.marginTop) return false
        if (marginBottom != other.marginBottom) return false
        if (second != other.second) return false
        return true
    }

    /**
     * Mixes the same fields equals compares, so "12px" and "12" hash alike.
     */
    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + marginTop
        result = 31 * result + marginBottom
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(color)
            // Raw strings are written so the parsed margins are recomputed after unparceling.
            writeString(_marginTop)
            writeString(_marginBottom)

            second.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            writeInt(if (show) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeOptionField> {
            override fun createFromParcel(parcel: Parcel): BadgeOptionField {
                return BadgeOptionField(parcel)
            }

            override fun newArray(size: Int): Array<BadgeOptionField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
