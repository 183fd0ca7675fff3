package com.teldelor.demo.launch.login

import com.teldelor.demo.models.Event

/** The host's event, whose config styles the sign-in and download screens. */
interface TakeEventConfigInterface {
    val event: Event?
}
