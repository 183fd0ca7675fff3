/*
 * Describes the styling of each badge element (text lines, codes and category), parsed from JSON
 * and passed between components as a Parcelable. Each nullable field goes into the parcel as a 0/1
 * presence flag. When the flag is 1, that field's own parcel data follows, and CREATOR reads flags
 * and fields back in the same order. BadgeOptionDeserializer turns a JSON object into a
 * BadgeOption using a separate Gson with a custom boolean adapter, and returns null for
 * non-objects or parse errors. The companion also holds a default layout, parsed lazily from a
 * bundled JSON string.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Every property defaults to null. JSON keys that are absent, or that have no matching property,
 * leave the parsed object without that field.
 */
data class BadgeOption(
    @SerializedName("gender")
    val gender: BadgeOptionField? = null,
    @SerializedName("fullname")
    val fullname: BadgeOptionField? = null,
    @SerializedName("position")
    val position: BadgeOptionField? = null,
    @SerializedName("companyname")
    val companyname: BadgeOptionField? = null,
    @SerializedName("countryname")
    val countryname: BadgeOptionField? = null,
    @SerializedName("city")
    val city: BadgeOptionField? = null,
    @SerializedName("bc")
    val bc: BadgeOptionField? = null,
    @SerializedName("qr")
    val qr: BadgeOptionField? = null,
    @SerializedName("category")
    val category: BadgeOptionField? = null,
) : Parcelable {

    /**
     * The order of the nine blocks defines the parcel layout. Adding, removing or reordering a
     * field here needs the same change in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a null field with nothing after it. For example, a null gender and a set
        // fullname write 0, then 1, then fullname's data.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gender.writeToParcel(out, flags)
        }
        if (fullname == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fullname.writeToParcel(out, flags)
        }
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            position.writeToParcel(out, flags)
        }
        if (companyname == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            companyname.writeToParcel(out, flags)
        }
        if (countryname == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            countryname.writeToParcel(out, flags)
        }
        if (city == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            city.writeToParcel(out, flags)
        }
        if (bc == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bc.writeToParcel(out, flags)
        }
        if (qr == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qr.writeToParcel(out, flags)
        }
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parses with a fresh Gson rather than the passed context. This means no adapter registered
     * for BadgeOption on the calling Gson is applied to the inner parse.
     */
    class BadgeOptionDeserializer : JsonDeserializer<BadgeOption?> {
        override fun deserialize(
            element: JsonElement,
            typeOfSrc: Type,
            context: JsonDeserializationContext
        ): BadgeOption? {
            return try {
                // Arrays, primitives and JSON null give null here instead of an exception.
                if (element.isJsonObject) {
                    element.toString()
                    // Boolean primitives go through BooleanSerializer. Every BadgeOption property
                    // carries @SerializedName, so the dash naming policy only affects nested types
                    // whose fields lack that annotation.
                    val badgeOption = GsonBuilder()
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanSerializer())
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                        .disableHtmlEscaping()
                        .create()
                        .fromJson(element.toString(), BadgeOption::class.java)
                    badgeOption?.toString()
                    badgeOption
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any parse failure is logged and turned into null instead of reaching the caller.
                Log.e("BadgeOption", "deserialize", e)
                null
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeOption> {
            override fun createFromParcel(parcel: Parcel): BadgeOption {
                // Each argument reads its presence flag, then reads the field data only if the
                // flag is nonzero. Kotlin evaluates arguments left to right, so the reads follow
                // the gender-to-category order of writeToParcel.
                return BadgeOption(
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BadgeOptionField.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BadgeOption?> {
                return arrayOfNulls(size)
            }
        }

        // Default badge layout parsed from the bundled JSON, or an empty option if parsing fails.
        val fixed: BadgeOption by lazy {
            // Parsing runs on first access and uses UserBadgeDescription.gson. Any exception falls
            // back to a BadgeOption with every field null.
            try {
                UserBadgeDescription.gson.fromJson<BadgeOption>(json, object : TypeToken<BadgeOption>() {}.type)
            } catch (e: Exception) {
                BadgeOption()
            }
        }

        /**
         * fixed can read this string even though it is declared later, because the lazy block only
         * runs after companion initialization has assigned it. Keys such as badge_type, two_sided,
         * icons, hole and border have no matching BadgeOption property.
         */
        private val json = "{\"badge_type\":\"onlyBadge\",\"two_sided\":\"0\",\"butterfly\":\"0\",\"butterfly_ts\":\"0\",\"gender\":{\"color\":\"#000000\",\"font-size\":\"16px\",\"font-family\":\"Helvetica\",\"font-weight\":\"\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\"},\"fullname\":{\"color\":\"#000000\",\"font-size\":\"41px\",\"font-family\":\"Helvetica\",\"font-weight\":\"\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\",\"second\":{\"color\":\"#000000\",\"font-size\":\"21px\",\"font-family\":\"Helvetica\",\"font-weight\":\"\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\"},\"same-line\":\"0\"},\"position\":{\"color\":\"#000000\",\"font-size\":\"16px\",\"font-family\":\"Helvetica\",\"font-weight\":\"\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\"},\"companyname\":{\"color\":\"#000000\",\"font-size\":\"16px\",\"font-family\":\"Helvetica\",\"font-weight\":\"bold\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\"},\"countryname\":{\"color\":\"#000000\",\"font-size\":\"16px\",\"font-family\":\"Helvetica\",\"font-weight\":\"\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\"},\"city\":{\"color\":\"#000000\",\"font-size\":\"16px\",\"font-family\":\"Helvetica\",\"font-weight\":\"\",\"font-style\":\"\",\"text-decoration\":\"\",\"margin-top\":\"0px\",\"margin-bottom\":\"0px\"},\"bc\":{\"color\":\"#000000\"},\"qr\":{\"color\":\"#000000\"},\"category\":{\"category-name\":\"\",\"show\":\"1\"},\"icons\":{\"align\":\"\",\"icons\":\"\",\"show\":\"1\"},\"hole\":{\"show\":\"1\"},\"border\":{\"hide\":\"0\"}}"
    }
}
