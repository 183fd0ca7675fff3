package com.teldelor.demo.tools.analytics

/**
 * One user action on an object (the element), optionally within a parent object (the additional one).
 */
class AnalyticSourceData(
    val action: AnalyticAction,
    val objectType: AnalyticObjectType,
    objectId: String,
    val elementObjectTypes: ObjectTypes? = null,
    parentObjectId: String? = null,
    objectTypes: ObjectTypes? = null
) {
    val elementId: String = objectId
    val additionalId: String? = parentObjectId
    val additionalObjectTypes: ObjectTypes? = objectTypes

    override fun toString() =
        "AnalyticSourceData($action, $objectType, $elementId, $elementObjectTypes, $additionalId, $additionalObjectTypes)"
}
