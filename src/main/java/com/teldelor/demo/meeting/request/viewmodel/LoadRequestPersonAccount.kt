/*
 * Reloads the account behind a request person from the repository, using that account's id.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.CoroutineScope

internal class LoadRequestPersonAccount(private val requestPerson: Account?, private val viewModel: MeetingRequestViewModel) : suspend (CoroutineScope) -> Account? {

    override suspend fun invoke(scope: CoroutineScope): Account? {
        // Returns null when the person, its nested account, the id or the repository is null.
        return requestPerson?.account?.id?.let { viewModel.repository?.account(it) }
    }
}
