package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize

/** The kind of an account's custom field, stored as its name (column account_custom_field.field_type). */
@JsonAdapter(FieldType.NameAdapter::class)
sealed class FieldType : Parcelable {
    abstract val name: String

    /** A link to the account's page on the social network [name]. */
    @Parcelize
    data class SocialLink(override val name: String) : FieldType()

    @Parcelize
    data class Text(override val name: String) : FieldType()

    companion object {
        private val socialNetworks = setOf("facebook", "twitter", "x", "linkedin", "instagram", "youtube", "xing", "tiktok", "vk", "telegram")

        fun of(name: String): FieldType =
            if (name.lowercase() in socialNetworks) SocialLink(name) else Text(name)
    }

    /** Synchronised rows carry the type as its name. */
    class NameAdapter : TypeAdapter<FieldType>() {
        override fun write(out: JsonWriter, value: FieldType?) {
            out.value(value?.name)
        }

        override fun read(reader: JsonReader): FieldType = of(reader.nextString())
    }
}
