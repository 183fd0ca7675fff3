package com.teldelor.demo.tools.db.entity.helpers

/** session.online_type: how a session is attended. */
enum class SessionOnlineType(val id: Int) {
    Offline(0), Live(1), OnDemand(2);

    companion object {
        /** The types the sessions list shows (on-demand sessions have their own list). */
        val onlineTypes = listOf(Offline, Live)
    }
}
