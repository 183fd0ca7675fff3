package com.teldelor.demo.models.config

/** What a changed event config asks of the local database. */
enum class UpdateEventInfoStatus {
    FullResetDb,
    ClearDb,
    NoAction
}
