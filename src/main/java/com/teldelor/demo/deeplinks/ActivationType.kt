package com.teldelor.demo.deeplinks

/** What the server does with a link's token; [typeName] is sent as the request's type. */
enum class ActivationType(val typeName: String) {
    None("none"),
    Activate("activate"),
    Reset("reset")
}
