package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** An invitation link; [info] is the session uid it invites to, [userId] the signed-in account. */
@Parcelize
data class DeepLinkInvite(
    override var eventId: Long,
    val info: String?,
    var userId: Long? = null
) : DeepLinkParent(), Parcelable {
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.None

    @IgnoredOnParcel
    override var inProgress: Boolean = false
}
