/*
 * Kinds of user action recorded in analytics.
 */
package com.teldelor.demo.tools.analytics

enum class AnalyticAction {
    View, Click, Confirm, Create, Cancel, Download, Favourite, Unfavourite, Login, Logout, QRScan, Reschedule, Search
}
