package com.teldelor.demo.launch

/** The launch screen's toolbar colours: background, tint and text; null takes the common ones. */
interface LaunchColorizeListener {
    fun colorize(colors: List<Int>? = null)
}
