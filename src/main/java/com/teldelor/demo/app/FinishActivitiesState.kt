package com.teldelor.demo.app

/**
 * Why every open screen must close: None keeps them, CriticalUpdate asks for a newer app version,
 * UnAuthorizedAccess follows a rejected sign-in.
 */
enum class FinishActivitiesState {
    None,
    CriticalUpdate,
    UnAuthorizedAccess
}
