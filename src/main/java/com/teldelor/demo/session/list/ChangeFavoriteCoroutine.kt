/*
 * Toggles a session's favorite flag through the app-wide update repository when the session has no
 * access restriction; otherwise it posts the restriction message as a one-shot error event.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

suspend fun changeFavorite(session: SessionDbModel, viewModel: SessionsListViewModel) {
    if (session.accessRestrictionMessage == null) {
        session.changeFavorite(
            !session.isFavorite,
            AppDelegate.instance.updateRepository
        )
    } else {
        viewModel._errorMessageStringRes.value = SingleEventInfo(session.accessRestrictionMessage!!)
    }
}
