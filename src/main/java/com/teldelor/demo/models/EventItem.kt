package com.teldelor.demo.models

/** A row of the events list: a section title or an event (with its related events). */
sealed interface EventItem
