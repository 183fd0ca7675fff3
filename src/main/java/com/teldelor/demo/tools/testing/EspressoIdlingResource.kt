package com.teldelor.demo.tools.testing

import java.util.concurrent.atomic.AtomicInteger

/** Counts work in progress, so a test can wait until the app is idle. */
object EspressoIdlingResource {
    private val counter = AtomicInteger(0)

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        if (counter.decrementAndGet() < 0) counter.set(0)
    }
}
