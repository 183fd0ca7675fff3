package com.teldelor.demo.deeplinks

import android.os.Parcelable
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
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

    /** The scan of this link for analytics: the target object, flagged with its parent's kind. */
    val analyticDataScan: AnalyticSourceData
        get() = AnalyticSourceData(
            AnalyticAction.QRScan,
            when (target) {
                TargetType.Exhibitor -> AnalyticObjectType.Exhibitor
                TargetType.Product -> AnalyticObjectType.Product
                TargetType.ContentMedia -> AnalyticObjectType.FileContent
                TargetType.Visitor -> AnalyticObjectType.Visitor
            },
            id.toString(),
            parentObjectId = parentId?.toString(),
            objectTypes = parent?.let { ObjectTypes(isExhibitor = it == ParentType.Exhibitor, isProduct = it == ParentType.Product) }
        )

    enum class TargetType { Exhibitor, Product, ContentMedia, Visitor }

    enum class ParentType { Exhibitor, Product, Session }
}
