/*
 * Gives each filter kind its own parcelable subclass, so lists of filters can travel in bundles,
 * and one Gson adapter reads and writes the whole hierarchy. The adapter picks the subclass by
 * matching the "type" field against simple class names and lets Gson fill that subclass's own
 * fields. When writing, it adds "type" back, so both directions use the same names.
 */
package com.teldelor.demo.tools.utils.links

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import kotlinx.parcelize.Parcelize

/**
 * A pre-selected list filter, passed to the list screens as the "query" argument. In JSON it is
 * an object whose "type" names the subclass, e.g. {"type":"Hall","value":3}.
 */
@JsonAdapter(QueryFilter.Adapter::class)
sealed class QueryFilter : Parcelable {
    @Parcelize data class ActivityCategory(val value: Long) : QueryFilter()
    @Parcelize data class BusinessAreaCategory(val value: Long) : QueryFilter()
    @Parcelize data class Country(val value: Long) : QueryFilter()
    @Parcelize data class Custom(val id: Long, val value: Long, @SerializedName("is_interest") val isInterest: Boolean? = null) : QueryFilter()
    @Parcelize data class ExhibitorCategory(val value: Long) : QueryFilter()
    @Parcelize data class Hall(val value: Long) : QueryFilter()
    @Parcelize object IsNew : QueryFilter()
    @Parcelize data class ParticipantCategory(val value: Long) : QueryFilter()
    @Parcelize data class Profile(val key: String, val value: String) : QueryFilter()
    @Parcelize data class SessionCategory(val value: Long) : QueryFilter()
    @Parcelize data class SessionEType(val value: Long) : QueryFilter()
    @Parcelize data class SessionTag(val value: Long) : QueryFilter()
    @Parcelize data class SessionTrack(val value: Long) : QueryFilter()
    @Parcelize data class SessionType(val value: Long) : QueryFilter()
    @Parcelize data class Tag(val value: Long) : QueryFilter()

    class Adapter : JsonDeserializer<QueryFilter>, JsonSerializer<QueryFilter> {
        /**
         * Keys are simple class names, so renaming a subclass changes the accepted "type" value;
         * for example, "SessionTrack" maps to SessionTrack::class.
         */
        private val types = listOf(
            ActivityCategory::class, BusinessAreaCategory::class, Country::class, Custom::class,
            ExhibitorCategory::class, Hall::class, IsNew::class, ParticipantCategory::class, Profile::class,
            SessionCategory::class, SessionEType::class, SessionTag::class, SessionTrack::class,
            SessionType::class, Tag::class
        ).associateBy { it.java.simpleName }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): QueryFilter? {
            // An absent or unrecognised "type" yields null instead of an exception.
            val type = types[json.asJsonObject.get("type")?.asString] ?: return null
            // IsNew has no fields, so the single instance is returned as is; the === check in
            // serialize relies on this.
            return if (type == IsNew::class) IsNew else context.deserialize(json, type.java)
        }

        override fun serialize(src: QueryFilter, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // IsNew goes out as {"type":"IsNew"}; every other subclass is serialized field by
            // field through its runtime class.
            val json = if (src === IsNew) JsonObject() else context.serialize(src, src.javaClass).asJsonObject
            // For example, Hall(3) becomes {"value":3,"type":"Hall"}.
            json.addProperty("type", src.javaClass.simpleName)
            return json
        }
    }
}
