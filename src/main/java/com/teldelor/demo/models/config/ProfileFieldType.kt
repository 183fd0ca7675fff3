/*
 * The kinds of profile field, read by Gson from the config's lowercase type names.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ProfileFieldType {
    @SerializedName("text")
    Text,
    @SerializedName("select")
    Select,
    @SerializedName("checkbox")
    Checkbox
}
