package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A link to the messages of an event; [userId] is the signed-in account, set once known. */
@Parcelize
data class DeepLinkMessage(
    override var eventId: Long,
    var userId: Long? = null
) : DeepLinkParent(), Parcelable {
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.None

    @IgnoredOnParcel
    override var inProgress: Boolean = false
}
