/*
 * Room type converters for the analytic database, which turn timing types, object kinds, tokens
 * and analytics items into text and back. Object kinds and items are stored as JSON.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.TypeConverter
import com.teldelor.demo.tools.analytics.AnalyticActionItem
import com.teldelor.demo.tools.analytics.AnalyticItem
import com.teldelor.demo.tools.analytics.AnalyticSponsorActionItem
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.libraries.utils.networking.CryptedString
import com.google.gson.Gson
import com.google.gson.JsonParser

class AnalyticConverters {

    @TypeConverter
    fun fromTimingType(type: TimingEntityType?): String? = type?.name

    @TypeConverter
    fun toTimingType(value: String?): TimingEntityType? = value?.let { TimingEntityType.valueOf(it) }

    @TypeConverter
    fun fromObjectTypes(types: ObjectTypes?): String? = types?.let { gson.toJson(it) }

    @TypeConverter
    fun toObjectTypes(value: String?): ObjectTypes? = value?.let { gson.fromJson(it, ObjectTypes::class.java) }

    @TypeConverter
    fun fromToken(token: CryptedString.Token?): String? = token?.value

    @TypeConverter
    fun toToken(value: String?): CryptedString.Token? = value?.let { CryptedString.Token(it) }

    /**
     * Gson writes the item's fields but not its subclass, so toItem has to infer the subclass from
     * which fields are present.
     */
    @TypeConverter
    fun fromItem(item: AnalyticItem): String = gson.toJson(item)

    // A sponsor item is the one with a place.
    @TypeConverter
    fun toItem(value: String): AnalyticItem =
        if (JsonParser.parseString(value).asJsonObject.has("place"))
            gson.fromJson(value, AnalyticSponsorActionItem::class.java)
        else
            gson.fromJson(value, AnalyticActionItem::class.java)

    companion object {
        // One Gson is shared by all converter instances; with default settings, the JSON keys are
        // the property names.
        private val gson = Gson()
    }
}
