package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A link to a hybrid (online) session, by its uid. */
@Parcelize
data class DeepLinkHybrid(
    override var eventId: Long,
    val uid: String,
    var title: String? = null
) : DeepLinkParent(), Parcelable {
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.None

    @IgnoredOnParcel
    override var inProgress: Boolean = false
}
