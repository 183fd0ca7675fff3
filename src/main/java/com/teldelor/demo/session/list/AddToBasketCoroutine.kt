/*
 * Adds a session to the basket when it has no access restriction; otherwise it posts the
 * restriction message as a one-shot error event. The add request runs in a coroutine on the IO
 * dispatcher. Its success and error callbacks each launch back on the view model's scope before
 * setting the one-shot success or error value.
 */
package com.teldelor.demo.session.list

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun addToBasket(session: SessionDbModel, viewModel: SessionsListViewModel) {
    if (session.accessRestrictionMessage == null) {
        // The in-progress flag is set on the caller's side before the background request is
        // launched.
        session.session.addToBasketInProgress = true

        // weak reference so the repository callbacks do not keep the view model alive
        val weakViewModel by viewModel.weak()
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.updateRepository?.addToBasket(
                session.session,
                {
                    weakViewModel?.run {
                        viewModelScope.launch {
                            viewModel._successBasketSession.value = SingleEventInfo(it)
                        }
                    }
                },
                { _, error ->
                    error?.let {
                        weakViewModel?.run {
                            viewModelScope.launch {
                                _errorMessage.value = SingleEventInfo(it)
                            }
                        }
                    }
                }
            )
        }

    } else {
        viewModel._errorMessageStringRes.value = SingleEventInfo(session.accessRestrictionMessage!!)
    }
}
