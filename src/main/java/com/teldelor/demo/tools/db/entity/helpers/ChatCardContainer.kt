package com.teldelor.demo.tools.db.entity.helpers

/** A chat list row as the list shows it, with the colour time it was coloured for. */
data class ChatCardContainer(val item: ChatCardHelper, val colorLastTime: Long)
