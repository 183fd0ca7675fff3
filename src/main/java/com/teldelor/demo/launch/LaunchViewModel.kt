/*
 * Runs the launch screen's decision flow: from settings, the cached event list, the current user
 * and any pending deep link, it chooses between authorization, loading events, login, event
 * selection, data download and opening the main screen. Each choice reaches the activity as a
 * one-shot Action through the action LiveData, while progress, splash visibility and the back
 * button are exposed as StateFlows. startFlow is the usual entry and branches to loadEvents, login
 * or chooseSelectEventFlow, which either assigns an event through setEvent or continues into
 * startDownloadFlow. appDelegate is lateinit and assigned in the init coroutine, so any method
 * that reads it, db included, throws if it runs before that assignment.
 */
package com.teldelor.demo.launch

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.deeplinks.ActivationLink
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.deeplinks.DeepLinkMessage
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.deeplinks.DeepLinkReset
import com.teldelor.demo.deeplinks.DeepLinkUser
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.libraries.utils.extension.getBooleanOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.teldelor.demo.launch.onEventAssigned as checkAccessAndStartFlow

/**
 * loginModeParameter fills loginMode and, when true, turns off the start splash; the other two
 * parameters only seed their properties.
 */
class LaunchViewModel(
	loginModeParameter: Boolean,
	fullScreen: Boolean,
	changeEventMode: Boolean,
): ViewModel() {

	internal var requestPermissionInProgress = false

	companion object {
		private const val TAG = "LaunchViewModel"
		private const val DebugSplashDelay = 3L // debug specific splash delay
	}

	/**
	 * Commands for the activity, each wrapped in SingleEventInfo. In the error actions either the
	 * string resource id or the raw message may be null.
	 */
	sealed class Action {
		object StartAuthorization: Action()
		object LoadEvents: Action()

		class Login(val user: String? = null): Action()

		object SelectEvent: Action()
		object Download: Action()
		object StartMainActivity: Action()

		class ErrorLoadingEvents(val messageStringId: Int?, val messageString: String?): Action()

		class ErrorHandleDeeplink(val messageStringId: Int?, val messageString: String?): Action()

		object LogoutInfoScreen: Action()
		class DeepLinkReset(val id: Long, val token: String, val event: Long): Action()
	}

	/**
	 * The intent is read on the first create call only and then cleared, so a later create yields
	 * loginMode false, fullScreen true, changeEventMode false and leaves the stored deep link
	 * untouched.
	 */
	class ViewModelFactory(private var intent: Intent?): ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// Comparing with true makes a missing extra or a null intent count as false.
			val loginMode = intent?.getBooleanOptional(LaunchActivity.TAG_START_LOGIN) == true
			val fullScreen = !loginMode
			val changeEventMode = intent?.getBooleanOptional(LaunchActivity.TAG_CHOOSE_EVENT) == true
			// a link opened from outside (an e-mail, the event's site) waits in AppDelegate for the flow
			intent?.data?.let { DeepLinkHelper.fromLink(it) }?.let { AppDelegate.instance.deepLink = it }
			intent = null
			if (modelClass.isAssignableFrom(LaunchViewModel::class.java)) {
				@Suppress("UNCHECKED_CAST")
				return LaunchViewModel(loginMode, fullScreen, changeEventMode) as T
			}
			// Any class other than LaunchViewModel is rejected.
			throw IllegalArgumentException("ViewModel Not Found")
		}
	}

	enum class BackgroundImageState {
		Splash,
		Login,
		SelectEvent,
		Download
	}

	/**
	 * A getter, not a stored value, so it always reads the current appDelegate's database.
	 */
	private val db get() = appDelegate.dbRoom

	/**
	 * Changed only through setEvent, which also runs onEventAssigned for the new value.
	 */
	internal var event: Event? = null
		private set
	internal var user: User? = null

	/**
	 * Counts pending operations: each step adds one when it starts and subtracts one when it ends.
	 * With two loads running, the count goes 0, 1, 2 and then back to 1 when one finishes, so the
	 * bar stays visible.
	 */
	internal var progress: Int = 0 // in progress => ProgressBar is visible
		private set

	/**
	 * When set and a deep link is pending, the download flow's non-fullscreen branch stops without
	 * starting the delay.
	 */
	internal var finish = false
	/**
	 * Set by didSelectEvent and used up once in startDownloadFlow, which then sends
	 * StartMainActivity directly.
	 */
	private var eventDidSelected = false

	internal var fullScreen: Boolean = fullScreen
	internal var changeEventMode: Boolean = changeEventMode

	private val _enableShowBack = MutableStateFlow(false)
	val enableShowBack: StateFlow<Boolean> = _enableShowBack.asStateFlow()

	/**
	 * While false, startDownloadFlow returns at once and the onStartMainActivity collector sends
	 * nothing.
	 */
	private var startMainEnable = true

	private val _inProgress = MutableStateFlow(false) // visibility of ProgressBar
	val inProgress: StateFlow<Boolean> = _inProgress.asStateFlow()
	private val _splashHidden = MutableStateFlow(false) // false while splash screen(video, image) is displayed, visibility of splash layout
	val splashHidden: StateFlow<Boolean> = _splashHidden.asStateFlow()

	internal val _action = MutableLiveData<SingleEventInfo<Action>>() // action triggers are used for possible Activity methods via intent etc.
	val action: LiveData<SingleEventInfo<Action>> = _action
	private var startMainActivityJob: Job? = null
	internal var loginMode = loginModeParameter
	/**
	 * Used up once by startFlow, which shows the splash layout the first time it runs.
	 */
	private var enableShowStartSplash = !loginModeParameter

	/**
	 * Caches both the original and the decoded images, so preloaded event images are available
	 * later.
	 */
	private val requestOptions: RequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

	internal lateinit var appDelegate: AppDelegate
	internal var delay = 0L
	internal var currentItem = 0 // Pager current page
	internal var playbackPosition: Long = 0

	/**
	 * Progress starts at 1, so the bar is visible from construction.
	 */
	init {
		viewModelScope.launch {
			setProgress(1)

			appDelegate = EPApplication.epApp.prepareAppDelegate()

			delay = appDelegate.commonSettings.durationSplash

			// Changing the event skips the start splash.
			if (getChangeEventMode()) {
				enableShowStartSplash = false
			}

			// The weak reference keeps the callback from holding the view model; once the view
			// model is collected, the callback is skipped.
			appDelegate.stopSynchronization(StopSynchronizationCallback(weak(this@LaunchViewModel), this@LaunchViewModel))
		}
	}

	/**
	 * Keeps the current user only when the server answers Success with status true; a skipped
	 * request, an error or Loading all clear the user. For example, with useMultiloginFromConfig
	 * on and event.multilogin false, no request is made and setUser(null) runs. A null
	 * relatedEvents also leads to a skip.
	 */
	internal suspend fun checkUserAccess(event: Event, container: UserLogoutCallbackContainer) {
		var needToLogout = true
		// with multilogin from config the request is made only for a related multilogin event
		val skipRequest = AppDelegate.instance.commonSettings.useMultiloginFromConfig
				&& (!event.multilogin || event.relatedEvents?.contains(container.event) != true)
		if (!skipRequest) {
			// The request runs on IO, and the result is handled back on the caller's context
			// before setUser touches the socket service.
			val response = withContext(Dispatchers.IO) { fetchUserAccess(container, event) }
			when (val status = response.status) {
				Resource.Status.Success -> {
					if (response.data?.status == true) {
						needToLogout = false
					}
				}
				is Resource.Status.Error -> {
					Log.e(TAG, "reloginUser(${event.id}, $container)", status.error.exception)
				}
				Resource.Status.Loading -> {}
			}
		}
		if (needToLogout) {
			setUser(null)
		}
	}

	/**
	 * First handles a deep link that points at an event other than the current one. For example,
	 * with current event 5 and a link to event 7 that is in the list, it switches to 7 and sets
	 * changeEventMode. If 7 is not in the list, it drops the link and records the error.
	 */
	private fun chooseSelectEventFlow() {
		val deeplink = appDelegate.deepLink
		if (deeplink?.eventId != null && event != null && deeplink.eventId != event!!.id) {
			val eventByDeeplink = getEventByIdFromList(deeplink.eventId)
			if (eventByDeeplink != null) {
				if (event!=null && eventByDeeplink != event)
					changeEventMode = true
				setEvent(eventByDeeplink)
			} else {
				appDelegate.deepLink = null
				FirebaseCrashlytics.getInstance().recordException(IllegalAccessException("Event ${deeplink.eventId} in deeplink is missed"))
			}
			return
		}

		var actualEvent: Event? = event
		if (actualEvent == null) {
			// With no current event, the link's event wins; otherwise an event is picked only when
			// the list holds exactly one, because singleOrNull gives null for zero or several.
			actualEvent = getEventByIdFromList(deeplink?.eventId) ?: getEventFromSingleList()

			// set event
			if (actualEvent != null) {
				setEvent(actualEvent)
				return
			}
		}
		// select event
		if (actualEvent == null) {
			_action.value = SingleEventInfo(Action.SelectEvent)
			return
		}


		// Activation data is fetched first; on success deeplinkLoadActivation calls startFlow
		// again, which then gets past this check.
		if (deeplink is ActivationLink && deeplink.activationInfo == null) {
			deeplinkLoadActivation(deeplink)
			return
		}

		if (user != null) {
			// start
			startDownloadFlow()
		} else {
			// Login is offered when the event's config allows it or any deep link is pending,
			// pre-filled only from a DeepLinkUser.
			val loginEnable = event?.config?.startLoginEnable == true
			if (loginEnable || deeplink != null) {
				// login
				val deeplinkUser = deeplink as? DeepLinkUser

				_action.value = SingleEventInfo(Action.Login(deeplinkUser?.userLogin))
			} else {
				startDownloadFlow()
			}
		}
	}

	/**
	 * The two bounds let one object supply both eventId and activationInfo. The progress and
	 * Espresso counters wrap only the request, so they are balanced before the result is handled.
	 */
	private fun <T> deeplinkLoadActivation(deepLink: T) where T: DeepLinkParent, T: ActivationLink {
		viewModelScope.launch {
			setProgress(progress + 1)
			EspressoIdlingResource.increment()
			val response = withContext(Dispatchers.IO) { requestDeeplinkActivation(deepLink) }
			EspressoIdlingResource.decrement()
			setProgress(progress - 1)
			when (val status = response.status) {
				Resource.Status.Success -> {
					response.data?.let { activationInfo ->
						deepLink.activationInfo = activationInfo
						// With no user, the null accountId never equals userId, so a reset link
						// always produces the DeepLinkReset action, with an empty token when none
						// came back.
						if (user?.accountId != activationInfo.userId && deepLink is DeepLinkReset) {
							_action.value = SingleEventInfo(
								Action.DeepLinkReset(activationInfo.userId, activationInfo.token ?: "", deepLink.eventId)
							)
							return@launch
						}
					}
					// Also reached when Success carries no data; the activation info then stays
					// null.
					startFlow()
				}
				is Resource.Status.Error -> {
					appDelegate.deepLink = null
					_action.value = SingleEventInfo(Action.ErrorHandleDeeplink(R.string.some_went_wrong_click, status.error.message))
				}
				else -> {}
			}
		}

	}

	/**
	 * Gives null for a null id, a missing list or an id that is not in the list.
	 */
	private fun getEventByIdFromList(id: Long?) = appDelegate.eventsListFiltered?.firstOrNull { it.id == id }

	/**
	 * Requests the list only when it is empty; otherwise it continues directly with startFlow.
	 */
	private fun loadEvents() {
		if (appDelegate.eventsListFiltered.isNullOrEmpty()) {
			viewModelScope.launch {
				setProgress(progress + 1)
				EspressoIdlingResource.increment()
				ApiSimpleRepository().requestEventsList(
					appDelegate.commonSettings.appId,
					appDelegate.locale.language
				, LoadEventsCallback(this@LaunchViewModel))
				EspressoIdlingResource.decrement()
				setProgress(progress - 1)
			}
		} else {
			startFlow()
		}
	}

	/**
	 * Only warms Glide's cache through the application context; the returned future is not
	 * awaited.
	 */
	internal fun loadImage(url: String?) {
		if (!url.isNullOrEmpty()) {
			Glide.with(EPApplication.epApp).asBitmap().load(url)
					.apply(requestOptions).submit()
		}
	}

	/**
	 * Refreshes the user from appDelegate and points the API interceptor and socket service at the
	 * event, null included, before the aliased call starts in a coroutine.
	 */
	private fun onEventAssigned(event: Event?) {
		setProgress(progress + 1)
		setUser(appDelegate.user)

		FirebaseCrashlytics.getInstance().log("LaunchViewModel#onEventAssigned#ApiRequest.updateEventInterceptor: event: ${event?.id}/${event?.placeId}")
		ApiRequest.updateEventInterceptor(event)
		appDelegate.updateSocketService(user, event)

		viewModelScope.launch {
			checkAccessAndStartFlow(event)
		}
	}

	private var preloadEventsJob: Job? = null

	/**
	 * Any earlier preload is cancelled first. The scope is separate from viewModelScope, so
	 * onCleared does not stop it.
	 */
	private fun preloadEventsImages(events: List<Event>?) {
		preloadEventsJob?.cancel()
		preloadEventsJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
			events?.forEach {
				loadImage(it.imgUrl)
			}
		}
	}

	internal fun setEvent(value: Event?) {
		event = value
		onEventAssigned(value)
	}

	/**
	 * Negative values are ignored, but visibility is still recomputed; for example,
	 * setProgress(-1) at 0 leaves the count at 0 and hides the bar.
	 */
	internal fun setProgress(value: Int) {
		if (value >= 0) {
			progress = value
		}
		_inProgress.value = progress > 0
	}

	/**
	 * Every change of user is passed on to the socket service together with the current event.
	 */
	private fun setUser(value: User?) {
		this.user = value

		appDelegate.updateSocketService(user, event)
	}

	fun didSelectEvent(selectedEvent: Event) {
		viewModelScope.launch {
			// Set before setEvent so that the later download flow opens the main screen directly.
			eventDidSelected = true
			setEvent(selectedEvent)
		}
	}

	fun finishLoadData() {
		enableFinish()
		startDownloadFlow()
		// Matches the increment made when Download is sent in startDownloadFlow.
		EspressoIdlingResource.decrement()
	}

	fun loginSuccess(userJson: String) {
		viewModelScope.launch {
			restoreLogin(userJson)
		}
	}

	override fun onCleared() {
		super.onCleared()
		startMainActivityJob?.cancel()
		preloadEventsJob = null
	}

	/**
	 * StateFlow replays its current value, so a splash that is already hidden acts at once.
	 * Without a user, it clears the event and the back button instead of opening the main screen.
	 * A new call cancels the previous collector.
	 */
	internal suspend fun onStartMainActivity() {
		viewModelScope.launch {
			startMainActivityJob?.cancel()
			startMainActivityJob = _splashHidden.onEach {
				if (startMainEnable && _splashHidden.value) {
					if (user == null) {
						_enableShowBack.value = false
						setEvent(null)
						return@onEach
					}
					_action.value = SingleEventInfo(Action.StartMainActivity)
				}
			}.launchIn(this)
		}
	}

	fun setLoginMode(value: Boolean) {
		loginMode = value
		if (loginMode) {
			// disable starting splash screens
			enableShowStartSplash = false
		}
	}

	fun startAuthSuccess() {
		appDelegate.setStartAuthorized()
		startFlow()
	}

	/**
	 * The previous session is logged out first; the new user is then bound to the current event
	 * id, or 0 when there is none.
	 */
	fun loginSuccess(userJson: User.UserJson) {
		appDelegate.userLogOut {
			appDelegate.userLogged(User(userJson, appDelegate.cryptAEAD, event?.id ?: 0L))

			setUser(appDelegate.user)
			// don't start main activity immediately
			(appDelegate.deepLink as? DeepLinkMessage)?.userId = appDelegate.userId
			(appDelegate.deepLink as? DeepLinkInvite)?.userId = appDelegate.userId

			startDownloadFlow()
		}
	}

	private fun getEventFromSingleList(): Event? = appDelegate.eventsListFiltered?.singleOrNull()
	private fun startDownloadFlow() {
		viewModelScope.launch {
			// Returns while starting the main screen is disabled.
			if (!startMainEnable) {
				return@launch
			}

			val actualEvent = event
			if (actualEvent == null) {
				chooseSelectEventFlow()
				return@launch
			}

			val loginEnable = event?.config?.startLoginEnable == true
			// Login comes before any cache check when the event requires it or login mode is on.
			if ((loginEnable || loginMode) && user == null) {
				// start login
				_action.value = SingleEventInfo(Action.Login())
				return@launch
			}

			// cached data is valid only for the same event (and the same user)
			val lastCommon = db.commonLastTimestamp?.takeIf { db.event == event?.id }
			// For example, if the cache belongs to event 5 and the current event is 7, every
			// timestamp is null and Download is sent.
			var startMain = lastCommon != null
			val lastVisitor = startMain.let { db.visitorLastTimestamp?.takeIf { db.event == event?.id } }
			startMain = startMain && lastVisitor != null
			// A user also needs a user timestamp recorded for the same account.
			if (user != null) {
				val lastUser = db.userLastTimestamp?.takeIf { db.event == event?.id && db.user == user?.accountId }
				startMain = startMain && lastUser != null
			}

			if (startMain) {
				DownloadFlowStartAction(this@LaunchViewModel)()
				// In fullscreen mode this only hides the splash, which the onStartMainActivity
				// collector reacts to. Otherwise it re-enables the main start, updates the back
				// button and then decides between starting the main screen, showing the splash and
				// fetching activation data.
				val action = fun() {
					if (fullScreen) {
						_splashHidden.value = true
					} else {
						startMainEnable = true
						_enableShowBack.value = event != null && (appDelegate.eventsListFiltered?.size ?: 0) > 1

						if (eventDidSelected) {
							eventDidSelected = false
							_action.value = SingleEventInfo(Action.StartMainActivity)
							return
						}

						val deeplink = appDelegate.deepLink

						// add user to DeepLinkMessage
						(deeplink as? DeepLinkMessage)?.userId = appDelegate.userId
						// add user to DeepLinkInvite
						(deeplink as? DeepLinkInvite)?.userId = appDelegate.userId

						if (fullScreen || deeplink == null) {
							startDelay()
							return
						}
						if (deeplink is ActivationLink && deeplink.activationInfo == null) {
							deeplinkLoadActivation(deeplink)
							return
						}
						if (finish) {
							return
						}

						startDelay()
					}
				}
				// A local copy lets the nullable property be passed as non-null.
				val event = event
				if (event != null) {
					appDelegate.setNewEvent(event)
				}
				// Without a user, any stored session is logged out first. The weak delegate keeps
				// the callback from holding the view model, and once the view model is collected
				// the action is skipped.
				if (user == null) {
					val weakSelf by weak(this@LaunchViewModel)
					appDelegate.userLogOut {
						if (weakSelf != null) action()
					}
				} else {
					action()
				}
			} else {
				// Balanced by finishLoadData.
				EspressoIdlingResource.increment()
				_action.value = SingleEventInfo(Action.Download)
			}
		}
	}

	/**
	 * Without a user it returns to event selection; with one it logs out, then either clears the
	 * event when no events are cached or restarts the download flow.
	 */
	fun backFromDownload() {
		viewModelScope.launch {
			if (user == null) {
				setEvent(null)
			} else {
				appDelegate.userLogOut {
					if (appDelegate.eventsListFiltered.isNullOrEmpty()) {
						setEvent(null)
					} else {
						setUser(appDelegate.user)
						startDownloadFlow()
					}
				}
			}
		}
	}

	/**
	 * Leaving login mode keeps the event; otherwise, when there are several events, the event is
	 * cleared and the deep link is dropped before restarting.
	 */
	fun backFromLogin() {
		viewModelScope.launch {
			if (loginMode) {
				setLoginMode(false)
			} else {
				if ((appDelegate.eventsListFiltered?.size ?: 0) > 1) {
					setEvent(null)
				}

				appDelegate.deepLink = null
			}
			startFlow()
		}
	}

	fun didChangedPassword() {
		appDelegate.deepLink?.activationInfo?.forcePassword = false
	}

	fun enableFinish() {
		finish = true
	}

	fun getChangeEventMode() = changeEventMode

	fun getCurrentItem() = currentItem

	fun getEvent() = event

	fun getFinish() = finish

	fun getFullScreen() = fullScreen

	fun getLoginMode() = loginMode

	fun getPlaybackPosition() = playbackPosition

	fun getRequestPermissionInProgress(): Boolean {
		return requestPermissionInProgress
	}

	fun getStartMainEnable() = startMainEnable

	fun onVideoSplashError() {
		startCountdown()
	}

	fun setChangeEventMode(changeEventMode: Boolean) {
		this.changeEventMode = changeEventMode
	}

	fun setCurrentItem(currentItem: Int) {
		this.currentItem = currentItem
	}

	fun setFullScreen(fullScreen: Boolean) {
		this.fullScreen = fullScreen
	}

	fun setPlaybackPosition(playbackPosition: Long) {
		this.playbackPosition = playbackPosition
	}

	fun setRequestPermissionInProgress(requestPermissionInProgress: Boolean) {
		this.requestPermissionInProgress = requestPermissionInProgress
	}

	fun setStartMainEnable(startMainEnable: Boolean) {
		this.startMainEnable = startMainEnable
	}

	/**
	 * Waits through countdownDelay on Main and then hides the splash.
	 */
	fun startCountdown() {
		viewModelScope.launch {
			withContext(Dispatchers.Main) {
				countdownDelay(this@LaunchViewModel)
			}
			_splashHidden.value = true
		}
	}

	fun startDelay() {
		viewModelScope.launch {
			// False means the splash layout is displayed.
			_splashHidden.value = false
		}
	}

	/**
	 * Checks in order: authorization, then an empty event list, then login mode, then event
	 * selection.
	 */
	fun startFlow() {
		viewModelScope.launch {
			// The back button is shown only when an event is set and more than one event exists to
			// return to.
			_enableShowBack.value = event != null && (appDelegate.eventsListFiltered?.size ?: 0) > 1
			if (enableShowStartSplash) {
				enableShowStartSplash = false
				_splashHidden.value = false
			}

			if (appDelegate.getNeedStartAuthorization()) {
				_action.value = SingleEventInfo(Action.StartAuthorization)
			} else {
				if (appDelegate.eventsListFiltered.isNullOrEmpty()) {
					_action.value = SingleEventInfo(Action.LoadEvents)
					loadEvents()
				} else if (loginMode) {
					_action.value = SingleEventInfo(Action.Login())
				} else {
					chooseSelectEventFlow()
				}
			}
		}
	}

	/**
	 * After logout, the deep link and the event are cleared and the flow starts over.
	 */
	fun unAuthorize() {
		viewModelScope.launch {
			appDelegate.userLogOut {
				appDelegate.deepLink = null
				setEvent(null)
				startFlow()
			}
		}
	}

	fun videoSplashPlayCompleted() {
		viewModelScope.launch {
			// Resets the position so the next playback starts from the beginning.
			setPlaybackPosition(0L)
			_splashHidden.value = true
		}
	}
}
