/*
 * Holds a password-reset link's event and token, plus the account the server resolves it to;
 * typeActivation is always Reset.
 */
package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A password-reset link. */
@Parcelize
data class DeepLinkReset(
    override var eventId: Long,
    override var token: String?,
    override var activationInfo: DeepLinkActivationInfo? = null
) : DeepLinkParent(), ActivationLink, Parcelable {
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.Reset

    /**
     * Left out of the parcel, so a restored link reads false.
     */
    @IgnoredOnParcel
    override var inProgress: Boolean = false
}
