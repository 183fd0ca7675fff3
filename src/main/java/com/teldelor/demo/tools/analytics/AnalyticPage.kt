/*
 * Page kinds that analytics can refer to.
 */
package com.teldelor.demo.tools.analytics

enum class AnalyticPage {
    Custom, EventsList, OnDemandSessionsList, Schedule, SpeakersList
}
