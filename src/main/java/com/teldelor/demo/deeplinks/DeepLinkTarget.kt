package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A link to one object of an event ([target] with [id]), maybe inside a [parent] with [parentId]. */
@Parcelize
data class DeepLinkTarget(
    override var eventId: Long,
    val target: TargetType,
    val id: Long,
    val parent: ParentType? = null,
    val parentId: Long? = null
) : DeepLinkParent(), Parcelable {
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.None

    @IgnoredOnParcel
    override var inProgress: Boolean = false

    enum class TargetType { Exhibitor, Product, ContentMedia, Visitor }

    enum class ParentType { Exhibitor, Product, Session }
}
