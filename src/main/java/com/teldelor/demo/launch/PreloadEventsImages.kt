package com.teldelor.demo.launch

import com.teldelor.demo.models.Event

/**
 * Function for preloading images for the given events.
 */
fun LaunchViewModel.preloadEventsImages(events: List<Event>) {
    events.forEach {
        // Each event's three config images are requested; a missing config passes null.
        loadImage(it.config?.loadingImage)
        loadImage(it.config?.loginBackgroundUrl)
        loadImage(it.config?.logoUrl)
    }
}
