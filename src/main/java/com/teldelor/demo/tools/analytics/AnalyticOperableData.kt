/*
 * Describes an object for analytics: its type and id, the kinds it belongs to, and optionally a
 * related additional object's id, kinds and type string. The constructor arguments are stored
 * under the element and additional names that AnalyticActionItem also uses.
 */
package com.teldelor.demo.tools.analytics

/**
 * What an object reports of itself to analytics; see AnalyticSourceData.
 */
class AnalyticOperableData(
    val objectType: AnalyticObjectType,
    objectId: String,
    objectElementObjectType: ObjectTypes? = null,
    additionalObjectId: String? = null,
    additionalObjectType: ObjectTypes? = null,
    val additionalType: String? = null
) {
    val elementId: String = objectId
    val elementObjectTypes: ObjectTypes? = objectElementObjectType
    val additionalId: String? = additionalObjectId
    val additionalObjectTypes: ObjectTypes? = additionalObjectType

    override fun toString() =
        "AnalyticOperableData($objectType, $elementId, $elementObjectTypes, $additionalId, $additionalObjectTypes, $additionalType)"
}
