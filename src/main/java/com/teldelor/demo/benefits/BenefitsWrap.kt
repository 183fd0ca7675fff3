/*
 * Parses a JSON string into a list of benefits with Gson; malformed JSON is logged and gives null
 * instead of throwing.
 */
package com.teldelor.demo.benefits

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

data class BenefitsWrap(
    val benefits: List<Benefit> = emptyList(),
) {
    companion object {
        fun fromJson(json: String): BenefitsWrap? = try {
            Gson().fromJson(json, BenefitsWrap::class.java)
        } catch (e: JsonSyntaxException) {
            Log.e("Benefits", "deserialize", e)
            null
        }
    }
}
