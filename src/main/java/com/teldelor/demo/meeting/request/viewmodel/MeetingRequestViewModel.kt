/*
 * Backs a screen that creates a new meeting request or edits a stored one. It gathers hosts and
 * guests, the place, duration, day and start time, and the products and contents to attach, then
 * sends them through the app's update repository. Construction starts one coroutine that loads the
 * people, then the exhibitors' stands, products and contents. Only after that does it start
 * following config, color and time-zone changes. Changing people, place or duration fetches the
 * busy start times again; these feed updateTime, which rebuilds the time grid and the send
 * button's state. A counter behind inProgress covers loading and saving, and one-shot UI actions
 * go out through oneTimeEvent.
 */
package com.teldelor.demo.meeting.request.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.BR
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.meeting.request.MeetingRequestActivity
import com.teldelor.demo.meeting.request.viewmodel.container.ActionContainer
import com.teldelor.demo.meeting.request.viewmodel.container.ContentContainer
import com.teldelor.demo.meeting.request.viewmodel.container.ContentSelected
import com.teldelor.demo.meeting.request.viewmodel.container.DayContainer
import com.teldelor.demo.meeting.request.viewmodel.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.request.viewmodel.container.MeetingContainer
import com.teldelor.demo.meeting.request.viewmodel.container.TimeContainer
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.repository.CheckTimeRequestData
import com.teldelor.demo.tools.repository.MeetingRequestsRepository
import com.teldelor.demo.tools.repository.MeetingRequestsRepositoryImpl
import com.teldelor.libraries.utils.extension.WeakRef
import com.teldelor.libraries.utils.extension.nearestDayIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.max

/**
 * A null meetingModel means a new meeting; requestPerson, when given, seeds the guest side of a
 * new one.
 */
class MeetingRequestViewModel(
    private val requestPerson: Account?,
    private val meetingModel: MeetingDbModel?
) : ObservableViewModel() {

    companion object {
        val TAG: String = MeetingRequestViewModel::class.java.simpleName
        private const val DefaultDayStartHour = 8
        private const val DefaultDayEndHour = 20
    }

    /**
     * Reads the person and the meeting from the screen's extras; with null extras both are null,
     * which yields a new meeting with no preset guest.
     */
    class ViewModelFactory(private val extras: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val person = extras?.getParcelable<Account>(MeetingRequestActivity.TAG_REQUEST_ACCOUNT_ID)
            val meeting = extras?.getParcelable<MeetingDbModel>(MeetingRequestActivity.TAG_MEETING)
            // Only this view model class can be built; any other requested class gets an
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(MeetingRequestViewModel::class.java))
                return MeetingRequestViewModel(person, meeting) as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * Read again from the app delegate on each access and may be null, so every use goes through a
     * safe call.
     */
    internal val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    private val meetingRequestsRepository: MeetingRequestsRepository by lazy {
        MeetingRequestsRepositoryImpl(AppDelegate.instance.dbRoom)
    }

    internal val lockContent = Any()
    /**
     * lockGuestProducts guards the write of productsOtherSource here, and onSelectProduct holds
     * lockHostProducts and then lockGuestProducts; any other code that nests these two should keep
     * that order so two threads cannot wait on each other.
     */
    internal val lockHostProducts = Any()
    internal val lockGuestProducts = Any()

    /**
     * These are replaced as whole lists by assignment, so a reader holding the old reference keeps
     * a consistent list.
     */
    internal var selectedContentSource: List<ContentSelected> = emptyList()
    internal var selectedProducts: List<Long> = emptyList()
    internal var productsOwnSource: List<ProductSimpleDbModel>? = null
    internal var productsOtherSource: List<ProductSimpleDbModel>? = null
    internal var ownContentSource: List<ContentEntity>? = null
    internal var otherContentSource: List<ContentEntity>? = null
    internal val contentComparator = ContentTitleComparator()
    /**
     * This stamp is copied into every product, content and time container; init compares the app's
     * colorTimeSignature against it, and only a newer signature triggers onColorsChanged.
     */
    internal var colorTime = System.currentTimeMillis()
    internal var localTimeZoneId: ZoneId = ZoneId.systemDefault()
    /**
     * Epoch seconds of busy start times; updateTime disables a slot only when its exact
     * toEpochSecond is listed.
     */
    internal var disabledTimes: List<Long>? = null

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost; tryEmit returns
     * false only when eight events are already waiting for a slow collector.
     */
    private val _oneTimeEvent = MutableSharedFlow<ActionContainer>(extraBufferCapacity = 8)
    val oneTimeEvent: SharedFlow<ActionContainer> = _oneTimeEvent.asSharedFlow()

    /** What the positive button of the last error runs: the retry, or nothing. */
    private var errorAction: (() -> Unit)? = null

    /**
     * The setter notifies data binding only on a real change, so writing back the same text from
     * two-way binding raises no further notification.
     */
    @get:Bindable
    var subject: String? = meetingModel?.meeting?.subject
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.subject)
            }
        }

    /**
     * Uses the same change-only notification as subject.
     */
    @get:Bindable
    var description: String? = meetingModel?.meeting?.description
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.description)
            }
        }

    /**
     * Equals meetingModel == null, the same test that picks add or update in makeServerRequest.
     */
    val isNewMeeting = meetingModel == null

    val selectedHosts = MutableLiveData<List<Account>>()
    val selectedGuests = MutableLiveData<List<Account>>()

    /**
     * In init the guest account fills both imageAccount and guestAccount.
     */
    class ShowAccountContainer(
        val imageAccount: Account,
        val hostAccount: Account,
        val guestAccount: Account,
        val isNewMeeting: Boolean
    )

    private val _showAccount = MutableLiveData<ShowAccountContainer>()
    val showAccount: LiveData<ShowAccountContainer> = _showAccount

    private val _locations = MutableLiveData<List<LocationSpinnerContainer>>()
    val locations: LiveData<List<LocationSpinnerContainer>> = _locations
    /**
     * Set only by prepareLocations and selectLocation; it stays null until the stands are loaded,
     * and a null place is saved as online.
     */
    var location: LocationSpinnerContainer? = null
        private set

    val durations: List<Int> = listOf(15, 30, 45, 60)
    /**
     * A stored meeting keeps its length, so 10:00 to 10:45 gives 45. A new meeting, or a missing
     * start or end, gives 15, the first entry of durations. A stored length need not be one of
     * durations.
     */
    var duration: Int = meetingModel?.let { m ->
        val start = m.meeting.start
        val end = m.meeting.end
        if (start != null && end != null) ChronoUnit.MINUTES.between(start, end).toInt() else null
    } ?: durations.first()
        private set

    /**
     * The config step is divided by 60 with integer division, so 900 gives 15 minutes and periods
     * is 60 / 15 = 4 starts per hour. Because of the clamps, a step of 0 minutes yields 60 starts
     * per hour and a step of 90 yields 1.
     */
    private var meetingStepInMinutes = AppDelegate.instance.meetingConfig.value.meetingTimeStep / 60

    /** Start times per hour row of the time grid. */
    val periods: Int
        get() = max(1, 60 / max(1, meetingStepInMinutes))

    private var daysSource: List<LocalDate> = emptyList()
    /**
     * Prefilled from the stored meeting's start; updateDay replaces it with the day it picks from
     * daysSource.
     */
    private var selectedDay: LocalDate? = meetingModel?.meeting?.start?.toLocalDate()
    /**
     * Null until updateDay runs; updateMeetingDay sets it to -1 when the date is not in
     * daysSource.
     */
    var selectedDayIndex: Int? = null
        private set
    /**
     * updateTime compares this with equals against the generated slots, which for ZonedDateTime
     * also compares the zone. A slot is marked only when this value carries the same zone as
     * getEventZoneId.
     */
    private var selectedTime: ZonedDateTime? = meetingModel?.meeting?.start

    private val _daysList = MutableLiveData<List<DayContainer>>()
    val daysList: LiveData<List<DayContainer>> = _daysList

    private val _timeList = MutableLiveData<List<TimeContainer>>()
    val timeList: LiveData<List<TimeContainer>> = _timeList

    /**
     * True only when the selected start appears in the current grid and is enabled.
     */
    private val _enableSendRequest = MutableStateFlow(false)
    val enableSendRequest: StateFlow<Boolean> = _enableSendRequest.asStateFlow()

    /**
     * colorTime rides along, so a color change produces new containers even when the selection is
     * unchanged.
     */
    class ProductContainer(val product: ProductSimpleDbModel, val selected: Boolean, val colorTime: Long)

    private val _ownProducts = MutableLiveData<List<ProductContainer>>()
    val ownProducts: LiveData<List<ProductContainer>> = _ownProducts
    private val _otherProducts = MutableLiveData<List<ProductContainer>>()
    val otherProducts: LiveData<List<ProductContainer>> = _otherProducts
    private val _ownContents = MutableLiveData<List<ContentContainer>>()
    val ownContents: LiveData<List<ContentContainer>> = _ownContents
    private val _otherContents = MutableLiveData<List<ContentContainer>>()
    val otherContents: LiveData<List<ContentContainer>> = _otherContents

    /**
     * Each job is cancelled before it is replaced, so only the newest lookup updates state.
     */
    private var checkTimesJob: Job? = null
    private var exhibitorsJob: Job? = null

    init {
        viewModelScope.launch {
            // Lowered once updateExhibitors has started, not when it finishes, because that work
            // runs in its own job.
            ++progress
            val hosts: List<Account>
            val guests: List<Account>
            // A stored meeting brings its own people and loads its attached products and contents
            // by meeting id. A new meeting uses the signed-in user as host and the requested
            // person as guest.
            if (meetingModel != null) {
                hosts = meetingModel.hosts
                guests = meetingModel.guests
                selectedProductsForMeeting(this@MeetingRequestViewModel, meetingModel.id)
                selectedContentsForMeeting(this@MeetingRequestViewModel, meetingModel.id)
            } else {
                val userId = AppDelegate.instance.userId
                val own = withContext(Dispatchers.IO) { repository?.account(userId) }
                // Falls back to the passed requestPerson when the load yields null; listOfNotNull
                // then leaves a side empty rather than holding null.
                val person = withContext(Dispatchers.IO) { LoadRequestPersonAccount(requestPerson, this@MeetingRequestViewModel).invoke(this) }
                    ?: requestPerson
                hosts = listOfNotNull(own)
                guests = listOfNotNull(person)
            }
            // Guests come first and hosts second in this constructor.
            val container = MeetingContainer(guests, hosts)
            // Both lists are set on the main thread before updateExhibitors reads them.
            selectedGuests.value = SortedSelectedGuests(container).invoke(this) ?: emptyList()
            selectedHosts.value = SortedSelectedHosts(container).invoke(this) ?: emptyList()
            // A stored meeting's own host and guest take precedence over the first list entries;
            // without both, showAccount stays unset.
            val host = meetingModel?.host ?: hosts.firstOrNull()
            val guest = meetingModel?.guest ?: guests.firstOrNull()
            if (host != null && guest != null) {
                _showAccount.value = ShowAccountContainer(guest, host, guest, isNewMeeting)
            }
            updateExhibitors()
            --progress

            // These collectors start only after the loading above. As children of this coroutine,
            // they keep it running until viewModelScope is cancelled.
            AppDelegate.instance.meetingConfig.onEach { onMeetingConfig(it) }.launchIn(this)
            AppDelegate.instance.colorTimeSignature.onEach {
                // Signatures that are not newer than colorTime are ignored.
                if (it > colorTime) onColorsChanged(it)
            }.launchIn(this)
            // Emits the device zone at once and again after each time-zone change broadcast.
            ReceiverFlower(
                context = EPApplication.epApp,
                initFlow = ZoneId.systemDefault(),
                epilog = { _, _ -> ZoneId.systemDefault() },
                intentFilters = arrayOf(Intent.ACTION_TIMEZONE_CHANGED)
            ).also { receiver ->
                receiver.flow.onEach { onLocalTimeZone(it) }.launchIn(this)
                // Closes the receiver when this coroutine ends, which happens when viewModelScope
                // is cancelled.
                coroutineContext[Job]?.invokeOnCompletion { receiver.close() }
            }
        }
    }

    /**
     * Counts overlapping operations and never goes below zero; inProgress stays true while any
     * operation remains. For example, a save started during loading holds the count at 2.
     */
    private var progress = 0
        set(value) {
            field = max(value, 0)
            _inProgress.value = field > 0
        }

    /** Loads the stands (places), products and contents of both sides' exhibitors. */
    private fun updateExhibitors() {
        // Cancelling the earlier job also cancels the product and content collectors it started
        // with launchIn(this), so a removed exhibitor stops feeding the lists.
        exhibitorsJob?.cancel()
        exhibitorsJob = viewModelScope.launch {
            // Takes the exhibitor ids of the selected people without repeats. Only the first id of
            // each side drives products and contents, while all of them feed the stand list.
            val own = selectedHosts.value.orEmpty().mapNotNull { it.account.exhibitor }.distinct()
            val other = selectedGuests.value.orEmpty().mapNotNull { it.account.exhibitor }.distinct()
            own.firstOrNull()?.let {
                productsByOwnExhibitor(this@MeetingRequestViewModel, it)
                ContentsByOwnExhibitor(it, this@MeetingRequestViewModel).invoke(this)
            }
            other.firstOrNull()?.let {
                // Each emission replaces the guest product list, sorted with
                // ProductTitleComparator under lockGuestProducts, and then reposts the guest
                // lists.
                repository?.productsByExhibitorSimple(it)
                    ?.flowOn(Dispatchers.IO)
                    ?.onEach { list ->
                        synchronized(lockGuestProducts) {
                            productsOtherSource = list.sortedWith(ProductTitleComparator())
                        }
                        updateOtherContents()
                    }
                    ?.launchIn(this)
                collectOtherContents(it, this@MeetingRequestViewModel)
            }
            // Keeps the currently chosen place, otherwise the stored meeting's place, otherwise an
            // empty string that matches nothing.
            standsHandleForExhibitors(own + other, location?.title ?: meetingModel?.meeting?.location ?: "")
        }
    }

    /**
     * The online entry always comes first, then one entry per stand. A saved place that matches no
     * entry is appended and selected: a stored place with two stands gives online, stand, stand
     * and that place. An empty place selects online.
     */
    internal fun prepareLocations(stands: List<StandTitleHelper>?, location: String) {
        val online = EPApplication.epApp.getString(R.string.place_online)
        val list = listOf(LocationSpinnerContainer(online, true)) +
            (stands?.map { LocationSpinnerContainer(EPApplication.epApp.getString(R.string.map_location_stand_title, it.stand, it.hall), false) } ?: emptyList())
        val all = if (location.isNotEmpty() && list.none { it.title == location }) list + LocationSpinnerContainer(location, false) else list
        _locations.value = all
        this.location = all.firstOrNull { it.title == location } ?: all.first()
        // A different place can change which times are busy, so they are fetched again.
        updateCheckTimes()
    }

    fun selectLocation(item: LocationSpinnerContainer) {
        // An equal item does nothing, which avoids a repeated busy-time query.
        if (location != item) {
            location = item
            updateCheckTimes()
        }
    }

    fun selectDuration(minutes: Int) {
        // An unchanged duration does nothing; a new one changes which starts fit and which are
        // busy.
        if (duration != minutes) {
            duration = minutes
            updateCheckTimes()
        }
    }

    fun removeHost(person: Account) {
        // Removing a person can change the exhibitors, so stands, products and contents reload.
        // Busy times follow through prepareLocations.
        viewModelScope.launch {
            removeAccount(selectedHosts, person)
            updateExhibitors()
        }
    }

    fun removeGuest(person: Account) {
        viewModelScope.launch {
            removeAccount(selectedGuests, person)
            updateExhibitors()
        }
    }

    fun onSelectProduct(item: ProductContainer, isOwn: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Both product locks are taken, host first and then guest.
                synchronized(lockHostProducts) {
                    synchronized(lockGuestProducts) {
                        // Toggles by the container's rendered flag: the id of a selected item is
                        // removed, and the id of an unselected item is added.
                        selectedProducts = if (item.selected) selectedProducts - item.product.id else selectedProducts + item.product.id
                    }
                }
            }
            // Only the lists of the side that changed are reposted.
            if (isOwn) updateOwnContents() else updateOtherContents()
        }
    }

    fun onSelectAllProducts(isOwn: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                if (isOwn) {
                    val source = productsOwnSource.orEmpty()
                    // Passes how many of that side's products are already selected and how many
                    // there are, for example 3 and 5.
                    chooseAllOwnProducts(source.count { selectedProducts.contains(it.id) }, source.size)
                } else {
                    val source = productsOtherSource.orEmpty()
                    chooseAllOtherProducts(source.count { selectedProducts.contains(it.id) }, source.size)
                }
            }
            if (isOwn) updateOwnContents() else updateOtherContents()
        }
    }

    fun onSelectContent(container: ContentContainer, isOwn: Boolean) {
        viewModelScope.launch {
            SelectContentAndRefresh(isOwn, this@MeetingRequestViewModel, container).invoke(this)
        }
    }

    /**
     * postValue allows calls from background threads; LiveData keeps only the last value posted
     * before the main thread applies it.
     */
    internal fun updateOwnContents() {
        // colorTime is read once, so both lists carry the same stamp.
        val time = colorTime
        _ownProducts.postValue(productsOwnSource?.map { ProductContainer(it, selectedProducts.contains(it.id), time) } ?: emptyList())
        _ownContents.postValue(ownContentSource?.map { ContentContainer(it, isContentSelected(it), time) } ?: emptyList())
    }

    internal fun updateOtherContents() {
        _otherProducts.postValue(productsOtherSource?.map { ProductContainer(it, selectedProducts.contains(it.id), colorTime) } ?: emptyList())
        _otherContents.postValue(otherContentContainers() ?: emptyList())
    }

    /**
     * An image matches on imageId and a media item on mediaId, so equal numeric ids of different
     * kinds do not collide.
     */
    private fun isContentSelected(content: ContentEntity): Boolean = when (content) {
        is ContentEntity.ContentImageEntity -> selectedContentSource.any { it.imageId == content.id }
        is ContentEntity.ContentMediaEntity -> selectedContentSource.any { it.mediaId == content.id }
    }

    /**
     * Rebuilds every list that carries colorTime, including the time grid.
     */
    internal fun updateColors(colorSet: Long) {
        colorTime = colorSet
        updateOwnContents()
        updateOtherContents()
        updateTime()
    }

    internal fun setMeetingStepInMinutes(minutes: Int) {
        // Clamped to at least one minute; the grid is then rebuilt with the new number of starts
        // per hour.
        meetingStepInMinutes = max(1, minutes)
        updateTime()
    }

    /** The days of the event, in the event's time zone; the selected one is kept or the nearest day taken. */
    internal suspend fun updateDay(config: MeetingConfig) {
        val event = AppDelegate.instance.event
        val zone = AppDelegate.instance.getEventZoneId()
        val first = event?.start?.withZoneSameInstant(zone)?.toLocalDate() ?: LocalDate.now(zone)
        val last = event?.end?.withZoneSameInstant(zone)?.toLocalDate() ?: first
        val today = LocalDate.now(zone)
        // Days run from the later of event start and today up to event end. If the event spans
        // days 1 to 3 and today is day 2, the list is days 2 and 3. An event that has already
        // ended, or no event at all, leaves a single day.
        daysSource = generateSequence(maxOf(first, today)) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
            .ifEmpty { listOf(maxOf(first, today)) }
        // With nothing selected, today is used; a null index falls back to the first day.
        val index = dayIndexFor(selectedDay ?: today, daysSource) ?: 0
        val day = daysSource[index]
        selectedDay = day
        selectedDayIndex = index
        _daysList.value = updateDayContainers(daysSource, day)
    }

    fun updateMeetingDay(day: DayContainer) {
        viewModelScope.launch {
            selectedDay = day.date
            // indexOf gives -1 for a date outside daysSource.
            selectedDayIndex = daysSource.indexOf(day.date)
            _daysList.value = updateDayContainers(daysSource, day.date)
            // selectedTime is left unchanged, so a start chosen on another day shows as unselected
            // and sending stays disabled.
            updateTime()
        }
    }

    fun updateTime(time: LocalTime) {
        // Ignored until a day has been set.
        val day = selectedDay ?: return
        // Built in the event zone so that equals matches the generated slot.
        selectedTime = ZonedDateTime.of(day, time, AppDelegate.instance.getEventZoneId())
        updateTime()
    }

    /** The start times of the selected day, step by step, busy and past ones disabled. */
    internal fun updateTime() {
        val day = selectedDay ?: return
        val zone = AppDelegate.instance.getEventZoneId()
        val event = AppDelegate.instance.event
        // The event's start and end times of day apply to every day. A start in hour 0 falls back
        // to 8:00, and an end that is not after the start falls back to 20:00.
        val dayStart = event?.start?.withZoneSameInstant(zone)?.toLocalTime()?.takeIf { it.hour > 0 }
            ?: LocalTime.of(DefaultDayStartHour, 0)
        val dayEnd = event?.end?.withZoneSameInstant(zone)?.toLocalTime()?.takeIf { it.isAfter(dayStart) }
            ?: LocalTime.of(DefaultDayEndHour, 0)
        // Rounded down to the hour, so a 9:30 start with a 15-minute step also lists 9:00 and
        // 9:15.
        val fromTime = ZonedDateTime.of(day, dayStart.truncatedTo(ChronoUnit.HOURS), zone)
        val toTime = ZonedDateTime.of(day, dayEnd, zone)
        val step = max(1, meetingStepInMinutes).toLong()
        val disabled = disabledTimes.orEmpty().toSet()
        val now = ZonedDateTime.now(zone)
        // For 9:00 to 17:00, a 15-minute step and 30-minute duration, each hour yields four
        // starts. 16:45 is listed but disabled because it would end at 17:15. Starts not after
        // now, or listed as busy, are disabled too.
        val times = generateSequence(fromTime, NextHour)
            .takeWhile(IsBeforeDayEnd(toTime))
            .flatMap { hour -> (0 until periods).asSequence().map { hour.plusMinutes(it * step) } }
            .filter { it.isBefore(toTime) }
            .map { time ->
                val end = time.plusMinutes(duration.toLong())
                TimeContainer(
                    time = time,
                    selected = time == selectedTime,
                    enabled = time.isAfter(now) && !end.isAfter(toTime) && !disabled.contains(time.toEpochSecond())
                )
            }
            .sortedWith(TimeContainerComparator())
            .toList()
        _timeList.value = times
        _enableSendRequest.value = times.any { it.selected && it.enabled }
    }

    /** Asks which start times are busy for the chosen people, place and duration. */
    internal fun updateCheckTimes() {
        // People, place and duration are snapshotted so a later change cannot alter a query
        // already sent.
        checkTimesJob?.cancel()
        val hosts = selectedHosts.value.orEmpty().map { it.id }
        val guests = selectedGuests.value.orEmpty().map { it.id }
        val locationLoc = location
        val durationLoc = duration
        checkTimesJob = meetingRequestsRepository
            .disabledTimes(CheckTimeRequestData(hosts, guests, durationLoc, locationLoc?.title ?: ""))
            .onEach { applyDisabledTimes(it.toMutableList(), hosts, guests, durationLoc, locationLoc) }
            .launchIn(viewModelScope)
        // Rebuilds at once with the previous busy list; applyDisabledTimes rebuilds again when the
        // answer arrives.
        updateTime()
    }

    fun activateFirstPage() {
        _oneTimeEvent.tryEmit(ActionContainer(ActionContainer.Action.FirstPageActivate))
    }

    fun activateSecondPage() {
        // Busy times are refreshed before the second page is shown.
        updateCheckTimes()
        _oneTimeEvent.tryEmit(ActionContainer(ActionContainer.Action.SecondPageActivate))
    }

    fun invokeAction() {
        // Cleared before it runs, so a stored action runs at most once, even if it sets a new
        // errorAction.
        val action = errorAction
        errorAction = null
        action?.invoke()
    }

    fun makeServerRequest() {
        // Without a chosen start or an update repository, nothing is sent and progress is
        // unchanged.
        val start = selectedTime ?: return
        val repositoryUpdate = AppDelegate.instance.updateRepository ?: return
        val event = AppDelegate.instance.event
        val user = AppDelegate.instance.user
        val weakSelf = WeakRef(this)
        val images = selectedContentSource.mapNotNull { it.imageId }
        val medias = selectedContentSource.mapNotNull { it.mediaId }
        val hosts = selectedHosts.value.orEmpty().map { it.id }
        val guests = selectedGuests.value.orEmpty().map { it.id }
        // An online location sends no place, and no location at all counts as online.
        val place = location?.takeIf { !it.isOnline }?.title
        val online = location?.isOnline ?: true
        // Lowered again in handleSaveResponse, which the success callback calls with null.
        ++progress
        if (meetingModel == null) {
            // The error handlers receive weakSelf rather than this.
            val onError = MeetingAddErrorHandler(event, user, weakSelf)
            // The start is sent in UTC, and the first argument is null.
            repositoryUpdate.meetingAdd(
                null, event?.id, hosts, guests, subject, description, place, duration,
                start.withZoneSameInstant(ZoneOffset.UTC), online, selectedProducts, images, medias
            ) { error -> if (error == null) handleSaveResponse(null) else onError(error) }
        } else {
            val onError = MeetingUpdateErrorHandler(event, user, weakSelf)
            repositoryUpdate.meetingUpdate(
                meetingModel.id, null, event?.id, hosts, guests, subject, description, place, duration,
                start.withZoneSameInstant(ZoneOffset.UTC), online, selectedProducts, images, medias
            ) { error -> if (error == null) handleSaveResponse(null) else onError(error) }
        }
    }

    /** A null error is a stored meeting: the screen closes; otherwise the error is shown with a retry. */
    internal fun handleSaveResponse(error: String?) {
        // Runs in viewModelScope, so a callback from any thread updates state there.
        viewModelScope.launch {
            --progress
            if (error == null) {
                _oneTimeEvent.emit(ActionContainer(ActionContainer.Action.Finish))
            } else {
                errorAction = RetryMeetingSave(this@MeetingRequestViewModel)
                // An empty error text becomes a null message, and the retry is kept in errorAction
                // for invokeAction.
                _oneTimeEvent.emit(ActionContainer(ActionContainer.Action.ErrorMessage, message = error.ifEmpty { null }, actionIsRetry = true))
            }
        }
    }


    private suspend fun standsHandleForExhibitors(idList: List<Long>, location: String) {
        // With no exhibitors there are no stands, so the list holds only online plus any saved
        // place.
        val standsList = if (idList.isEmpty()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                // Stands ordered by hall, then by stand
                repository?.standsListForExhibitor(idList)
                    ?.sortedWith(compareBy<StandTitleHelper> { it.hall }.thenBy { it.stand })
            }
        }
        prepareLocations(standsList, location)
    }

    private suspend fun applyDisabledTimes(
        disabledList: MutableList<Long>?,
        hosts: List<Long>,
        guests: List<Long>,
        durationLoc: Int,
        locationLoc: LocationSpinnerContainer?
    ) {
        // Stores the new busy list and redraws the grid with it.
        disabledTimes = disabledList
        updateTime()
    }

    /**
     * A null day gives null, which updateDay turns into index 0.
     */
    private suspend fun dayIndexFor(checkDay: LocalDate?, daysListSource: List<LocalDate>): Int? {
        return checkDay?.nearestDayIndex(daysListSource)
    }

    /**
     * Exactly one container is marked when mDay is in the list, and none when it is not.
     */
    private fun dayContainers(daysListSource: List<LocalDate>, mDay: LocalDate): List<DayContainer> {
        return daysListSource.map {
            DayContainer(
                it,
                it == mDay
            )
        }
    }

    /**
     * Built on Dispatchers.Default; the result returns to the caller's context before LiveData is
     * set.
     */
    private suspend fun updateDayContainers(
        daysListSource: List<LocalDate>,
        mDay: LocalDate
    ): List<DayContainer> = withContext(Dispatchers.Default) {
        dayContainers(daysListSource, mDay)
    }

    // Marks each content item as selected when its id is among the selected images or media
    private fun otherContentContainers(): List<ContentContainer>? =
        otherContentSource?.map {
            ContentContainer(it,
                when (it) {
                    is ContentEntity.ContentImageEntity ->  {
                        selectedContentSource.any { content ->
                            content.imageId == it.id
                        }
                    }
                    is ContentEntity.ContentMediaEntity -> {
                        selectedContentSource.any { content ->
                            content.mediaId == it.id
                        }
                    }
                }, colorTime=colorTime)
        }

    // Orders hosts by title
    private class HostTitleComparator : Comparator<Account> {
        /**
         * compareValues orders a null title before any other title.
         */
        override fun compare(o1: Account, o2: Account): Int = compareValues(o1.title, o2.title)
    }

    // Orders guests by title
    private class GuestTitleComparator : Comparator<Account> {
        override fun compare(o1: Account, o2: Account): Int = compareValues(o1.title, o2.title)
    }

}
