/*
 * Places where a sponsor action is recorded, carried by AnalyticSponsorActionItem.
 */
package com.teldelor.demo.tools.analytics

enum class AnalyticSponsorPlace {
    Exhibitor, Products, Speakers, Visitors, Sessions
}
