/*
 * Holds the app-wide state for one process: the current event and its config, the signed-in user,
 * the event list and the derived values other screens observe. It saves each piece to
 * AppPreferences and wires it into the Room database, the ApiRequest interceptors, the socket
 * service, analytics and the typeface flows. getInstance builds the single object, and its init
 * block configures ApiRequest, the locale, the version check and analytics. prepare(context) must
 * run next: it restores the stored event list, event and user, moves old per-event database files,
 * opens dbRoom and creates the database managers. After that, setEvent and setUser push every
 * change out to the interceptors, the socket and the scanned-list job, and updateEventInfo
 * compares the server's event list with the local state to choose no action, a table clear or a
 * full database rebuild.
 */
package com.teldelor.demo.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.teldelor.demo.benefits.BenefitsWrap
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.models.ContactCategory
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.models.config.CommonSettings
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.ScheduleViewType
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.FirebaseExceptionListener
import com.teldelor.demo.tools.analytics.network.IpInfoEntity
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.managers.ScannedListManager
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.demo.tools.scanstore.ExceptionListener
import com.teldelor.demo.tools.scanstore.ScanStoreManager
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.BannerManager
import com.teldelor.demo.tools.utils.links.LinkHashRepository
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.set
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.security.GeneralSecurityException
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.grandcentrix.tray.AppPreferences

/**
 * Both listener callbacks send the throwable to Crashlytics. The object is created lazily by
 * getInstance and must not be used for database work before prepare has assigned dbRoom.
 */
@Keep
class AppDelegate : FirebaseExceptionListener, ExceptionListener {

    var availableMenuList: List<ApplicationMenuItemBase>? = null

    /**
     * Assigned by createDatabaseManagers, first from prepare and again after a full reset. Reading
     * it before prepare throws UninitializedPropertyAccessException.
     */
    lateinit var bannerManager: BannerManager

    /**
     * In-memory copy of the benefits. getBenefits fills it from preferences on first read, and
     * setBenefits replaces and saves it.
     */
    private var benefits: BenefitsWrap? = null

    /**
     * Assigned in prepare and replaced by fullResetDatabase. getDbRepository and
     * getUpdateRepository read it, so they throw until prepare has run and return null while it is
     * closed.
     */
    lateinit var dbRoom: AppDatabase

    var deepLink: DeepLinkParent? = null

    /**
     * Written only by setEvent. updateEventFrom changes the same object's fields in place instead
     * of replacing the reference.
     */
    @get:JvmName("event")
    var event: Event? = null
        private set

    /**
     * The full list as restored or received. eventsListFiltered is derived from it each time it is
     * set.
     */
    @get:JvmName("eventsList")
    var eventsList: List<Event>? = null
        private set
    @get:JvmName("eventsListFiltered")
    var eventsListFiltered: List<Event>? = null
        private set

    /**
     * Lowercased host part of the current event's webUrl, recomputed on every setEvent. It is null
     * when there is no event or no URL.
     */
    @get:JvmName("hostForHandleLocal")
    var hostForHandleLocal: String? = null
        private set

    /**
     * Overwritten by the collector started in init on every emission of analyticManager.ipInfo.
     * startSocketService reads its country code, falling back to empty text until the first value
     * arrives.
     */
    var ipInfo: IpInfoEntity? = null
        internal set

    /**
     * Becomes true only when the start callback delivers a non-null service.
     * tryToCloseServiceSynchronisation unbinds only while this is true.
     */
    private var isServiceBounded = false

    /**
     * Rebuilt by updateLinkHashRepository, which cancels the previous instance first.
     */
    var linkHashRepository: LinkHashRepository? = null
        private set

    var recommendationManager: RecommendationManager? = null

    lateinit var scanStoreManager: ScanStoreManager

    /**
     * Non-null once a start request has produced a connection. tryToStartServiceSynchronization
     * does nothing while it is set, so the service is started at most once until it is closed.
     */
    private var serviceConnection: ServiceConnection? = null

    @get:JvmName("socialData")
    var socialData: SocialConfig? = null
        private set

    /**
     * Event id last given to setSocketEvent. updateSocketService passes 0 to the socket when it is
     * still null.
     */
    private var socketEvent: Long? = null

    /**
     * startSocketService replaces it only when check(event, user) is not true for the running
     * instance.
     */
    var socketService: WSSocketApiService? = null
        private set

    private var synchroService: SynchroBoundedService? = null

    /**
     * Every assignment is written through to preferences, so the id survives restarts. init reads
     * it back through this same setter.
     */
    var systemNotificationId: Int = 0
        set(value) {
            field = value
            sharedPreferences.put(SYSTEM_NOTIFICATION_KEY, value)
        }

    /**
     * Job of the running lead-capture permission request. userLaunch, userStop and
     * updateLeadCapturePermission cancel it before anything else.
     */
    private var updateCaptureScope: Job? = null

    @get:JvmName("user")
    var user: User? = null
        private set

    /**
     * Collector of the user account flow started by userLaunch. userStop and the next userLaunch
     * cancel it.
     */
    private var userJob: Job? = null

    /**
     * Set by setConfig through setFontName on the main thread. Null means the config names no font
     * for that slot.
     */
    var titleTypeFace: MutableStateFlow<Typeface?> = MutableStateFlow(null)
    var textTypeFace: MutableStateFlow<Typeface?> = MutableStateFlow(null)

    /**
     * Keyed by the normalized font name. A file that fails to load is stored as the default
     * typeface, so the asset is not retried.
     */
    internal val typefaceCache = HashMap<String, Typeface>()

    /**
     * Loaded eagerly while the singleton is constructed, so EPApplication.epApp must already be
     * set when getInstance is first called.
     */
    val fontAwesomeTypeface: Typeface =
        Typeface.createFromAsset(EPApplication.epApp.resources.assets, "fonts/fontawesome-webfont.ttf")

    val materialTypeface: Typeface? =
        ResourcesCompat.getFont(EPApplication.epApp.applicationContext, R.font.material)

    /**
     * Only logs the throwable through extendedLog. The launch in updateNotificationReadStatus and
     * the context switches in updateEventInfo and requestBadgeDescription use it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, err ->
        err.extendedLog(TAG, "exceptionHandler")
    }

    /**
     * Created on first use, which happens inside init through the version check and
     * initializeLocale.
     */
    val sharedPreferences: AppPreferences by lazy {
        AppPreferences(EPApplication.epApp)
    }

    /**
     * Internal so other code in the module can publish to it. It holds the database account of the
     * current user and is reset to null by userStop.
     */
    internal val _userAccountState: MutableStateFlow<UserAccount?> = MutableStateFlow(null)
    val userAccountState: StateFlow<UserAccount?> = _userAccountState.asStateFlow()

    /**
     * setConfig is the only writer in this class. The config property reads its current value.
     */
    private val _configLiveData: MutableStateFlow<Config?> = MutableStateFlow(null)
    val configLiveData: StateFlow<Config?> = _configLiveData.asStateFlow()

    /**
     * Never null: setConfig falls back to a default MeetingConfig when the config has none or is
     * null.
     */
    private val _meetingConfig: MutableStateFlow<MeetingConfig> = MutableStateFlow(MeetingConfig())
    val meetingConfig: StateFlow<MeetingConfig> = _meetingConfig.asStateFlow()

    /**
     * Restored from preferences in prepare, refreshed by requestBadgeDescription, and cleared by
     * setUser(null) and userStop.
     */
    private val _badgeList: MutableStateFlow<List<UserBadgeDescription>?> =
        MutableStateFlow(null)
    val badgeList: StateFlow<List<UserBadgeDescription>?> = _badgeList.asStateFlow()

    /**
     * Null when the keyset cannot be loaded or created (IOException, GeneralSecurityException, or
     * IllegalStateException when there is no Android Keystore); other exceptions propagate to the
     * first caller. Because the value is lazy, a null result is kept for the process.
     */
    val cryptAEAD: Aead? by lazy {
        try {
            // Registers the AEAD key managers so getPrimitive below can find one for the keyset's
            // key type.
            AeadConfig.register()
            val keysetHandle = getOrGenerateNewKeysetHandle()
            keysetHandle?.getPrimitive(Aead::class.java)
        } catch (ex: IOException) {
            ex.extendedLog(TAG, "init crypto config")
            null
        } catch (ex: GeneralSecurityException) {
            ex.extendedLog(TAG, "init crypto config")
            null
        } catch (ex: IllegalStateException) {
            // thrown by Tink when the Android Keystore is not there
            ex.extendedLog(TAG, "init crypto config")
            null
        }
    }

    /**
     * Generated once as a random UUID and stored, so the same id is returned across restarts until
     * the preferences are cleared.
     */
    val deviceUID: String by lazy {
        sharedPreferences.getString(DeviceUniqueId, null)
            ?: UUID.randomUUID().toString().also {
                sharedPreferences.put(DeviceUniqueId, it)
            }
    }

    /**
     * Starts at None. The version-check callback sets it to CriticalUpdate, and finishActivities
     * acts on a requested state.
     */
    internal val _finishActivitiesState: MutableStateFlow<FinishActivitiesState?> =
        MutableStateFlow(FinishActivitiesState.None)
    val finishActivitiesState: StateFlow<FinishActivitiesState?> =
        _finishActivitiesState.asStateFlow()

    /**
     * Set to the current time whenever the track colors of the event change, giving observers a
     * new value to react to. Its first value is the construction time.
     */
    private val _colorTimeSignature: MutableStateFlow<Long> =
        MutableStateFlow(System.currentTimeMillis())
    val colorTimeSignature: StateFlow<Long> = _colorTimeSignature.asStateFlow()

    /**
     * Holds simple class names, so two live instances of one activity class share one entry. The
     * first add starts the sync service, and the remove that empties the set closes it.
     */
    private val activitiesSynchroSet = HashSet<String>()

    /**
     * setEvent writes it only when a floor plan entry for the new event has an apiKey; otherwise
     * the previous value stays.
     */
    private val _mapsIndoorsKey: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Reads dbRoom, so it must not be touched before prepare. It is null while the database is
     * closed, and rebuilt on the new database by a full reset.
     */
    var scannedListManager: ScannedListManager? = null
        get() = field ?: getDbRepository()?.let { ScannedListManager(it) }.also { field = it }
        private set

    /**
     * Obtained once in init. clearDatabase and fullResetDatabase use it to start a one-time sync.
     */
    private val synchroWorkManager: SynchroManager
    val commonSettings: CommonSettings

    /**
     * Starts from the stored language, or English. updateLocale replaces it when the system
     * language changes.
     */
    var locale: Locale
        private set

    val checkVersionManager: CheckRequiredVersion

    val analyticManager: AnalyticManager

    /**
     * Loaded from preferences in init, defaulting to true. setStartAuthorized clears it for good.
     */
    private var needStartAuthorization: Boolean

    /**
     * Read from the isTablet resource bool at construction. It is mutable, so callers may override
     * it.
     */
    var isTabletSize: Boolean

    init {
        // The idling-resource increment and decrement bracket construction, so Espresso waits
        // while the singleton is being built.
        EspressoIdlingResource.increment()
        synchroWorkManager = SynchroManager.getInstance()
        commonSettings = CommonSettings.prepareConfig()
        // ApiRequest receives the base URL, the user agent and the optional base64 credentials
        // before any manager below is created.
        ApiRequest.configure(commonSettings.apiUrl, UserAgent, commonSettings.serverCredentials?.base64Credentials)
        locale = initializeLocale()
        // The version check gets the app id, a version string, the preferences, a callback that
        // raises CriticalUpdate, and this delegate.
        checkVersionManager = CheckRequiredVersion(
            commonSettings.appId,
            "1.0.0.38",
            sharedPreferences,
            {
                // show critical popup
                _finishActivitiesState.value = FinishActivitiesState.CriticalUpdate
            },
            this
        )
        analyticManager =
            AnalyticManager(EPApplication.epApp, deviceUID, commonSettings.apiUrl, commonSettings.appId, UserAgent, this, commonSettings.ipApiUrl)
        // The collector runs in its own SupervisorJob scope that is never cancelled, so it lives
        // as long as the process and copies each ipInfo value.
        CoroutineScope(SupervisorJob()).launch {
            analyticManager.ipInfo.onEach { ipInfo = it }.launchIn(this)
        }
        // Defaults to true, so a fresh install asks for start authorization until
        // setStartAuthorized runs.
        needStartAuthorization = sharedPreferences.getBoolean(TAG_NEED_START_AUTHORIZATION, true)
        isTabletSize = EPApplication.epApp.resources.getBoolean(R.bool.isTablet)
        systemNotificationId = sharedPreferences.getInt(SYSTEM_NOTIFICATION_KEY, 0)
        EspressoIdlingResource.decrement()
    }

    /**
     * The default bold typeface, used where no configured title font is available.
     */
    val standardTitleTypeFace: Typeface by lazy {
        Typeface.DEFAULT_BOLD
    }

    /**
     * The default typeface. setFontName and setTextFontName also cache it for fonts that fail to
     * load.
     */
    val standardTextTypeFace: Typeface by lazy {
        Typeface.DEFAULT
    }

    @PublishedApi
    internal val requestRepository: ApiServiceRepository by lazy {
        ApiServiceRepository()
    }

    // languages whose month names have a separate standalone form
    private val LANGUAGES_WITH_STANDALONE_CASE: Set<String> by lazy {
        setOf("ru", "uk", "be", "pl")
    }

    val FormatterMap = HashMap<String, DateTimeFormatter>()

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun getOrGenerateNewKeysetHandle(): KeysetHandle? {
        val keysetHandle = AndroidKeysetManager.Builder()
            .withSharedPref(EPApplication.epApp, TINK_KEYSET_NAME, PREF_FILE_NAME)
            .withKeyTemplate(AeadKeyTemplates.AES256_GCM)
            .apply {
                if (Build.VERSION.SDK_INT >= 23) {
                    withMasterKeyUri(MASTER_KEY_URI)
                } else {
                    doNotUseKeystore()
                }
            }
            .build().keysetHandle
        return keysetHandle
    }

    /**
     * Uses the stored language or falls back to English, then writes the result back, so the key
     * is always present after construction. Example: stored "de" gives Locale("de"); nothing
     * stored gives ENGLISH and saves "en".
     */
    private fun initializeLocale(): Locale {
        var value: Locale? = null
        val language = sharedPreferences.getString(LANGUAGE_SYNCHRONIZATION, null)
        if (language != null) {
            try {
                value = Locale(language)
            } catch (e: Exception) {
                e.extendedLog(TAG, "initializeLocale")
            }
        }
        val result = value ?: Locale.ENGLISH
        sharedPreferences.put(LANGUAGE_SYNCHRONIZATION, result.language)
        return result
    }

    val eventZoneId: ZoneId @JvmName("eventZoneId") get() = getEventZoneId()

    /**
     * Uses the current event's time zone, or UTC when there is no event or it has no zone.
     */
    fun getEventZoneId(): ZoneId {
        return event?.timeZone ?: ZoneOffset.UTC
    }

    /**
     * Returns user token. This token is required to identify the user in calls of different APIs.
     * @return user token. Can be empty string.
     */
    fun getUserToken(): String = user?.token ?: ""
    val userToken: String @JvmName("userToken") get() = getUserToken()

    /**
     * Returns user id. This id is required to identify the user in calls of different APIs.
     * @return user id. Can be `0` if user is not authorized.
     */
    fun getUserId(): Long = user?.accountId ?: 0L
    val userId: Long @JvmName("userId") get() = getUserId()

    /**
     * The JvmName gives Java callers a distinct getter name, so it does not clash with the
     * isTeam() function below.
     */
    val isTeam: Boolean @JvmName("isTeamValue") get() = isTeam()

    /**
     * True only when the whole chain user → account → account → exhibitorRole is non-null. Any
     * null link gives false.
     */
    fun isTeam(): Boolean {
        return user?.account?.account?.exhibitorRole != null
    }

    /**
     * True only if CommonSettings defines startAuthorization and the saved flag has not yet been
     * cleared.
     */
    fun getNeedStartAuthorization(): Boolean =
        commonSettings.startAuthorization != null && needStartAuthorization

    /**
     * Saves false, so start authorization stays off after a restart.
     */
    fun setStartAuthorized() {
        needStartAuthorization = false
        sharedPreferences.put(TAG_NEED_START_AUTHORIZATION, false)
    }

    /**
     * Stores the id first, because updateSocketService reads socketEvent when it restarts the
     * socket for the current user.
     */
    private fun setSocketEvent(value: Long?) {
        socketEvent = value
        updateSocketService(user)
    }

    /**
     * Keeps the running service when check says it already matches this event and user. Otherwise
     * it stops the old one and builds a new service, started against analyticManager.
     */
    private fun startSocketService(event: Long, user: User?) {
        if (socketService?.check(event, user) != true) {
            socketService?.stop()
            socketService = WSSocketApiService(
                EPApplication.epApp,
                commonSettings.appId,
                deviceUID,
                commonSettings.apiUri,
                event,
                user,
                UserAgent,
                ipInfo?.countryCode ?: ""
            )
                .start(analyticManager)
        }
    }

    /**
     * Stops the socket and drops the reference, so the next startSocketService builds a new
     * instance.
     */
    private fun stopSocketService() {
        socketService?.stop()
        socketService = null
    }

    /**
     * The callback stores the connection and service and marks the service bound only when the
     * service is non-null. A stored connection with a null service still blocks later starts.
     */
    private fun tryToStartServiceSynchronization() {
        if (serviceConnection == null)
            SynchroBoundedService.startSynchroService(EPApplication.epApp) { connection, service ->
                serviceConnection = connection
                synchroService = service
                isServiceBounded = service != null
            }
    }

    /**
     * Does nothing unless a service was bound. Otherwise it unbinds, stops the service and resets
     * all three fields, so the next first activity can start it again.
     */
    private fun tryToCloseServiceSynchronisation() {
        if (isServiceBounded) {
            serviceConnection?.also {
                EPApplication.epApp.apply {
                    unbindService(it)
                    stopService(Intent(this, SynchroBoundedService::class.java))
                }
            }
            serviceConnection = null
            synchroService = null
            isServiceBounded = false
        }
    }

    /**
     * The service is started only on the change from empty to non-empty. Example: add A starts it;
     * add B does nothing; remove A leaves {B}; remove B closes it.
     */
    fun addActivityToSynchroSet(activity: Activity) {
        activity.also {
            if (activitiesSynchroSet.isEmpty()) {
                tryToStartServiceSynchronization()
            }
            activitiesSynchroSet.add(it.javaClass.simpleName)
        }
    }

    fun removeActivityFromSynchroSet(activity: Activity) {
        activity.also {
            activitiesSynchroSet.remove(it.javaClass.simpleName)
            if (activitiesSynchroSet.isEmpty()) {
                tryToCloseServiceSynchronisation()
            }
        }
    }

    /**
     * Requires both an event and a user. It resends the stored push token and the unsent session
     * ratings each time.
     */
    fun afterStartMainActivity() {
        if (event != null && user != null) {
            FCMHandler.enableFCM()
            sharedPreferences.getString(PUSH_TOKEN, null)?.also {
                sendPushToken(it)
            }
            // updateRepository is null while the database is closed, and then ratings are not
            // resent.
            updateRepository?.resendSessionRatings()
        }
    }

    /**
     * Loads typeface by font [name] (from assets) and passes it to [callback]
     */
    private fun setFontName(name: String?, callback: (Typeface?) -> Unit) {
        // Runs on the main thread through MainScope, so the asset load and the callback both
        // happen there. A null name reaches the callback as null. Example: "Open Sans-Bold"
        // becomes "open_sans_bold" and is looked up as fonts/open_sans_bold.ttf.
        MainScope().launch {
            var fontName: String? = null
            if (name != null) {
                fontName = name
                    .lowercase(Locale.ROOT)
                    .replace(" ", "_")
                    .replace("-", "_")
            }
            var value: Typeface? = null
            if (fontName != null) {
                // The first load of each normalized name is cached, including the fallback, so
                // each font file is read at most once per process.
                value = typefaceCache.getOrPut(fontName) {
                    try {
                        Typeface.createFromAsset(
                            EPApplication.epApp.resources.assets,
                            "fonts/$fontName.ttf"
                        )
                    } catch (ignored: java.lang.Exception) {
                        standardTextTypeFace
                    }
                }
            }
            callback(value)
        }
    }

    /**
     * Uses the same normalization and cache as setFontName, but runs on the caller's thread and
     * writes textTypeFace directly instead of through a callback.
     */
    private fun setTextFontName(name: String?) {
        var fontName: String? = null
        if (name != null) {
            fontName = name
                .lowercase(Locale.ROOT)
                .replace(" ", "_")
                .replace("-", "_")
        }
        textTypeFace.value = fontName?.let {
            typefaceCache.getOrPut(it) {
                try {
                    Typeface.createFromAsset(
                        EPApplication.epApp.resources.assets,
                        "fonts/$it.ttf"
                    )
                } catch (ignored: java.lang.Exception) {
                    standardTextTypeFace
                }
            }
        }
    }

    val config: Config?
        get() = _configLiveData.value

    /**
     * Prepares the menu before the config is published and clears ColorManager so colors are
     * recomputed. It requests floor-plan data only when floorDataUrl is non-empty. The fonts load
     * in a later main-thread coroutine, so the typeface flows update after the config flow.
     */
    fun setConfig(value: Config?) {
        value?.clearPredefinedMenu()
        value?.prepareMenu(EPApplication.epApp, commonSettings.titleUppercase)
        ColorManager.clear()
        if (!value?.floorDataUrl.isNullOrEmpty()) {
            EPApplication.floorPlanInfoHelper.requestMashFloorData()
        }
        setFontName(value?.fonts?.header) {
            titleTypeFace.value = it
        }
        setFontName(value?.fonts?.text) {
            textTypeFace.value = it
        }
        // Published after menu preparation, so collectors never see an unprepared menu. A null
        // value publishes null and a default MeetingConfig.
        _configLiveData.value = value
        _meetingConfig.value = value?.meetingConfig ?: MeetingConfig()
    }

    fun getEvent(): Event? = event

    /**
     * Updates current event with the data and config of [eventFrom]
     *
     * @param eventFrom event received from server
     */
    fun updateEventFrom(eventFrom: Event) {
        // Does nothing when there is no current event.
        event?.also {
            // The track colors are compared before updateFrom overwrites them; afterwards both
            // sides would match.
            val isColorsDifferent = it.config?.trackColors != eventFrom.config?.trackColors
            // Permissions from the current user's account are applied to the incoming config
            // before it is copied into the event and published.
            eventFrom.config = eventFrom.config?.updatePermissions(user?.account, eventFrom.permissions)
            // update single event by properties from eventFrom
            it.updateFrom(eventFrom)
            commonSettings.updateFromConfig(eventFrom.config)
            this@AppDelegate.setConfig(eventFrom.config)
            // update event reference
            this.sharedPreferences.put(
                EVENT_KEY,
                it.toString()
            )
            if (isColorsDifferent) {
                ColorManager.clear()
                _colorTimeSignature.value = System.currentTimeMillis()
            }
        }
    }

    /**
     * The status check runs on IO and the chosen action runs back on the main scope. The deferred
     * is completed only by the reset or clear callback, so this coroutine stays alive until that
     * path finishes.
     */
    fun updateEventInfo() {
        MainScope().launch {
            val infoStatus = withContext(Dispatchers.IO + exceptionHandler) {
                updateEventInfoStatus(null)
            }
            val done = CompletableDeferred<Unit>()
            when (infoStatus) {
                UpdateEventInfoStatus.FullResetDb -> fullResetDatabase(this) { done.complete(Unit) }
                UpdateEventInfoStatus.ClearDb -> clearDatabase(this) { done.complete(Unit) }
                else -> done.complete(Unit)
            }
            done.await()
        }
    }

    /**
     * Returns the status to the caller and takes no action on it. Clearing or resetting is left to
     * the caller.
     */
    suspend fun updateEventInfo(language: String?): UpdateEventInfoStatus =
        withContext(Dispatchers.IO) {
            return@withContext updateEventInfoStatus(language)
        }

    /**
     * Applies only when the request succeeds and the data is an Event.EventWrap. For the current
     * event, a local-server flag that differs from the server's, while known locally, gives
     * FullResetDb. A different lastServerVersionTS gives ClearDb. Both return before updateEvents,
     * so the list is not saved. Example: local false vs server true gives FullResetDb; local TS
     * 100 vs server 120 gives ClearDb. Otherwise the list is applied and NoAction returned.
     */
    suspend fun updateEventInfoStatus(language: String?): UpdateEventInfoStatus {
        val serviceData =
            ApiSimpleRepository()
                .eventsList(commonSettings.appId, language)
        val requestedEventId = event?.id
        val isLocalServer = config?.isLocalServer
        val lastServerVersionTS = config?.lastServerVersionTS
        if (serviceData.status == Resource.Status.Success) {
            (serviceData.data as? Event.EventWrap)?.exhibitions?.also { eventAll ->
                if (requestedEventId != null) {
                    eventAll.firstOrNull { eventV -> eventV.id == requestedEventId }?.also { eventFromServer ->
                        val isLocalServerServer = eventFromServer.config?.isLocalServer
                        if (isLocalServer != null && isLocalServer != isLocalServerServer) {
                            return UpdateEventInfoStatus.FullResetDb
                        }
                        val serverVersionTimeStamp = eventFromServer.config?.lastServerVersionTS
                        // A null on one side and a value on the other also counts as a difference
                        // and leads to ClearDb.
                        if (lastServerVersionTS != serverVersionTimeStamp) {
                            return UpdateEventInfoStatus.ClearDb
                        }
                    }
                }
                this.updateEvents(eventAll)
            }
        }
        return UpdateEventInfoStatus.NoAction
    }

    /**
     * Restores from preferences only while the in-memory list is null. If nothing is stored it
     * stays null and is read again on the next call.
     */
    fun getEventsList(): List<Event>? {
        if (eventsList == null) {
            val eventsJson = sharedPreferences.getString(EVENTS_LIST_KEY, null)
            if (eventsJson != null) {
                eventsList = Event.parseEvents(eventsJson)
                // Only events with both a start and an end are kept in the filtered list.
                eventsListFiltered = eventsList?.filterTo(ArrayList()) {
                    it.start != null && it.end != null
                }?.let { filtered ->
                    // events tagged with this title are hidden when it is set
                    val excludedTagTitle = ""
                    if (excludedTagTitle.isNotEmpty()) {
                        filtered.filterTo(ArrayList()) { item ->
                            item.tags?.any { tag -> tag.title == excludedTagTitle } != true
                        }
                    } else {
                        filtered
                    }
                }
            }
        }
        return eventsList
    }

    fun getEventsListFiltered(): List<Event>? {
        return eventsListFiltered
    }

    /**
     * Sets both lists and saves the full list as JSON. A null list removes the stored key. If
     * serialization fails, the failure is logged and the in-memory lists are kept.
     */
    fun setEventsList(eventsList: List<Event>?) {
        this.eventsList = eventsList
        // The same start-and-end filter as in getEventsList, so both paths build the filtered list
        // the same way.
        this.eventsListFiltered = eventsList?.filterTo(ArrayList()) {
            it.start != null && it.end != null
        }?.let { filtered ->
            // events tagged with this title are hidden when it is set
            val excludedTagTitle = ""
            if (excludedTagTitle.isNotEmpty()) {
                filtered.filterTo(ArrayList()) { item ->
                    item.tags?.any { tag -> tag.title == excludedTagTitle } != true
                }
            } else {
                filtered
            }
        }
        if (eventsList != null) {
            try {
                sharedPreferences.put(
                    EVENTS_LIST_KEY,
                    Event.eventsToJson(eventsList)
                )
            } catch (e: Exception) {
                e.extendedLog(TAG, "Event.eventsToJson($eventsList)")
            }
        } else {
            sharedPreferences.remove(EVENTS_LIST_KEY)
        }
    }

    /**
     * Caches the value and stores it as Gson JSON under BENEFITS_KEY.
     */
    fun setBenefits(value: BenefitsWrap?) {
        benefits = value
        sharedPreferences[BENEFITS_KEY] = value?.let { Gson().toJson(it) }
    }

    /**
     * Parses the stored JSON only while nothing is cached. Without stored JSON it returns null.
     */
    fun getBenefits(): BenefitsWrap? {
        if (benefits == null) {
            sharedPreferences.getString(BENEFITS_KEY, null)
                ?.also {
                    benefits = BenefitsWrap.fromJson(it)
                }
        }
        return benefits
    }

    /**
     * Rebuilt with localized names on every access. The ids run 0 to 3 in list order.
     */
    val categories: List<ContactCategory>
        get() = listOf(
            ContactCategory(0, EPApplication.epApp.getString(R.string.category_potential_client)),
            ContactCategory(1, EPApplication.epApp.getString(R.string.category_potential_partner)),
            ContactCategory(2, EPApplication.epApp.getString(R.string.category_supplier)),
            ContactCategory(3, EPApplication.epApp.getString(R.string.category_other))
        )
    /**
     * The first entry is a title string, so entry i+1 is the category with id i. Example: entry 1
     * is the potential-client category, id 0.
     */
    val contactCategoriesName: List<String>
        get() {
            val namesCategories: ArrayList<String> = ArrayList()
            namesCategories.add(EPApplication.epApp.getString(R.string.contact_category_title))
            for (category in categories) {
                namesCategories.add(category.name)
            }
            return namesCategories
        }

    /**
     * Stored as text and parsed to Int. Null when no badge has been saved.
     */
    val savedMyBadgeId: Int?
        get() = sharedPreferences.getString(TAG_SELECTED_MY_BADGE_ID, null)
            ?.let { Integer.parseInt(it) }

    fun saveSelectedMyBadge(id: Int) {
        sharedPreferences[TAG_SELECTED_MY_BADGE_ID] = id.toString()
    }

    /**
     * Any status other than SUCCESS returns false. A resolution dialog is shown only when Play
     * services reports the error as user-resolvable.
     */
    fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status: Int = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                val dialog =
                    googleApiAvailability.getErrorDialog(activity, status, 2404)
                dialog?.show()
            }
            return false
        }
        return true
    }

    /**
     * Switches the event in memory and preferences without touching the database tables or the
     * user.
     */
    fun setNewEvent(event: Event) {
        setEvent(event)
    }

    /**
     * On IO, common tables are dropped only if the database already holds an event, and user
     * tables are always dropped. Then the new ids are recorded. setEvent runs before setUser, so
     * the user is saved with the new event id and the scanned job restarts with both ids.
     */
    suspend fun setNewEvent(event: Event, user: User?) {
        withContext(Dispatchers.IO) {
            if (dbRoom.getEvent() != null) {
                dbRoom.dropCommonTables()
            }
            dbRoom.dropUserTables()
        }
        dbRoom.updateEvent(event.id, event.placeId)
        dbRoom.updateUser(user?.accountId, user?.token)
        setEvent(event)
        setUser(user)
    }

    private fun setEvent(event: Event?) {
        this.event = event
        // The last event id is stored separately from the full event JSON.
        sharedPreferences[LAST_EXHIBITION_ID] = event?.id

        sharedPreferences[EVENT_KEY] = event.toString()
        FirebaseCrashlytics.getInstance().log("AppDelegate#setEvent#ApiRequest.updateEventInterceptor: event: ${event?.id}/${event?.placeId}")
        // The interceptor is updated before the config is applied, so later requests carry the new
        // event.
        ApiRequest.updateEventInterceptor(event)
        // The current user's account permissions are applied to the event config before it is
        // published.
        val updatedConfig = event?.config?.updatePermissions(user?.account, event.permissions)
        this.setConfig(updatedConfig)
        this.scannedListManager?.restartScannedJob(event?.id, user?.accountId)
        // Only the host of the event web URL is kept, lowercased with Locale.ROOT.
        this.hostForHandleLocal = event?.webUrl?.let { Uri.parse(it) }?.host?.lowercase(Locale.ROOT)
        // Runs after setConfig, because the new link repository parses config?.menu.
        updateLinkHashRepository()
        if (event != null) {
            commonSettings.updateFromConfig(event.config)
        }

        // Takes the first mapsPeople entry whose event field equals the new event id.
        val mapsIndoorsConfig =
            commonSettings.floorPlan?.mapsPeople?.firstOrNull { it.event == event?.id }
        mapsIndoorsConfig?.apiKey?.also { apiKey ->
            _mapsIndoorsKey.value = apiKey
        }

        // A null event leaves socketEvent and the running socket unchanged.
        event?.also {
            setSocketEvent(it.id)
        }
    }

    fun getUser(): User? = user

    /**
     * Order matters: interceptor, saved user, socket, badges, then the scanned job, each seeing
     * the new user.
     */
    private fun setUser(user: User?) {
        this.user = user
        FirebaseCrashlytics.getInstance().log(
            "AppDelegate#setUser#ApiRequest.updateUserInterceptor" +
                    "(${user?.accountId})"
        )
        ApiRequest.updateUserInterceptor(user)
        // The encrypted JSON is bound to the current event id, or 0 without an event; prepare
        // rebuilds the user with the stored event's id, or 0. A null user stores null.
        sharedPreferences[USER_KEY] = user?.toJson(
            cryptAEAD,
            event?.id ?: 0L
        )
        updateSocketService(user)
        if (user != null) {
            // The badge request runs in a detached SupervisorJob scope and is not cancelled by
            // later user changes.
            CoroutineScope(SupervisorJob()).launch {
                requestBadgeDescription()
            }
        } else {
            // Without a user the saved badge list is dropped and the flow is emptied at once.
            sharedPreferences.remove(TAG_PREFERENCE_BADGE_LIST)
            _badgeList.value = null
        }

        this.scannedListManager?.restartScannedJob(event?.id, user?.accountId)
    }

    /**
     * The key gets the event id appended, or 0 with no event. Example: event 42 uses "social
     * infos42".
     */
    fun setSocialData(data: SocialConfig?) {
        socialData = data
        sharedPreferences[TAG_SOCIAL_INFO + (event?.id ?: 0L)] =
            data?.let { Gson().toJson(it) }
    }

    /**
     * Reads the current event's key only while nothing is cached. A parse failure, including
     * OutOfMemoryError, leaves null, so the next call tries again.
     */
    fun getSocialData(): SocialConfig? {
        if (socialData == null)
            sharedPreferences.getString(TAG_SOCIAL_INFO + (event?.id ?: 0L), null)
                ?.also {
                    var data: SocialConfig? = null
                    try {
                        data = Gson().fromJson(it, object : TypeToken<SocialConfig>() {}.type)
                    } catch (ignored: Exception) {
                    } catch (ignored: OutOfMemoryError) {
                    }
                    socialData = data
                }
        return socialData
    }

    /**
     * Changes the in-memory user and rewrites the saved user JSON. Without a user it writes null.
     */
    fun setVATEnable(isVATEnable: Boolean) {
        user?.enableVAT = isVATEnable
        sharedPreferences[USER_KEY] = user?.toJson(
            cryptAEAD,
            event?.id ?: 0L
        )
    }

    /**
     * Unauthorize user, drop his data in local database, stop listening actual user account
     * @param callback called when all user processes stopped
     */
    fun userLogOut(callback: () -> Unit = {}) {
        // Snapshot of the user, so the analytics values stay fixed while setUser(null) runs inside
        // the coroutine.
        val userActual = user
        if (userActual == null) {
            callback()
        } else {
            // Runs on the main thread in this order: Logout analytics, dropping user tables on IO,
            // setUser(null), userStop, then the callback. With no user, the callback runs at once
            // on the caller's thread.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                sendAnalytics(
                    AnalyticSourceData(
                        AnalyticAction.Logout,
                        AnalyticObjectType.Account,
                        userActual.accountId.toString(),
                        userActual.objectTypes
                    )
                )
                withContext(Dispatchers.IO) { dbRoom.dropUserTables() }
                setUser(null)
                userStop()
                callback()
            }
        }
    }

    /**
     * Calls setUser and, only for a non-null user, sends Login analytics. It does not start
     * userLaunch.
     */
    fun userLogged(user: User?) {
        setUser(user)
        user?.also {
            sendAnalytics(
                AnalyticSourceData(
                    AnalyticAction.Login,
                    AnalyticObjectType.Account,
                    it.accountId.toString(),
                    it.objectTypes
                )
            )
        }
    }

    /**
     * Returns at once without an event. Without a user, getUserId and getUserToken supply 0 and
     * empty text. Only a successful response with data is saved and published; errors are logged
     * and loading is ignored.
     */
    suspend fun requestBadgeDescription() {
        val eventId = this.event?.id ?: return

        val onResponse = withContext(Dispatchers.IO + exceptionHandler) {
            ApiServiceRepository().getDigitalBadge(getUserId(), eventId, getUserToken())
        }
        when (val status = onResponse.status) {
            Resource.Status.Success -> {
                onResponse.data?.also { listResponse ->
                    try {
                        // add to preferences
                        sharedPreferences[TAG_PREFERENCE_BADGE_LIST] =
                            UserBadgeDescription.gson.toJson(listResponse)
                        _badgeList.value = listResponse
                    } catch (e: Exception) {
                        e.extendedLog(TAG)
                    }
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "requestBadgeDescription error: ${status.error.message}")
            }
            else -> {}
        }
    }

    /**
     * Cancels both user jobs, reconnects the socket with no user, disables FCM and clears badges
     * and the Crashlytics user id. It also deletes all WebView storage and cookies of the app. It
     * does not touch the user field or the database; userLogOut does that.
     */
    fun userStop() {
        FirebaseCrashlytics.getInstance()
            .log("AppDelegate#userStop()#ApiRequest.updateUserInterceptor(null)")
        ApiRequest.updateUserInterceptor(null)
        this.userJob?.cancel()
        this.userJob = null
        this.updateCaptureScope?.cancel()
        this.updateCaptureScope = null
        _userAccountState.value = null
        this.updateSocketService(null)
        FCMHandler.disableFCM()
        sharedPreferences.remove(TAG_PREFERENCE_BADGE_LIST)
        sharedPreferences.remove(TAG_SELECTED_MY_BADGE_ID)
        _badgeList.value = null
        FirebaseCrashlytics.getInstance().setUserId("")
        FCMHandler.clearAllNotifications(EPApplication.epApp)
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Reads the account once from the database on IO. With no account nothing else happens, not
     * even userLaunch. With one, it updates the state, the config permissions and the lead flag,
     * then starts userLaunch to follow later changes.
     */
    suspend fun updateUserAccount() {
        val userValue = this.user ?: return
        val account = withContext(Dispatchers.IO) {
            getDbRepository()?.userAccount(userValue.accountId)
        }
        if (account != null) {
            FirebaseCrashlytics.getInstance()
                .log("update user account: event ${event?.id}, account ${userValue.accountId}, object types ${userValue.objectTypes}")
            _userAccountState.value = account
            userValue.account = account
            if (event != null) {
                setConfig(config?.updatePermissions(account, event!!.permissions))
            }

            // The lead flag passed to the database is true when the user is a member or an
            // exhibitor.
            dbRoom.updateLead(userValue.accountId, userValue.isMember || userValue.isExhibitor)

            userLaunch(userValue)
        }
    }

    /**
     * Init some informations about user.
     * User access jobs at [CoroutineScope.launch].
     */
    fun userLaunch(user: User) {
        // The previous jobs are cancelled first, so at most one account collector and one
        // lead-capture request run per user.
        this.userJob?.cancel()
        this.userJob = null
        this.updateCaptureScope?.cancel()
        this.updateCaptureScope = null
        this.updateLeadCapturePermission()
        FirebaseCrashlytics.getInstance().setUserId(user.accountId.toString())

        // The collector runs on the main thread while the database flow is moved to IO by flowOn.
        userJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val scope = this
            getDbRepository()?.userAccountFlow(user.accountId)?.flowOn(Dispatchers.IO)
                ?.onEach { account ->
                    if (!scope.isActive) return@onEach
                    _userAccountState.value = account
                    user.account = account
                    if (event != null) {
                        setConfig(config?.updatePermissions(account, event!!.permissions))
                    }

                    dbRoom.updateLead(user.accountId, user.isMember || user.isExhibitor)
                }?.launchIn(scope)
        }
        // Uses this.user rather than the parameter, so the socket follows whatever user is
        // current.
        updateSocketService(this.user)
    }

    /**
     * Fire-and-forget on IO using the authorized Retrofit service. It stops quietly without a user
     * or event. Only a body whose status is true passes lastId to updateNotificationAllRead;
     * anything else is logged.
     */
    fun markAllNotificationsRead(lastId: Int) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val user = this@AppDelegate.user ?: return@launch
            val idEvent = this@AppDelegate.event?.id ?: return@launch
            val service = ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
            val response = ApiServiceRepository(service).notificationAsRead(
                lastId,
                user.accountId,
                user.token,
                idEvent
            )
            when (val status = response.status) {
                Resource.Status.Success -> {
                    (response.data as? ApiResponse)?.also { responseBody ->
                        StringBuilder().append("data response: ").append(responseBody)
                        if (responseBody.status == true) {
                            this@AppDelegate.getDbRepository()?.updateNotificationAllRead(lastId)
                        } else {
                            Log.e(
                                TAG,
                                responseBody.error ?: "error on mark as read"
                            )
                            FirebaseCrashlytics.getInstance().log(
                                responseBody.error ?: "error on mark as read"
                            )
                        }
                    }
                }
                is Resource.Status.Error -> {
                    Log.e(
                        TAG,
                        "markAllNotificationsRead(id: $lastId) -> ${status.error.message}",
                        status.error.exception
                    )
                    FirebaseCrashlytics.getInstance()
                        .recordException(status.error.exception)
                }
                else -> {
                    StringBuilder().append("markAllNotificationsRead(id: ").append(lastId).append(") -> ").append(status)
                }
            }
        }
    }

    /**
     * Fire-and-forget wrapper; the Boolean? result of the suspend call is dropped.
     */
    fun markNotificationRead(
        id: Int,
        uuid: String? = null
    ) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            markNotificationReadSuspend(id, uuid)
        }
    }

    /**
     * @param id used in overall cases
     * @param uuid used in local cases
     *
     * If result is null - no reaction.
     *
     * If result is false - some request error.
     *
     * If result is true - successfully notification state was changed.
     */
    suspend fun markNotificationReadSuspend(
        id: Int,
        uuid: String?
    ): Boolean? {
        val user = this.user ?: return null
        val idEvent = this.event?.id ?: return null
        val response = withContext(Dispatchers.IO) {
            ApiServiceRepository().markNotificationRead(
                notificationId = id,
                userId = user.accountId,
                uuid = uuid,
                userToken = user.token,
                idEvent = idEvent
            )
        }
        return when (val status = response.status) {
            Resource.Status.Success -> {
                StringBuilder().append("markNotificationRead(id: ").append(id).append(", uuid: ").append(uuid)
                    .append(") -> success")
                // Data that is not an ApiResponse gives null, the same as "no reaction".
                val responseBody = response.data as? ApiResponse
                    ?: return null
                // Any one signal is enough: status true, message "ok" or code 200. Example: status
                // null with message "ok" still marks the row read and returns true.
                when (responseBody.status == true || responseBody.message == "ok" || responseBody.code == 200) {
                    true -> {
                        withContext(Dispatchers.IO) {
                            this@AppDelegate.getDbRepository()?.updateNotificationRead(id)
                        }
                        true
                    }
                    false -> {
                        Log.e(
                            TAG,
                            responseBody.error ?: "error on mark as read"
                        )
                        FirebaseCrashlytics.getInstance().log(
                            responseBody.error ?: "error on mark as read"
                        )
                        false
                    }
                }
            }
            is Resource.Status.Error -> {
                Log.e(
                    TAG,
                    "markAllNotificationsRead(id: $id) -> ${status.error.message}",
                    status.error.exception
                )
                FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                false
            }
            else -> {
                null
            }
        }
    }

    /**
     * Changes only the local database row found by uuid; no request is sent.
     */
    fun updateNotificationReadStatus(uuid: String) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            getDbRepository()?.updateNotificationRead(true, uuid)
        }
    }

    /**
     * The token is saved before the user check, so afterStartMainActivity can resend it after
     * login. It is sent to the server only while a user is set.
     */
    fun sendPushToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferences.put(PUSH_TOKEN, token)
            if (user == null) return@launch
            val response = withContext(Dispatchers.IO) {
                ApiServiceRepository().sendPushToken(token)
            }
            when (val status = response.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "sendPushToken: onFailure", status.error.exception)
                    FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                }
                Resource.Status.Success -> {
                    StringBuilder().append("sendPushToken: onResponse ").append(response.data)
                }
                Resource.Status.Loading -> {}
                else -> {}
            }
        }
    }

    /**
     * On API 23 and above, both read and write permission are requested together if either is
     * missing, and false is returned. The grant arrives later through the activity's permission
     * result for requestCode. Below 23 it returns true.
     */
    fun checkStoragePermissionGranted(activity: Activity, requestCode: Int): Boolean {
        val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE

        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(writePermission) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(readPermission) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(writePermission, readPermission),
                    requestCode
                )
                return false
            }
        }
        return true
    }

    fun getHostForHandleLocal(): String? = this.hostForHandleLocal

    /**
     * Clears the event but keeps the user, then restarts LaunchActivity as the root of a new task.
     */
    fun chooseEventLaunchActivity() {
        setEvent(null)
        val newIntent = Intent(EPApplication.epApp, LaunchActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        EPApplication.epApp.startActivity(newIntent, null)
    }

    /**
     * Each access builds a new repository wrapper around dbRoom, or returns null while the
     * database is closed.
     */
    val updateRepository: RepositoryUpdate? @JvmName("updateRepository") get() = getUpdateRepository()

    fun getUpdateRepository(): RepositoryUpdate? =
        if (dbRoom.isOpen) RepositoryUpdate(dbRoom) else null

    val dbRepository: DbRepository? @JvmName("dbRepository") get() = getDbRepository()

    /**
     * Same rule as getUpdateRepository: a new DbRepositoryRoom per call, or null while dbRoom is
     * closed.
     */
    fun getDbRepository(): DbRepository? =
        if (dbRoom.isOpen) DbRepositoryRoom(dbRoom) else null

    /**
     * Restores what was saved: the events list, the event, then the user. The user is decrypted
     * with the stored event's id, the same id setUser used when saving it.
     */
    fun prepare(context: Context) {
        val storedEvents = sharedPreferences.getString(EVENTS_LIST_KEY, null)?.let { Event.parseEvents(it) }
        val storedEvent = sharedPreferences.getString(EVENT_KEY, null)?.let { Event.parseEvent(it) }
        val storedUser = sharedPreferences.getString(USER_KEY, null)?.let { json ->
            var userJson: User.UserJson? = null
            try {
                userJson = Gson().fromJson(json, object : TypeToken<User.UserJson>() {}.type)
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
            }
            userJson?.let { User(it, cryptAEAD, storedEvent?.id ?: 0L) }
        }
        // Older installs kept a database per event, named with the event id. Its main, shm and wal
        // files are renamed to the shared app_data names, and the old timestamp keys are removed.
        if (storedEvent != null) {
            // move event database files to the common application database
            val eventId = storedEvent.id
            val databasePath = context.getDatabasePath("expo_$eventId.db")
            val databaseShmPath = context.getDatabasePath("expo_$eventId.db-shm")
            val databaseWalPath = context.getDatabasePath("expo_$eventId.db-wal")
            // Runs only when at least one of the three per-event files exists.
            if (databasePath.exists() || databaseShmPath.exists() || databaseWalPath.exists()) {
                val commonLastTimestamp =
                    sharedPreferences.getLongOptional("$TIMESTAMP_COMMON_DB_SYNCHRONIZATION$eventId")
                sharedPreferences.remove("$TIMESTAMP_COMMON_DB_SYNCHRONIZATION$eventId")
                val visitorLastTimestamp =
                    sharedPreferences.getLongOptional("$TIMESTAMP_VISITOR_SYNCHRONIZATION$eventId")
                sharedPreferences.remove("$TIMESTAMP_VISITOR_SYNCHRONIZATION$eventId")
                val userLastTimestamp =
                    sharedPreferences.getLongOptional(TIMESTAMP_LAST_USER_SYNCHRONIZATION)
                sharedPreferences.remove(TIMESTAMP_LAST_USER_SYNCHRONIZATION)
                val appDatabasePath = context.getDatabasePath("app_data.db")
                val appDatabaseShmPath = context.getDatabasePath("app_data.db-shm")
                val appDatabaseWalPath = context.getDatabasePath("app_data.db-wal")
                // An existing app_data file is deleted first, so the moved per-event file takes
                // its place.
                if (databasePath.exists()) {
                    if (appDatabasePath.exists()) {
                        appDatabasePath.delete()
                    }
                    databasePath.renameTo(appDatabasePath)
                }
                if (databaseShmPath.exists()) {
                    if (appDatabaseShmPath.exists()) {
                        appDatabaseShmPath.delete()
                    }
                    databaseShmPath.renameTo(appDatabaseShmPath)
                }
                if (databaseWalPath.exists()) {
                    if (appDatabaseWalPath.exists()) {
                        appDatabaseWalPath.delete()
                    }
                    databaseWalPath.renameTo(appDatabaseWalPath)
                }
            }
        }
        // The new database receives the stored event and user ids and the member-or-exhibitor
        // flag.
        val database = AppDatabase(
            context,
            storedEvent?.id,
            storedEvent?.placeId,
            storedUser?.accountId,
            storedUser?.token,
            storedUser?.let { it.isExhibitor || it.isMember } ?: false,
            sharedPreferences
        )
        // Opening the writable database creates or migrates it now. A failure is only logged, and
        // dbRoom is still assigned, so the repository getters depend on isOpen.
        try {
            database.openHelper.writableDatabase
            database.updateTimes()
        } catch (e: Exception) {
            e.extendedLog(TAG, "init app database")
        }
        dbRoom = database
        FirebaseCrashlytics.getInstance().log("dbRoom initialized")
        // The managers need the database, so they are built before the event and user are applied.
        createDatabaseManagers(database)
        FirebaseCrashlytics.getInstance().log("scanStoreManager, recommendationManager and bannerManager initialized")
        // Fills in event and user rows the database lacks from the stored values.
        if (database.getEvent() == null && storedEvent != null) {
            database.updateEvent(storedEvent.id, storedEvent.placeId)
        }
        if (database.getUser() == null) {
            database.updateUser(storedUser?.accountId, storedUser?.token)
        }
        // The event is set before the user, so setUser saves the JSON under the right event id and
        // the scanned job restarts with both ids.
        setEventsList(storedEvents)
        setEvent(storedEvent)
        storedUser?.also {
            // The account loads on a background dispatcher, concurrently with the setUser call
            // below, so either may finish first.
            CoroutineScope(SupervisorJob()).launch {
                val account = withContext(Dispatchers.IO) {
                    getDbRepository()?.userAccount(it.accountId)
                }
                _userAccountState.value = account
                storedUser.account = account
                if (getEvent() != null) {
                    setConfig(config?.updatePermissions(account, getEvent()!!.permissions))
                }
            }
        }
        setUser(storedUser)
        try {
            // A stored badge list that fails to parse becomes null.
            _badgeList.value = sharedPreferences.getString(TAG_PREFERENCE_BADGE_LIST, null)?.let { json ->
                var list: List<UserBadgeDescription>? = null
                try {
                    list = UserBadgeDescription.gson
                        .fromJson(json, object : TypeToken<List<UserBadgeDescription>>() {}.type)
                } catch (ignored: Exception) {
                } catch (ignored: OutOfMemoryError) {
                }
                list
            }
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    /**
     * Reports whether the database holds an event. A true result is posted to the main thread; a
     * false result calls back at once on the caller's thread.
     */
    fun stopSynchronization(
        callback: (isDbExists: Boolean) -> Unit
    ) {
        if (this.dbRoom.getEvent() != null) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                callback(true)
            }
        } else {
            callback(false)
        }
    }

    suspend fun clearDatabase(
        scope: CoroutineScope,
        callback: suspend () -> Unit = {}
    ) {
        // Only a weak reference to the scope is kept; if the scope has been collected, the
        // callback never runs.
        val weakScope by weak(scope)
        stopSynchronization { isDbExists ->
            weakScope?.launch {
                // Common tables are dropped only when the database holds an event. The one-time
                // sync and the callback run in both cases.
                if (isDbExists) {
                    // clear all tables from common data except user tables and general app settings
                    withContext(Dispatchers.IO) { this@AppDelegate.dbRoom.dropCommonTables() }
                }
                synchroWorkManager.startSynchroOneTime()
                callback()
            }
        }
    }

    /** The managers that work on [database]: built by prepare, and again by a full reset. */
    private fun createDatabaseManagers(database: AppDatabase) {
        scanStoreManager = ScanStoreManager(
            EPApplication.epApp,
            database,
            UserAgent,
            commonSettings.apiUrl,
            this
        )
        recommendationManager = RecommendationManager(
            database,
            ApiServiceRepository.apiAuthorizedRepository
        )
        bannerManager = BannerManager(database, EPApplication.epApp)
    }

    /**
     * Cancels the old repository and builds one only when the event has a webUrl. It reads
     * config?.menu, so the config must already be set.
     */
    private fun updateLinkHashRepository() {
        linkHashRepository?.cancel()
        linkHashRepository = event?.webUrl?.let { LinkHashRepository(dbRoom, it) }?.apply {
            parseCustomBlockMenu(
                config?.menu,
                EPApplication.epApp,
                commonSettings.titleUppercase
            )
        }
    }

    /**
     * Called for destroy and recreate database file.
     */
    fun fullResetDatabase(
        scope: CoroutineScope,
        callback: suspend () -> Unit = {}
    ) {
        // Like clearDatabase, it holds the scope weakly and does nothing once the scope is gone.
        val weakScope by weak(scope)
        stopSynchronization { isDbExists ->
            weakScope?.launch {
                if (isDbExists) {
                    // drop current database file
                    dbRoom.close()
                    dbRoom = AppDatabase(
                        EPApplication.epApp.applicationContext,
                        event?.id,
                        event?.placeId,
                        user?.accountId,
                        user?.token,
                        user?.run { isExhibitor || isMember } ?: false,
                        sharedPreferences
                    )
                    createDatabaseManagers(dbRoom)
                    // The old scanned list is cancelled before its replacement restarts its job
                    // with the current ids.
                    scannedListManager?.cancel()
                    scannedListManager = ScannedListManager(DbRepositoryRoom(dbRoom)).apply { restartScannedJob(event?.id, user?.accountId) }
                    updateLinkHashRepository()
                }

                synchroWorkManager.startSynchroOneTime()
                callback()
            }
        }
    }

    /**
     * A non-null event id goes through setSocketEvent, which calls this method again with no
     * event, so the recursion stops after one level. Analytics then gets the event and user, and
     * the socket starts with event 0 when none is known.
     */
    fun updateSocketService(user: User?, event: Event? = null) {
        event?.id?.also { setSocketEvent(it) }

        analyticManager.update(
            socketEvent,
            user?.accountId,
            user?.token,
            user?.objectTypes
        )
        startSocketService(socketEvent ?: 0L, user)
    }

    fun sendAnalytics(action: AnalyticAction, analyticOperable: AnalyticOperable) {
        analyticManager.sendAnalytics(action, analyticOperable)
    }

    /**
     * The numeric id is sent as its decimal text.
     */
    fun sendAnalytics(
        action: AnalyticAction,
        objectType: AnalyticObjectType,
        objectId: Long
    ) {
        sendAnalytics(
            AnalyticSourceData(
                action,
                objectType,
                objectId.toString()
            )
        )
    }

    fun sendAnalyticsView(analyticOperable: AnalyticOperable) {
        sendAnalytics(AnalyticAction.View, analyticOperable)
    }

    fun sendAnalytics(infoObject: AnalyticSourceData) {
        analyticManager.sendAnalytics(infoObject)
    }

    /**
     * Saves the new list, then refreshes the current event from the entry with the same id, if
     * there is one.
     */
    fun updateEvents(eventsNew: List<Event>) {
        setEventsList(eventsNew)
        eventsNew.firstOrNull { it.id == event?.id }
            ?.also { eventUpdate ->
                updateEventFrom(eventUpdate)
            }
    }

    /**
     * Always cancels the previous request; a new one starts only while a user is set.
     */
    fun updateLeadCapturePermission() {
        updateCaptureScope?.cancel()
        user?.also {
            // start a new one iteration
            updateCaptureScope = updateLeadCaptureJob()
        }
    }

    /**
     * Skips users without an exhibitor id or with an id of 0 or below. The result is applied only
     * if the job was not cancelled meanwhile, and null data counts as false.
     */
    private fun updateLeadCaptureJob(): Job =
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val exhibitorId = getUser()?.person?.exhibitor ?: return@launch
            if (exhibitorId <= 0L) return@launch
            val response = withContext(Dispatchers.IO) {
                requestRepository.getLeadCapturePermission(exhibitorId)
            }
            when (val status = response.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "updateLeadCaptureJob:  ${status.error.message}", status.error.exception)
                }
                Resource.Status.Success -> {
                    if (isActive) {
                        getUser()?.enableLeadCapture = response.data ?: false
                    }
                }
                Resource.Status.Loading -> {}
                else -> {}
            }
        }

    override fun onFirebaseException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun onException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Compares the system language with the saved locale. On a change it saves the new language,
     * clears the database sync times and starts an event sync now, whether or not the database
     * holds an event.
     */
    fun updateLocale() {
        val currentLocale = Locale.getDefault()
        StringBuilder().append("field: ").append(locale.language).append(", value: ")
            .append(currentLocale.language).append(",")
        if (currentLocale.language != locale.language) {
            stopSynchronization { isDbExists ->
                locale = currentLocale
                sharedPreferences.put(
                    LANGUAGE_SYNCHRONIZATION,
                    currentLocale.language
                )
                dbRoom.clearAllTime()
                SynchroManagerEvent.startNowOneTime()
            }
        }
    }

    /**
     * The action runs on the main thread.
     */
    fun finishActivities(doFinish: FinishActivitiesState = FinishActivitiesState.None) {
        MainScope().launch {
            FinishActivitiesAction(doFinish, this@AppDelegate)()
        }
    }

    val mapsIndoorsKey: String?
        get() = _mapsIndoorsKey.value

    /**
     * Stored per event by appending the event id, or 0 without an event, to the key.
     */
    var floorplanUrl: String?
        get() = sharedPreferences.getString(FloorplanUrl + (event?.id ?: 0L), null)
        set(value) {
            sharedPreferences[FloorplanUrl + (event?.id ?: 0L)] = value
        }

    /**
     * Checks the system default language, not the locale field.
     */
    val languagesStandalone: Boolean
        get() = LANGUAGES_WITH_STANDALONE_CASE.contains(Locale.getDefault().language)

    /**
     * Falls back to the List view when there is no config or it sets no default.
     */
    val scheduleViewType: ScheduleViewType
        get() = config?.scheduleDefaultViewType ?: ScheduleViewType.List

    /**
     * Preference keys and fixed names. The keys must stay unchanged, or stored data is no longer
     * found.
     */
    companion object {
        private const val BENEFITS_KEY = "stored benefits"
        private const val CLIENT_CATEGORIES = "clientAuthorized categories"
        private const val DeviceUniqueId = "com.teldelor.AppDelegate.getInstance().device_unique_id"
        private const val EVENTS_LIST_KEY = "exhibitions list"
        private const val EVENT_KEY = "com.teldelor.AppDelegate.getInstance().event"
        private const val FloorplanUrl = "Floorplan URL"
        private const val HTTPS = "https://"
        const val LANGUAGE_SYNCHRONIZATION = "languageSynchronization"
        private const val LAST_EXHIBITION_ID = "lastExhibitionId"
        private const val LAST_VERSION = "last app version"
        private const val MASTER_KEY_URI = "android-keystore://EP_app_master_key"
        const val NotificationDeleteAction = "com.teldelor.health.app2.NOTIFICATION_DISMISSED"
        private const val PREF_FILE_NAME = "EP_app_pref"
        private const val PUSH_TOKEN = "FCM token"
        private const val SYNCHRONIZE_STOPPED = "synchronise_stopped"
        private const val SYSTEM_NOTIFICATION_KEY = "system.notification.id"
        private const val TAG = "AppDelegate"
        private const val TAG_NEED_START_AUTHORIZATION = "com.teldelor.authorized"
        private const val TAG_PREFERENCE_BADGE_LIST = "user badge list"
        private const val TAG_SELECTED_MY_BADGE_ID = "selected_my_badge_id"
        private const val TAG_SOCIAL_INFO = "social infos"
        private const val TIMESTAMP_COMMON_DB_SYNCHRONIZATION = "lastDbSynchronization"
        private const val TIMESTAMP_LAST_USER_SYNCHRONIZATION = "lastUserSynchronization"
        private const val TIMESTAMP_VISITOR_SYNCHRONIZATION = "lastVisitorSynchronization"
        private const val TINK_KEYSET_NAME = "EP_app_keyset"
        private const val USER_KEY = "com.teldelor.user"

        /**
         * Written under LOCK and marked volatile, so every thread sees the single instance.
         */
        @Volatile
        private var created: AppDelegate? = null

        @get:JvmName("instance")
        val instance: AppDelegate
            get() = getInstance()

        /**
         * The system http.agent property, or empty text if it is unset. It is read once.
         */
        val UserAgent: String by lazy {
            System.getProperty("http.agent") ?: ""
        }

        private val LOCK = Any()

        @JvmStatic
        fun getInstance(): AppDelegate {
            return synchronized(LOCK) {
                created ?: AppDelegate().also { created = it }
            }
        }
    }
}
