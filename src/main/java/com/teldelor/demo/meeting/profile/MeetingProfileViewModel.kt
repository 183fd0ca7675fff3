/*
 * Drives a meeting's profile screen: it takes the meeting passed in the launching intent, follows
 * its updates, and turns its status, its online or onsite kind, and its start and end times into
 * StateFlow and LiveData flags. Those flags control the join, check-in, countdown and cancel,
 * reschedule and confirm controls. Every meeting update and every system clock-change broadcast
 * goes through onItemCollected. For confirmed meetings, handleConfirmedStatus then re-derives the
 * flags and arms a single CountDownTimer, which calls back in when the next threshold passes.
 * Scanned codes, cancel and confirm call the update repository and report through progress,
 * errorAction, action and lastSuccessAccount; onCleared releases the timer and both receivers.
 */
package com.teldelor.demo.meeting.profile

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingStatus
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ApiError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MeetingProfileViewModel(meetingParam: MeetingDbModel) : FavoriteProfileViewModel<MeetingDbModel>(meetingParam) {

    companion object {
        private val TAG: String = MeetingProfileViewModel::class.java.simpleName
    }

    enum class Action {
        MeetingCancelled,  MeetingConfirmed, MeetingRescheduled
    }
    private val _action: MutableLiveData<SingleEventInfo<Action>> = MutableLiveData()
    val action: LiveData<SingleEventInfo<Action>> = _action

    /**
     * An error message with an optional retry; among the calls here, only cancelMeetingRequest
     * supplies a retry, which re-runs the request with the same reason.
     */
    class ErrorAction(val message: String, val callback: (() -> Unit)? = null)
    private val _errorAction = MutableLiveData<ErrorAction>()
    val errorAction: LiveData<ErrorAction> get() = _errorAction

    private val _lastSuccessAccount: MutableLiveData<SingleEventInfo<String>> = MutableLiveData()
    val lastSuccessAccount: LiveData<SingleEventInfo<String>> = _lastSuccessAccount

    private val _inProgress = MutableStateFlow(false)
    val inProgress = _inProgress.asStateFlow()
    private val _wrongPerson = MutableLiveData<Boolean>()

    val wrongPerson: LiveData<Boolean> get() = _wrongPerson

    /**
     * Counts pending operations and clamps at zero; inProgress changes only when the count crosses
     * zero. For example, 0→1 emits true, 1→2 and 2→1 emit nothing, and 1→0 emits false.
     */
    var progress: Int = 0
    set(value) {
        val old = progress > 0
        field = max(value, 0)
        val new = progress > 0
        if (new != old) _inProgress.value = new
    }

    var errorCallback: (() -> Unit)? = null
        private set

    /**
     * Passing null clears the shown error, first moving its callback into errorCallback so the
     * caller can still run the retry after dismissing. postValue makes the clear asynchronous.
     */
    fun setErrorAction(action: ErrorAction? = null) {
        if (action == null)
            errorCallback = _errorAction.value?.callback
        _errorAction.postValue(action)
    }

    fun clearErrorCallback() {
        errorCallback = null
    }

    class ViewModelFactory(activity: MeetingProfileActivity) :
        ProfileViewModelFactory<MeetingDbModel, MeetingProfileViewModel>(activity) {
        /**
         * Builds the view model from the parcelable meeting extra and throws
         * IllegalArgumentException when the intent lacks it.
         */
        override fun listViewModel(activity: BaseProfileActivity<MeetingDbModel>): MeetingProfileViewModel {
            val meeting = activity.intent.getParcelableExtra<MeetingDbModel>(
                MeetingProfileActivity.MEETING) ?: throw IllegalArgumentException("MeetingDbModel id Not Found")
            return MeetingProfileViewModel(meeting)
        }
    }

    /**
     * Null when the repository does not support updates. In that case check-in, cancel and confirm
     * calls are skipped, and the progress they increment is taken back.
     */
    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }
    
    override fun updateColors(primaryColor: Long) {}

    private val _showJoinRoomDemo = MutableStateFlow(false)
    val showJoinRoomDemo = _showJoinRoomDemo.asStateFlow()

    private val _showJoinRoom = MutableStateFlow(false)
    val showJoinRoom = _showJoinRoom.asStateFlow()

    private val _enableJoinRoom = MutableStateFlow(false)
    val enableJoinRoom = _enableJoinRoom.asStateFlow()

    private val _showJoinRoomCountdown = MutableStateFlow(false)
    val showJoinRoomCountdown = _showJoinRoomCountdown.asStateFlow()

    private val _countDownWeek = MutableStateFlow(0)
    val countDownWeek = _countDownWeek.asStateFlow()

    private val _countDownDay= MutableStateFlow(0)
    val countDownDay = _countDownDay.asStateFlow()

    private val _countDownHour = MutableStateFlow(0)
    val countDownHour = _countDownHour.asStateFlow()

    private val _countDownMinute = MutableStateFlow(0)
    val countDownMinute = _countDownMinute.asStateFlow()

    private val _showCheckin = MutableStateFlow(false)
    val showCheckin = _showCheckin.asStateFlow()

    private val _enableCheckin = MutableStateFlow(false)
    val enableCheckin = _enableCheckin.asStateFlow()

    private val _changeTimeZone = MutableLiveData<ZoneId>()
    val changeTimeZone: LiveData<ZoneId> = _changeTimeZone

    private val _showCancelButton = MutableStateFlow(false)
    val showCancelButton = _showCancelButton.asStateFlow()

    private val _showRescheduleButton = MutableStateFlow(false)
    val showRescheduleButton = _showRescheduleButton.asStateFlow()

    private val _showConfirmButton = MutableStateFlow(false)
    val showConfirmButton = _showConfirmButton.asStateFlow()

    /**
     * Starts with the current system zone and re-reads the system zone on each timezone-changed
     * broadcast; init forwards each value to changeTimeZone.
     */
    private val broadcastTimeZoneFlow = ReceiverFlower(
        context = EPApplication.epApp,
        initFlow = ZoneId.systemDefault(),
        epilog = { _, _ -> ZoneId.systemDefault() },
        intentFilters = arrayOf(Intent.ACTION_TIMEZONE_CHANGED)
    )

    /**
     * Emits the current wall-clock time at start and after each time or date change, so the
     * countdown can be recomputed against the new clock.
     */
    private val broadcastTimeFlow = ReceiverFlower(
        context = EPApplication.epApp,
        initFlow = System.currentTimeMillis(),
        epilog = { _, _ -> System.currentTimeMillis() },
        intentFilters = arrayOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED)
    )

    /**
     * Only one timer is ever active: runCountdownTimer cancels the previous timer before creating
     * the next, so each re-evaluation replaces the pending schedule.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        broadcastTimeZoneFlow.flow.onEach {
            _changeTimeZone.value = it
        }.launchIn(viewModelScope)

        // A clock change invalidates every delay measured so far, so the current meeting is run
        // through the full evaluation again.
        broadcastTimeFlow.flow.onEach {
            onItemCollected(favoriteObject.value)
        }.launchIn(viewModelScope)
    }

    /**
     * Without a repository the flow is empty, so no updates arrive and the initial meeting stays
     * in place.
     */
    override fun requestObject(): Flow<MeetingDbModel> =
        repository?.meetingDetailFlow(favoriteObject.value.id) ?: flow { }

    /**
     * Any status other than Confirmed shows only the confirm button and stops the pending timer,
     * so no stale countdown keeps firing.
     */
    override fun onItemCollected(item: MeetingDbModel) {
        viewModelScope.launch {
            if (item.status == MeetingStatus.Confirmed) {
                handleConfirmedStatus()
            } else {
                _showJoinRoomDemo.emit(false)
                _showJoinRoom.emit(false)
                _showCheckin.emit(false)
                _enableCheckin.value = false
                _showCancelButton.value = false
                _showRescheduleButton.value = false
                _showConfirmButton.value = true
                countDownTimer?.cancel()
            }
        }
    }


    /**
     * Reads the current meeting rather than a parameter, so the calls chained from timers always
     * see the latest data. Onsite meetings switch from cancel/reschedule to check-in at the start
     * time. Online meetings show join until the end time and enable it from ten minutes before the
     * start.
     */
    private fun handleConfirmedStatus() {
        viewModelScope.launch {
            val item = favoriteObject.value
            val config = AppDelegate.instance.config
            _showJoinRoomDemo.emit(config?.enableMeetingDemoMode == true)

            // Positive while the meeting has not started yet; zero or negative once it has.
            val beforeStartTime = item.start.toInstant().toEpochMilli() - System.currentTimeMillis()

            if (!item.isOnline) { // Onsite Meeting
                _showJoinRoom.emit(false)
                _showJoinRoomDemo.emit(false)
                if (beforeStartTime <= 0) {
                    _showCancelButton.value = false
                    _showRescheduleButton.value = false
                    _showConfirmButton.value = false
                    _showCheckin.emit(true)
                    // check-in is done once all participants are checked
                    val checked = item.guests.size + item.hosts.size == item.checked.size
                    // With 2 guests, 1 host and 3 checked entries, check-in stays visible but
                    // disabled; with 2 checked, it stays enabled.
                    _enableCheckin.emit(!checked)
                } else {
                    _showCancelButton.value = true
                    _showRescheduleButton.value = true
                    _showConfirmButton.value = false
                    _showCheckin.emit(false)
                    // On reaching the start time, the evaluation runs again and takes the check-in
                    // branch.
                    runCountdownTimer(timeUntil = beforeStartTime) {
                        handleConfirmedStatus()
                    }
                }
                return@launch
            }

            _showCheckin.emit(false)

            val beforeEndTime = item.end.toInstant().toEpochMilli() - System.currentTimeMillis()
            // Join stays visible until the end time, including before the start.
            _showJoinRoom.emit(beforeEndTime > 0)

            _showJoinRoomCountdown.emit(beforeStartTime > 0)
            // True from ten minutes before the start onward. For example, a start 25 minutes away
            // leaves join disabled and keeps cancel and reschedule visible; 8 minutes away enables
            // join and hides them.
            val canCancel = beforeStartTime <= TimeUnit.MINUTES.toMillis(10)
            _enableJoinRoom.value = canCancel && beforeEndTime > 0
            _showCancelButton.value = !canCancel
            _showRescheduleButton.value = !canCancel
            _showConfirmButton.value = false

            if (beforeStartTime > 0) {
                // Milliseconds to the next whole minute. At 10:03:20.500 this gives 39,500, so the
                // later minute ticks line up with clock minutes.
                val initialDelay = ZonedDateTime.now().plusMinutes(1).truncatedTo(ChronoUnit.MINUTES).
                    toInstant().toEpochMilli() - System.currentTimeMillis()
                // Fills the countdown fields at once instead of waiting for the first aligned
                // tick.
                handleStartTimeTick(
                    initFlow = beforeStartTime
                )
                runCountdownTimer(
                    timeUntil = initialDelay
                ) {
                    val untilStart = item.start.toInstant().toEpochMilli() - System.currentTimeMillis()
                    handleStartTimeTick(untilStart)
                    // Ticks once a minute until the start, updating the countdown and enabling
                    // join from the ten-minute mark on. It finishes at the start time.
                    runCountdownTimer(
                        timeUntil = untilStart,
                        interval = TimeUnit.MINUTES.toMillis(1),
                        onTick = {
                            handleStartTimeTick(it)
                            if (it <= TimeUnit.MINUTES.toMillis(10)) {
                                _enableJoinRoom.value = true
                                _showCancelButton.value = false
                                _showRescheduleButton.value = false
                            }
                        }
                    ) {
                        // At the start, beforeStartTime is no longer positive, so re-evaluation
                        // arms the end-time timer instead.
                        handleConfirmedStatus()
                    }
                }
            } else if (beforeEndTime > 0) {
                // The meeting is already running, so only the end time remains to watch.
                runCountdownTimer(
                    timeUntil = beforeEndTime
                ) {
                    onFinishEndTimeCountDown()
                }
            }
        }
    }

    /**
     * Creates CountDownTimer inside
     */
    private fun runCountdownTimer(
        timeUntil: Long,
        interval: Long? = null,
        onTick: (varTimeUntil: Long) -> Unit = {},
        onFinish: () -> Unit
    ) {
        // Cancelling first keeps a superseded timer from firing its onFinish after a newer
        // schedule has been set.
        countDownTimer?.cancel()
        // Without an interval, the tick period equals the whole duration, so the timer just waits
        // timeUntil and then calls onFinish; onTick defaults to doing nothing.
        val intervalTime = interval ?: timeUntil
        countDownTimer = object : CountDownTimer(timeUntil, intervalTime) {
            override fun onTick(millisUntilFinished: Long) = onTick.invoke(millisUntilFinished)
            override fun onFinish() = onFinish.invoke()
        }
        countDownTimer?.start()
    }

    /**
     * At the end time, join is hidden and the demo join follows the config flag again.
     */
    private fun onFinishEndTimeCountDown() {
        viewModelScope.launch {
            _showJoinRoom.emit(false)
            val config = AppDelegate.instance.config
            _showJoinRoomDemo.emit(config?.enableMeetingDemoMode == true)
        }
    }

    /**
     * Splits the remaining milliseconds into countdown fields and ignores values of zero or less.
     * For example, 200 h 30 min gives 200 whole hours: weeks 1, days 200/24%7 = 1, hours 200%24 =
     * 8, minutes 30.
     */
    private fun handleStartTimeTick(initFlow: Long) {
        if (initFlow > 0) {
            viewModelScope.launch(Dispatchers.Default) {
                val hoursUntil = initFlow / (1000 * 60 * 60)
                when {
                    hoursUntil > 0 -> {
                        val weeks = hoursUntil / (24 * 7)
                        val days = hoursUntil / 24 % 7
                        val hours = hoursUntil % 24
                        val minutes = initFlow / (1000 * 60) % 60
                        _countDownWeek.value = weeks.toInt()
                        _countDownDay.value = days.toInt()
                        _countDownHour.value = hours.toInt()
                        _countDownMinute.value = minutes.toInt()
                    }
                    else -> {
                        // Under an hour, the fields shift down one unit: the hour field carries
                        // whole minutes and the minute field carries seconds. For example, 45 min
                        // 12 s gives 0, 0, 45, 12.
                        val minutesUntil = initFlow / (1000 * 60)
                        val seconds = initFlow / 1000 % 60
                        _countDownWeek.value = 0
                        _countDownDay.value = 0
                        _countDownHour.value = minutesUntil.toInt()
                        _countDownMinute.value = seconds.toInt()
                    }
                }
            }
        }
    }

    /**
     * Stops the broadcast receivers and the pending timer so that none of them calls back into a
     * cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        broadcastTimeZoneFlow.close()
        broadcastTimeFlow.close()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The weak reference lets the repository callback run after the view model is gone without
     * keeping it alive; in that case the callback only logs. On success, the checked-in account's
     * title is looked up on the IO dispatcher and published, or an empty string if not found. On
     * failure, the error text is shown, falling back to the unrecognised-code message.
     */
    private fun checkinRequest(barcode: String) {
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event

        FirebaseCrashlytics.getInstance().log("#checkinRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${favoriteObject.value.id}")
        // The elvis branch at the end of the call takes this increment back when the call yields
        // null.
        ++progress
        val weakSelf by this.weak()
        updateRepository?.checkinMeeting(
            meeting = favoriteObject.value.id,
            code = barcode,
            callback = { checkin, error ->
                val called = weakSelf
                if (called == null) {
                    FirebaseCrashlytics.getInstance().log("#checkinRequest#completion instance has gone; user: ${user?.accountId}; event: ${event?.id}")
                    return@checkinMeeting
                }
                --called.progress
                if (checkin != null) {
                    // The check-in names the account that was checked in.
                    called.viewModelScope.launch {
                        val title = withContext(Dispatchers.IO) { called.repository?.account(checkin)?.title }
                        called._lastSuccessAccount.value = SingleEventInfo(title ?: "")
                    }
                } else {
                    called._errorAction.value = ErrorAction(error ?: ApiError.cannotRecognizeScannedCode.message ?: "")
                }
            }
        ) ?: --progress
    }

    /**
     * Blank or whitespace-only input is reported as unrecognised without reaching the repository;
     * otherwise the trimmed code is sent. The short progress increment covers the trimming step.
     */
    fun handleBarCode(barcode: String) {
        viewModelScope.launch {
            ++progress
            val code = withContext(Dispatchers.Default) {
                barcode.trim().takeIf { it.isNotEmpty() }
            }
            --progress
            if (code == null) {
                setErrorAction(ErrorAction(ApiError.cannotRecognizeScannedCode.message ?: ""))
            } else {
                checkinRequest(code)
            }
        }
    }

    /**
     * Works like the check-in request but uses postValue, and its error carries a retry that calls
     * this method again with the same reason. An empty error string is replaced with the
     * unrecognised-code message, and a null reason is sent as an empty string.
     */
    fun cancelMeetingRequest(reason: String?) {
        viewModelScope.launch {
            ++progress

            val weakSelf by this@MeetingProfileViewModel.weak()

            val user = AppDelegate.instance.user
            val event = AppDelegate.instance.event

            FirebaseCrashlytics.getInstance().log("#cancelMeetingRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${favoriteObject.value.meeting.id}")

            // Identifies the meeting by favoriteObject.value.meeting.id, whereas check-in and
            // confirm use favoriteObject.value.id.
            updateRepository?.cancelMeeting(
                meeting = favoriteObject.value.meeting.id,
                reason = reason ?: "",
                callback = { error ->
                    val called = weakSelf
                    if (called == null) {
                        FirebaseCrashlytics.getInstance().log("#cancelMeetingRequest#completion instance has gone; user: ${user?.accountId}; event: ${event?.id}")
                        return@cancelMeeting
                    }
                    --called.progress
                    if (error == null) {
                        called._action.postValue(SingleEventInfo(Action.MeetingCancelled))
                    } else {
                        called._errorAction.postValue(ErrorAction(error.ifEmpty { ApiError.cannotRecognizeScannedCode.message ?: "" }) {
                            called.cancelMeetingRequest(reason)
                        })
                    }
                }
            ) ?: --progress
        }
    }

    /**
     * Only raises the event; no repository call happens here.
     */
    fun meetingRescheduled() {
        _action.value = SingleEventInfo(Action.MeetingRescheduled)
    }

    /**
     * Success raises no action here; only failures surface, as an error without a retry, with an
     * empty message replaced by the unrecognised-code text.
     */
    fun confirmMeeting() {
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event

        FirebaseCrashlytics.getInstance().log("#confirmMeeting(): event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${favoriteObject.value.id}")

        viewModelScope.launch {
            ++progress
            val weakSelf by this@MeetingProfileViewModel.weak()
            updateRepository?.confirmMeeting(favoriteObject.value.id) { error ->
                val called = weakSelf
                if (called == null) {
                    FirebaseCrashlytics.getInstance().log("#confirmMeeting#completion instance has gone; user: ${user?.accountId}; event: ${event?.id}")
                    return@confirmMeeting
                }
                --called.progress
                if (error != null) {
                    called._errorAction.value = ErrorAction(error.ifEmpty { ApiError.cannotRecognizeScannedCode.message ?: "" })
                }
            } ?: --progress
        }
    }

}
