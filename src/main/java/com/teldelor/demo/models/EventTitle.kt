/*
 * A section-title row of the events list, holding only its heading text.
 */
package com.teldelor.demo.models

data class EventTitle(val title: String) : EventItem
