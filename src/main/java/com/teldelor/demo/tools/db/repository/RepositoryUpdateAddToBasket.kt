/*
 * Flags a session as having an add-to-basket request in flight and saves it, then sends the
 * request on a new main-thread coroutine. The flag is cleared and saved again before either
 * callback runs, and only a successful response also records the session in the local basket.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RepositoryUpdate.addToBasket(
    session: SessionEntity,
    success: (session: SessionEntity) -> Unit,
    failure: (session: SessionEntity, error: String) -> Unit
) {
    session.addToBasketInProgress = true
    updateSession(session)
    // The suspend function returns as soon as this coroutine is launched, not when the request
    // finishes.
    MainScope().launch {
        val resource = withContext(Dispatchers.IO) {
            ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(
                session.id
            )
        }
        session.addToBasketInProgress = false
        withContext(Dispatchers.IO) {
            updateSession(session)
        }
        // Statuses other than success or error call neither callback.
        when (resource.status) {
            Resource.Status.Success -> {
                withContext(Dispatchers.IO) {
                    addSessionToBasketDBRequest(session)
                }
                success(session)
            }
            is Resource.Status.Error -> {
                failure(session, resource.status.error.message)
            }
            else -> {
                //nothing
            }
        }
    }
}
