package com.teldelor.demo.models

/** An event row; a community event carries its related events in [list], shown while [expanded]. */
data class EventContainer(
    val event: Event,
    val list: List<Event>?,
    val expanded: Boolean = false
) : EventItem
