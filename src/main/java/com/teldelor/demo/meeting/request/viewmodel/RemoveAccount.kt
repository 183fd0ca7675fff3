package com.teldelor.demo.meeting.request.viewmodel

import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

suspend fun MeetingRequestViewModel.removeAccount(liveData: MutableLiveData<List<Account>>, person: Account) {
    val selectedList = liveData.value?.let { CopyOnWriteArrayList(it) }
    // The copy is modified off the main thread, the result is posted back on the caller's thread
    val list = withContext(Dispatchers.Default) {
        // Only the first element equal to person is removed; an absent person leaves the list
        // unchanged.
        selectedList?.apply { remove(person) }
    }
    // A null value becomes an empty list.
    liveData.value = list ?: emptyList()
    updateCheckTimes()
}
