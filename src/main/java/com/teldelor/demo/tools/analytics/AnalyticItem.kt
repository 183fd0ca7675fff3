package com.teldelor.demo.tools.analytics

/**
 * The payload of a stored analytics row: a user action or a sponsor banner action.
 */
sealed class AnalyticItem

data class AnalyticActionItem(
    val action: AnalyticAction,
    val deviceUUID: String,
    val objectType: AnalyticObjectType,
    val elementId: String,
    val additionalId: String?,
    val data: AnalyticData,
    val additionalType: String?
) : AnalyticItem() {
    data class AnalyticData(
        val additionalObjectTypes: ObjectTypes?,
        val ipCountry: String?,
        val ip: String?
    )
}

data class AnalyticSponsorActionItem(
    val action: AnalyticAction,
    val id: String,
    val place: AnalyticSponsorPlace,
    val deviceUUID: String
) : AnalyticItem()
