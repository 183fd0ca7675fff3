package com.teldelor.demo.models.config

/** Whether the connection and schedule menu titles are shown in upper case. */
data class TitleMenuUppercase(
    val connection: Boolean?,
    val schedule: Boolean?
)
