/*
 * Holds a user badge's settings and its display flags, and converts them to and from JSON through
 * one shared Gson instance and to and from Android parcels through a hand-written writer and a
 * matching Creator. A parcel carries no field names, so writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order with the same int markers. The options property
 * uses BadgeOption.fixed when no options were supplied.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class UserBadgeDescription(
    val id: Long = 0,
    val name: String? = null,
    val role: String? = null,
    val type: String? = null,
    @SerializedName("category_id")
    val categoryId: Int = 0,
    val image: String? = null,
    val photo: Boolean = false,
    val gender: Boolean = false,
    val fullname: Boolean = false,
    val position: Boolean = false,
    val companyname: Boolean = false,
    val countryname: Boolean = false,
    val city: Boolean = false,
    val code: BarCodeType? = null,
    @SerializedName("show_badge")
    val showBadge: Boolean = false,
    val color: String? = null,
    @SerializedName("options")
    val _options: BadgeOption? = null,
) : Parcelable {

    // Falls back to the fixed option set when none was supplied
    @delegate:Transient
    val options: BadgeOption by lazy { _options ?: BadgeOption.fixed }

    override fun describeContents(): Int = 0
    /**
     * Each Boolean is written as the int 1 or 0. Each nullable nested parcelable is preceded by 1
     * when present or 0 when null, so the reader knows whether to read it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(name)
            writeString(role)
            writeString(type)
            writeInt(categoryId)
            writeString(image)
            writeInt(if (photo) 1 else 0)
            writeInt(if (gender) 1 else 0)
            writeInt(if (fullname) 1 else 0)
            writeInt(if (position) 1 else 0)
            writeInt(if (companyname) 1 else 0)
            writeInt(if (countryname) 1 else 0)
            writeInt(if (city) 1 else 0)
            // `also` returns the non-null code, so the elvis branch writes 0 only when code is
            // null.
            code?.also { writeInt(1); code.writeToParcel(this, flags) } ?: writeInt(0)
            writeInt(if (showBadge) 1 else 0)
            writeString(color)
            _options?.also { writeInt(1); _options.writeToParcel(this, flags) } ?: writeInt(0)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a nonzero marker makes
     * it read a nested object. A new field must go in the same place in both methods.
     */
    class Creator : Parcelable.Creator<UserBadgeDescription> {
        override fun createFromParcel(parcel: Parcel): UserBadgeDescription = parcel.run {
            UserBadgeDescription(
                id = readLong(),
                name = readString(),
                role = readString(),
                type = readString(),
                categoryId = readInt(),
                image = readString(),
                photo = readInt() != 0,
                gender = readInt() != 0,
                fullname = readInt() != 0,
                position = readInt() != 0,
                companyname = readInt() != 0,
                countryname = readInt() != 0,
                city = readInt() != 0,
                code = if (readInt() != 0) BarCodeType.CREATOR.createFromParcel(parcel) else null,
                showBadge = readInt() != 0,
                color = readString(),
                _options = if (readInt() != 0) BadgeOption.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<UserBadgeDescription?> = arrayOfNulls(size)
    }

    /**
     * When Gson throws JsonIOException, the error is logged and the method returns null.
     */
    fun toJson(): String? = try {
        gson.toJson(this)
    } catch (e: JsonIOException) {
        Log.e(TAG, "to json:", e)
        null
    }

    /**
     * Returns "" instead of null when serialization fails.
     */
    override fun toString(): String = toJson() ?: ""

    companion object {
        private const val TAG = "UserBadgeDescription"

        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeDescription> = Creator()

        val gson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                .disableHtmlEscaping()
                .create()
        }

        /**
         * Null or empty input returns null without parsing, and malformed JSON is logged and
         * returns null.
         */
        fun fromJson(json: String?): UserBadgeDescription? = try {
            if (json.isNullOrEmpty()) null
            else gson.fromJson(json, UserBadgeDescription::class.java)
        } catch (e: JsonSyntaxException) {
            Log.e("Badge", "deserialize", e)
            null
        }
    }
}
