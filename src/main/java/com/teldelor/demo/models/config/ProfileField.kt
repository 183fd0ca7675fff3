package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Config - a profile field: how a custom (or system) field of an account is shown and filtered.
 * A null [permissions] list shows it to every visitor category, otherwise only to those listed.
 */
@Keep
data class ProfileField(
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: ProfileFieldType? = null,
    @SerializedName("country") val country: Boolean = false,
    @SerializedName("system") val isSystem: Boolean = false,
    @SerializedName("show_in_profile_card") val showInProfileCard: Boolean = true,
    @SerializedName("permissions") val permissions: List<Long?>? = null,
    @SerializedName("options") val options: List<Option>? = null
) {
    val isCheckBox: Boolean
        get() = type == ProfileFieldType.Checkbox

    fun toStringCustom(): String = "$name ($type): label=$label, title=$title, system=$isSystem, card=$showInProfileCard"

    /** A choice of a select field: the stored [value] and the [name] shown. */
    @Keep
    data class Option(
        @SerializedName("value") val value: String? = null,
        @SerializedName("name") val name: String? = null
    )
}
