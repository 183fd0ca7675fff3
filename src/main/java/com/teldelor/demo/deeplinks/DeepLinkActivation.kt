/*
 * Parcelable activation deep link holding the event, token, user and activation details. Its
 * activation type is always Activate, and inProgress is not parcelled, so it reads false after
 * restoring.
 */
package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLinkActivation(
    override var eventId: Long,

    override var token: String?,

    val userId: Long?,

    override var activationInfo: DeepLinkActivationInfo?,

    override val userLogin: String?
): DeepLinkParent(), ActivationLink, DeepLinkUser, Parcelable {
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.Activate

    @IgnoredOnParcel
    override var inProgress: Boolean = false
}
