/*
 * Drives a dialog in which the current user rates a meeting, either for each account on their own
 * side of it (exhibitors) or only for themselves. On creation it collects the repository's rating
 * flow for the meeting id and builds a map from each rateable account to its stored or freshly
 * created rating entity. It then publishes the team list and selects a default person, which loads
 * that person's star, like and note values into the exposed state. The view edits those values,
 * and saveRating copies them into the selected person's entity and passes it to the update
 * repository. The outcome comes back as single-use finish or error events.
 */
package com.teldelor.demo.meeting.ratings

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class MeetingRatingDialogViewModel(
    private val meetingId: Long
) : ObservableViewModel() {

    /**
     * Re-read from the app delegate on every access and may be null, in which case init collects
     * nothing and the dialog stays empty.
     */
    private val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository
    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }

    private val _starRatingData = MutableStateFlow(0)
    val starRatingData: StateFlow<Int> = _starRatingData.asStateFlow()

    private val _notConfirmed = MutableLiveData(false)
    val notConfirmed: LiveData<Boolean> get() = _notConfirmed

    private val _noteLiveData = MutableLiveData<String>()
    private val noteLiveData: LiveData<String> get() = _noteLiveData
    /**
     * Backed by LiveData so saveRating can read the latest text, while only a changed value is
     * stored and announced to data binding.
     */
    var note: String?
        get() = noteLiveData.value
        set(value) {
            if (noteLiveData.value != value) {
                _noteLiveData.value = value
                // data binding id of the note property
                notifyPropertyChanged(8)
            }
        }

    private val _meeting = MutableLiveData<UserMeetingEntity>()
    val meeting: LiveData<UserMeetingEntity> = _meeting
    private val _teamPersons = MutableLiveData<List<Account>>()
    val teamPersons: LiveData<List<Account>> get() = _teamPersons
    private var singlePerson: Account? = null
    /**
     * Written from Dispatchers.Default in prepareMeeting and read on the main thread, hence the
     * concurrent map; lookups rely on Account equality.
     */
    private val ratingsMap: MutableMap<Account, UserMeetingRatingEntity> = ConcurrentHashMap()

    private val _selectedPersonPosition = MutableLiveData<Int>()
    val selectedPersonPosition: LiveData<Int>
        get() = _selectedPersonPosition
    /**
     * A position of -1 makes getOrNull return null, so the non-exhibitor case falls back to
     * singlePerson; with no position set at all, nothing is selected and saveRating does nothing.
     */
    private val selectedPerson get() = selectedPersonPosition.value?.let { teamPersons.value?.getOrNull(it) ?: singlePerson }

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _noConnectionMessage = MutableLiveData<SingleEventInfo<String>>()
    val noConnectionMessage: LiveData<SingleEventInfo<String>> = _noConnectionMessage

    private val _commonErrorMessage = MutableLiveData<SingleEventInfo<Pair<String?, Int>>>()
    val commonErrorMessage: LiveData<SingleEventInfo<Pair<String?, Int>>> = _commonErrorMessage

    private val _finish = MutableLiveData<SingleEventInfo<Boolean>>()
    val finish: LiveData<SingleEventInfo<Boolean>> = _finish

    /**
     * Eleven entries "0" to "10", so a spinner position equals the like value it shows.
     */
    val likeSpinnerItems = generateSequence(0) { it + 1 }.take(11).map { it.toString() }.toList()
    private val _likeRatingPosition = MutableStateFlow(0)
    val likeRatingPosition: StateFlow<Int> = _likeRatingPosition.asStateFlow()

    /**
     * Setting 7 stores 5, clears notConfirmed and keeps 7 in tempStarRating; setting 0 stores 0,
     * marks notConfirmed and keeps 1.
     */
    var starRating: Int
        get() = _starRatingData.value
        set(value) {
            _starRatingData.value = value.coerceAtLeast(0).coerceAtMost(5)
            _notConfirmed.value = value == 0
            tempStarRating = value.coerceAtLeast(1)
        }

    /**
     * The star value restored when toggleConfirmedStatus switches back to confirmed.
     */
    var tempStarRating: Int = 1

    init {
        viewModelScope.launch {
            // mapLatest cancels an unfinished prepareMeeting when the repository emits again, and
            // null emissions are skipped.
            meetingId.let { id ->
                repository?.meetingRating(id)
                    ?.mapLatest { it?.let { prepareMeeting(it) } }
                    ?.launchIn(this)
            }
        }
    }

    private suspend fun prepareMeeting(meeting: MeetingRatingsDetail) = withContext(Dispatchers.Default) {
        val teamList = if (AppDelegate.instance.user?.isExhibitor == true) {
            // The host check picks the side the user is on: the hosts list if they host, otherwise
            // the guests.
            val teamList = (if (meeting.meeting.host == AppDelegate.instance.userId)
                meeting.hosts
            else
                meeting.guests)
                ?: emptyList()
            prepareTeamList(teamList, meeting.ratings)
        } else {
            ((meeting.guests ?: emptyList()) + (meeting.hosts
                ?: emptyList())).find { account -> AppDelegate.instance.user?.let { account.id == it.accountId } == true }
                ?.also { self ->
                    ratingsMap[self] = meeting.ratings?.find { rate -> rate.account == self.id } ?: UserMeetingRatingEntity(meetingId, self.id)
                }
            // A non-exhibitor gets no team list; their own account, if found among guests and
            // hosts, is the only map entry.
            null
        }

        // Defaults the selection to the user's own person when they appear in the team list.
        val selected = teamList?.find { t ->
            AppDelegate.instance.user?.person?.let { t.id == it.id } == true
        }
        // LiveData values are set here on the main thread.
        withContext(Dispatchers.Main) {
            _teamPersons.value = teamList ?: emptyList()
            // The team list must be published first, because setSelectedPerson looks up the index
            // in it. A non-exhibitor gets no team, so the only map entry is their own account; a user
            // who is not in the meeting has none, and nothing is selected.
            (selected ?: ratingsMap.keys.firstOrNull())?.let { setSelectedPerson(it) }
        }
    }

    /**
     * Each account gets its stored rating, matched by account id, or a new empty entity; only the
     * returned list is sorted by title.
     */
    private suspend fun prepareTeamList(list: List<Account>, ratings: List<UserMeetingRatingEntity>?) = withContext(Dispatchers.Default) {
        list.forEach {
            val rating = ratings?.find { rate -> rate.account == it.id } ?: UserMeetingRatingEntity(meetingId, it.id)
            ratingsMap[it] = rating
        }
        return@withContext list.sortedBy { it.title }
    }

    /**
     * Loads the person's saved values before setting the position, so observers of the position
     * see matching rating state.
     */
    private fun setSelectedPerson(value: Account) {
        ratingsMap[value]?.let {
            starRating = it.rate
            _likeRatingPosition.value = it.like
            note = it.notes
        }
        if (teamPersons.value.let { it == null || it.isEmpty() }) {
            singlePerson = value
            _selectedPersonPosition.value = -1
        } else {
            // indexOf uses Account equality; an account not in the list yields -1.
            _selectedPersonPosition.value = teamPersons.value?.indexOf(value)?.takeIf { it > -1 } ?: -1
        }
    }

    fun saveRating() {
        selectedPerson?.let { selected ->
            ratingsMap[selected]?.let {
                // An unconfirmed rating is saved with rate 0 whatever the stars showed before
                // toggling.
                val rating = it.copy(
                    rate = if (notConfirmed.value == true) 0 else starRating,
                    like = likeRatingPosition.value,
                    notes = noteLiveData.value
                )

                // Stays true until the repository callback runs.
                _progress.value = true
                val weakSelf by weak(this)
                updateRepository?.saveMeetingRate(rating) { result, error ->
                    weakSelf?.run {
                        viewModelScope.launch {
                            _progress.value = false
                            // A non-null result closes the dialog; otherwise the error text is
                            // sent with a fallback string resource.
                            if (result != null)
                                _finish.value = SingleEventInfo(true)
                            else {
                                Log.e(TAG, "rating save error: $error")
                                _commonErrorMessage.value = SingleEventInfo(error to R.string.something_wrong)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Example: with 4 stars, one toggle shows 0 and sets notConfirmed, and a second toggle
     * restores 4 from tempStarRating.
     */
    fun toggleConfirmedStatus() {
        val confirm = !(notConfirmed.value ?: false)
        _starRatingData.value = if (confirm) 0 else tempStarRating
        _notConfirmed.value = confirm
    }

    /**
     * An index outside the team list loads no values but is still stored as the position.
     */
    fun updateSelectedPerson(value: Int) {
        teamPersons.value?.getOrNull(value)?.let { person ->
            ratingsMap[person]?.let {
                starRating = it.rate
                _likeRatingPosition.value = it.like
                note = it.notes
            }
        }
        _selectedPersonPosition.value = value
    }

    /**
     * Skips equal values, so re-emitting the current spinner position does not update the flow.
     */
    fun updateLikePosition(value: Int) {
        if (likeRatingPosition.value != value)
            _likeRatingPosition.value = value
    }

    /**
     * Holds the fragment only until the first create call, which clears it, so any later create on
     * the same factory throws.
     */
    class ViewModelFactory(fragment: MeetingRatingDialogFragment) : ViewModelProvider.Factory {
        private var fragment: MeetingRatingDialogFragment? = fragment

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            fragment?.arguments?.getLongOptional(MeetingRatingDialogFragment.ARGUMENT_MEETING)?.let { meetingId ->
                val model = MeetingRatingDialogViewModel(meetingId)
                fragment = null
                // The type is checked after the view model is already built and the fragment
                // cleared.
                if (!modelClass.isAssignableFrom(MeetingRatingDialogViewModel::class.java))
                    throw IllegalArgumentException("ViewModel Not Found")
                @Suppress("UNCHECKED_CAST")
                return model as T
            }
            throw IllegalArgumentException("MeetingRatingsDetail Id Not Found")
        }
    }

    companion object {
        internal val TAG = MeetingRatingDialogViewModel::class.java.simpleName
    }
}
