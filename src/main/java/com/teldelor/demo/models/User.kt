package com.teldelor.demo.models

import android.util.Base64
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.google.crypto.tink.Aead
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.security.GeneralSecurityException

/**
 * The signed-in user. Stored as [UserJson]; with an [Aead] the token is stored encrypted, bound to
 * the event id it was stored under.
 */
class User(json: UserJson, aead: Aead?, eventId: Long) {

    data class UserJson(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("token") val token: String? = null,
        @SerializedName("inactive") val inactive: Boolean? = null,
        @SerializedName("register_success") val registerSuccess: Boolean? = null,
        @SerializedName("token_crypted") val tokenCrypted: String? = null,
        @SerializedName("enable_vat") val enableVAT: Boolean = false,
    )

    val accountId: Long = json.id

    val token: String = json.tokenCrypted?.let { decrypt(it, aead, eventId) } ?: json.token.orEmpty()

    val inactive: Boolean = json.inactive == true

    val registerSuccess: Boolean = json.registerSuccess == true

    var enableVAT: Boolean = json.enableVAT

    var enableLeadCapture: Boolean = false

    /** The user's own account from the event's data, once it has been downloaded. */
    var account: UserAccount? = null

    val person: AccountEntity?
        get() = account?.account

    val isExhibitor: Boolean
        get() = person?.exhibitorRole == ExhibitorRole.Owner

    val isMember: Boolean
        get() = person?.exhibitorRole == ExhibitorRole.Member

    val objectTypes: ObjectTypes?
        get() = person?.let { ObjectTypes(it.exhibitorRole != null, it.isBuyer, it.isSpeaker, it.isModerator) }

    /** The own account as an [Account] (null until the event's data has been downloaded). */
    fun toAccount(): Account? = account?.let {
        Account(
            it.account, it.exhibitor, it.customFields, it.categoriesOwn, it.categoriesInterest,
            it.visitorCategory, rolesRelation = it.rolesRelation
        )
    }

    fun toJson(aead: Aead?, eventId: Long): String {
        val crypted = aead?.let {
            Base64.encodeToString(it.encrypt(token.toByteArray(), associatedData(eventId)), Base64.NO_WRAP)
        }
        return Gson().toJson(
            UserJson(
                id = accountId,
                token = if (crypted == null) token else null,
                inactive = inactive,
                registerSuccess = registerSuccess,
                tokenCrypted = crypted,
                enableVAT = enableVAT,
            )
        )
    }

    override fun toString(): String = "User(accountId=$accountId)"

    companion object {
        private fun associatedData(eventId: Long) = eventId.toString().toByteArray()

        // null (no token) when the key is gone or the text was stored for another event
        private fun decrypt(crypted: String, aead: Aead?, eventId: Long): String? = try {
            aead?.decrypt(Base64.decode(crypted, Base64.NO_WRAP), associatedData(eventId))?.let { String(it) }
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
