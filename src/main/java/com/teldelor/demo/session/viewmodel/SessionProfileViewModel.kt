/*
 * Drives a session profile screen: it decides whether a join-room button is shown and enabled,
 * runs a countdown to the session start, and hides the button once the session ends. It also
 * handles adding the session to a basket and opening the room, asking for login first when no user
 * is present. Each session emitted by the repository, and each system time or date change seen
 * after startRequestData, reruns updateJoinRoomMode. That method sets the visibility flows and
 * arms the timers. A start timer first waits for the next full minute, then ticks once a minute.
 * When it finishes it enables joining and arms a one-shot end timer. onCleared cancels both timers
 * and closes both broadcast sources.
 */
package com.teldelor.demo.session.viewmodel

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES

/**
 * speaker is only kept as a public property here. showHybrid, when present, is posted once as a
 * single event from init.
 */
class SessionProfileViewModel(
    sessionParam: SessionDbModel,
    val speaker: Long?,
    showHybrid: DeepLinkHybrid?
) : FavoriteProfileViewModel<SessionDbModel>(sessionParam) {

    companion object {
        private val TAG: String = SessionProfileViewModel::class.java.simpleName
    }

    private val _addToBasketProgress = MutableStateFlow(false)
    val addToBasketProgress = _addToBasketProgress.asStateFlow()
    private val _successBasket = MutableLiveData<SingleEventInfo<Boolean>>()
    val successBasket: LiveData<SingleEventInfo<Boolean>> = _successBasket
    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage: LiveData<SingleEventInfo<String>> = _errorMessage
    /**
     * Resolved on first use. If it is null, addSessionToBasket makes no repository call.
     */
    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.getInstance().updateRepository
    }

    /**
     * Seeded with the zone current at construction. Its mapper re-reads the system default zone
     * for ACTION_TIMEZONE_CHANGED, and startRequestData forwards each value to changeTimeZone.
     */
    private val broadcastTimeZoneFlow = ReceiverFlower(
        EPApplication.epApp,
        ZoneId.systemDefault(),
        { _, _ -> ZoneId.systemDefault() },
        arrayOf(Intent.ACTION_TIMEZONE_CHANGED)
    )
    /**
     * Listens for ACTION_TIME_CHANGED and ACTION_DATE_CHANGED. The emitted millis are never read;
     * an emission only triggers a full recompute of the join-room state.
     */
    private val broadcastTimeFlow = ReceiverFlower(
        EPApplication.epApp,
        System.currentTimeMillis(),
        { _, _ -> System.currentTimeMillis() },
        arrayOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED)
    )

    private val _changeTimeZone = MutableLiveData<ZoneId>()
    val changeTimeZone: LiveData<ZoneId> = _changeTimeZone

    private val _showJoinRoomDemo = MutableStateFlow(false)
    val showJoinRoomDemo = _showJoinRoomDemo.asStateFlow()

    private val _showJoinRoom = MutableStateFlow(false)
    val showJoinRoom = _showJoinRoom.asStateFlow()
    private val _enableJoinRoom = MutableStateFlow(false)
    val enableJoinRoom = _enableJoinRoom.asStateFlow()
    private val _showJoinRoomCountdown = MutableStateFlow(false)
    val showJoinRoomCountdown = _showJoinRoomCountdown.asStateFlow()
    /**
     * Countdown parts are split so that days are 0–6 within a week, hours 0–23 and minutes 0–59.
     * Leftover seconds are dropped.
     */
    private val _countDownWeek = MutableStateFlow(0)
    val countDownWeek = _countDownWeek.asStateFlow()
    private val _countDownDay = MutableStateFlow(0)
    val countDownDay = _countDownDay.asStateFlow()
    private val _countDownHour = MutableStateFlow(0)
    val countDownHour = _countDownHour.asStateFlow()
    private val _countDownMinute = MutableStateFlow(0)
    val countDownMinute = _countDownMinute.asStateFlow()

    /**
     * This one field holds both the minute-alignment timer and the per-minute timer that follows
     * it. Every start cancels the one held before.
     */
    private var startCountDownTimer: CountDownTimer? = null
    private var endCountDownTimer: CountDownTimer? = null

    private val _enableAddToScheduleAction = MutableStateFlow(false)
    val enableAddToScheduleAction = _enableAddToScheduleAction.asStateFlow()

    private val _showScheduleAction = MutableStateFlow(ScheduleActionState.Hide)
    val showScheduleAction = _showScheduleAction.asStateFlow()

    private val _openRoom = MutableLiveData<SingleEventInfo<Pair<Long, String?>>>()
    val openRoom: LiveData<SingleEventInfo<Pair<Long, String?>>> = _openRoom

    private val _login = MutableLiveData<SingleEventInfo<Boolean>>()
    val login: LiveData<SingleEventInfo<Boolean>> = _login

    private val _progress = MutableStateFlow<Boolean>(false)
    val progress = _progress.asStateFlow()

    private val _showHybridInfo = MutableLiveData<SingleEventInfo<DeepLinkHybrid>>()
    val showHybridInfo: LiveData<SingleEventInfo<DeepLinkHybrid>> = _showHybridInfo

    init {
        if (showHybrid != null) {
            _showHybridInfo.value = SingleEventInfo(showHybrid)
        }
    }

    /**
     * Non-positive remaining times are ignored, so values from the last tick stay in place.
     * Joining is enabled within 30 minutes of the start for moderators and within 10 minutes for
     * everyone else. With no user or account it stays disabled.
     */
    private fun handleStartTimeTick(timeUntilFinished: Long) {
        Log.d(TAG, "handleTick($timeUntilFinished)")

        if (timeUntilFinished > 0) {
            viewModelScope.launch(Dispatchers.Default) {
                // Moderators may join earlier than other attendees
                _enableJoinRoom.value = AppDelegate.getInstance().user?.account?.let { account ->
                    if (account.account.isModerator) timeUntilFinished <= MINUTES.toMillis(30)
                    else timeUntilFinished <= MINUTES.toMillis(10)
                } ?: false

                val duration = Duration.ofMillis(timeUntilFinished)
                // Example: 9 days 3 h 25 min 40 s remaining gives 1 week, 2 days, 3 hours and 25
                // minutes; the 40 s is truncated.
                val weeks = (duration.toDays().toInt() / 7)
                val days = (duration.toDays() % 7).toInt()
                // Whole hours minus the whole days expressed in hours gives the hours left within
                // the current day, 0–23. Minutes are derived the same way one unit down.
                val hours = (duration.toHours() - DAYS.toHours(duration.toDays())).toInt()
                val minutes = (duration.toMinutes() - HOURS.toMinutes(duration.toHours())).toInt()

                Log.d(TAG, "handleTick -> weeks: $weeks, days: $days, hour: $hours, minute: $minutes")
                _countDownWeek.value = weeks
                _countDownDay.value = days
                _countDownHour.value = hours
                _countDownMinute.value = minutes
            }
        }
    }

    /**
     * Switches the screen into live mode. The end timer is armed from the session currently held
     * in _favoriteObject, which may be newer than the one that started the countdown.
     */
    private fun onFinishStartTimeCountDown() {
        val date = ZonedDateTime.now()
        Log.d(TAG, "handleTickFinish(), date: $date")
        viewModelScope.launch {
            _enableJoinRoom.value = true
            _showJoinRoomDemo.value = false
            _showJoinRoomCountdown.value = false
            startEndCountdownTimer(_favoriteObject.value.session)
        }
    }

    /**
     * With no interval, the interval equals the total time, so the timer acts as a one-shot delay
     * whose onFinish runs after time ms.
     */
    private fun startCountDownTimer(
        time: Long,
        interval: Long? = null,
        onTick: (Long) -> Unit = {},
        onFinish: () -> Unit,
    ) {
        startCountDownTimer?.cancel()
        // Cancelling first keeps repeated updateJoinRoomMode calls from leaving several start
        // timers running.
        startCountDownTimer = object : CountDownTimer(time, interval ?: time) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "countDownTimer.onTick($millisUntilFinished)")
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                Log.d(TAG, "countDownTimer.onFinish()")
                onFinish.invoke()
            }
        }
        startCountDownTimer!!.start()
    }

    /**
     * Acts as a one-shot timer: its interval equals the whole remaining time, so no per-minute
     * ticks happen. When it finishes, the join room is hidden at the session's end time.
     */
    private fun startEndCountdownTimer(session: SessionEntity) {
        endCountDownTimer?.cancel()
        val endTimeInMillis = session.end.toInstant().toEpochMilli()
        val timeInMillis = endTimeInMillis - System.currentTimeMillis()
        endCountDownTimer = object : CountDownTimer(timeInMillis, timeInMillis) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                onFinishEndTimeCountDown()
            }
        }
        Log.d(TAG, "endCountDownTimer.start, time: $timeInMillis")
        endCountDownTimer?.start()
    }


    /**
     * Both timers and both broadcast sources are released here. Otherwise they would keep firing
     * into a cleared scope.
     */
    override fun onCleared() {
        super.onCleared()
        broadcastTimeZoneFlow.close()
        broadcastTimeFlow.close()
        startCountDownTimer?.cancel()
        startCountDownTimer = null
        endCountDownTimer?.cancel()
        endCountDownTimer = null
    }

    /**
     * Must run for time-zone and clock changes to be observed. A clock jump changes how much time
     * is left, so each change re-evaluates the current session through onItemCollected.
     */
    override fun startRequestData() {
        super.startRequestData()
        broadcastTimeZoneFlow
            .flow
            .onEach { _changeTimeZone.value = it }
            .launchIn(viewModelScope)

        broadcastTimeFlow
            .flow
            .onEach { onItemCollected(favoriteObject.value) }
            .launchIn(viewModelScope)
    }

    override fun updateColors(value: Long) {

    }

    /**
     * Every emitted session recomputes the whole join-room and schedule-action state.
     */
    override fun onItemCollected(item: SessionDbModel) {
        Log.d(TAG, "onItemCollected($item)")
        updateJoinRoomMode(item)
    }

    private fun onFinishEndTimeCountDown() {
        viewModelScope.launch {
            _showJoinRoom.value = false
        }
    }

    /**
     * The join room is shown only when a user is present and not an exhibitor, access is not
     * restricted, the session is online and it has not ended yet. Before the start it shows a
     * countdown. After the start it is live and the end timer is armed.
     */
    private fun updateJoinRoomMode(session: SessionDbModel) =
        viewModelScope.launch {
            val account = AppDelegate.getInstance().user?.account
            // scheduleActionState and accessRestrictionMessage are read from the session right
            // after this call, so the call must come first.
            session.updateScheduleActionState(account)
            val accessAllow = session.accessRestrictionMessage == null

            val showScheduleAction = session.scheduleActionState
            _showScheduleAction.value = showScheduleAction

            _enableAddToScheduleAction.value = accessAllow

            // A null user makes the comparison with false fail, so logged-out users always land in
            // the hide branch.
            if (AppDelegate.getInstance().user?.isExhibitor == false
                && accessAllow
                && session.isOnline
            ) {
                val sessionEnd = session.end
                val endInMillis = sessionEnd.toInstant().toEpochMilli()
                val nowInMillis = ZonedDateTime.now().toInstant().toEpochMilli()
                val allowEndValue = endInMillis > nowInMillis

                if (allowEndValue) {
                    _showJoinRoom.value = true

                    val start = session.start
                    val startInMillis = start.toInstant().toEpochMilli()
                    val nowInMillis2 = ZonedDateTime.now().toInstant().toEpochMilli()
                    val allowStartValue = nowInMillis2 < startInMillis

                    if (allowStartValue) {
                        _showJoinRoomDemo.value =
                            AppDelegate.getInstance().config?.enableSessionDemoMode ?: false
                        _showJoinRoomCountdown.value = true
                        // The countdown values are filled in immediately, before any timer fires,
                        // so the screen never shows zeros while it waits for the first minute
                        // boundary.
                        val timeUntil = startInMillis - System.currentTimeMillis()
                        handleStartTimeTick(timeUntil)

                        // Wait until the next full minute, then tick once per minute until the start
                        val timeUntilMinute =
                            ZonedDateTime.now().plusMinutes(1).truncatedTo(ChronoUnit.MINUTES)
                                .toInstant().toEpochMilli() - System.currentTimeMillis()
                        Log.d(TAG, "timeUntilMinute: $timeUntilMinute")
                        startCountDownTimer(
                            time = timeUntilMinute,
                        ) {
                            Log.d(TAG, "Start first min to last min")
                            // Uses the session captured when this method ran, not the current
                            // favoriteObject value. The remaining time is measured again at the
                            // minute boundary.
                            val newTimeUntil = session.start.toInstant()
                                .toEpochMilli() - System.currentTimeMillis()

                            startCountDownTimer(
                                time = newTimeUntil,
                                interval = MINUTES.toMillis(1),
                                onTick = ::handleStartTimeTick,
                                onFinish = ::onFinishStartTimeCountDown
                            )
                        }
                        // The same moderator and attendee thresholds as in handleStartTimeTick,
                        // evaluated now against timeUntil. The tick's background coroutine may set
                        // this value again.
                        _enableJoinRoom.value = AppDelegate.getInstance().user?.account?.let { userAccount ->
                            if (userAccount.account.isModerator) timeUntil <= MINUTES.toMillis(30)
                            else timeUntil <= MINUTES.toMillis(10)
                        } ?: false
                    } else {
                        // The start has already passed but the end has not, so joining is allowed
                        // at once and only the end timer is needed.
                        startEndCountdownTimer(session.session)
                        _enableJoinRoom.value = true
                        _showJoinRoomDemo.value = false
                        _showJoinRoomCountdown.value = false
                    }
                } else {
                    _showJoinRoom.value = false
                    _showJoinRoomDemo.value = false
                }
            } else {
                _showJoinRoom.value = false
                _showJoinRoomDemo.value = false
            }
        }

    /**
     * Progress stays true until one of the repository callbacks runs. The callbacks hold the view
     * model only weakly and post their state changes back onto viewModelScope. An error with a
     * null message clears progress but posts no message.
     */
    fun addSessionToBasket() {
        viewModelScope.launch {
            _addToBasketProgress.value = true
            val weakViewModel by this@SessionProfileViewModel.weak()
            updateRepository?.addToBasket(
                favoriteObject.value.session,
                { _ ->
                    weakViewModel?.apply {
                        viewModelScope.launch {
                            _addToBasketProgress.value = false
                            _successBasket.value = SingleEventInfo(true)
                        }
                    }
                },
                { _, message ->
                    weakViewModel?.apply {
                        viewModelScope.launch {
                            _addToBasketProgress.value = false
                            message?.let {
                                _errorMessage.value = SingleEventInfo(it)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Without a user, it shows progress and emits a login request; userLogged then completes the
     * flow. Otherwise the session is marked as a favourite if it is not one yet, and its id and
     * title are emitted to open the room.
     */
    fun openRoom() {
        viewModelScope.launch {
            val user = AppDelegate.getInstance().user
            if (user == null) {
                _progress.value = true
                _login.value = SingleEventInfo(true)
            } else {
                if (!favoriteObject.value.isFavorite) {
                    changeFavorite()
                }
                _openRoom.value =
                    SingleEventInfo(favoriteObject.value.session.id to favoriteObject.value.session.title)
            }
        }
    }

    /**
     * With no repository, an empty flow is returned, so no session is ever collected.
     */
    override fun requestObject(): Flow<SessionDbModel> =
        repository?.session(favoriteObject.value.id) ?: flow {}

    /**
     * Progress is cleared whether or not the login succeeded. The room is opened only when a user
     * is now present.
     */
    fun userLogged(success: Boolean) {
        viewModelScope.launch {
            if (success && AppDelegate.getInstance().user != null) {
                if (!favoriteObject.value.isFavorite) {
                    changeFavorite()
                }
                _openRoom.value =
                    SingleEventInfo(favoriteObject.value.session.id to favoriteObject.value.session.title)
            }
            _progress.value = false
        }
    }

    /**
     * Builds the view model from the activity intent. The session extra is required:
     * requireNotNull throws if it is missing. The speaker and hybrid extras are optional.
     */
    class ViewModelFactory(activity: SessionProfileActivity) :
        ProfileViewModelFactory<SessionDbModel, SessionProfileViewModel>(activity) {

        override fun listViewModel(activity: BaseProfileActivity<SessionDbModel>): SessionProfileViewModel {
            val originSession = activity.intent?.getParcelableExtra<SessionDbModel>(SessionProfileActivity.KEY_SESSION)
            requireNotNull(originSession) { "ViewModel Not Found" }

            return SessionProfileViewModel(
                sessionParam = originSession,
                speaker = activity.intent?.getLongOptional(SessionProfileActivity.KEY_SPEAKER),
                showHybrid = activity.intent?.getParcelableExtra(SessionProfileActivity.KEY_SHOW_HYBRID)
            )
        }
    }
}
