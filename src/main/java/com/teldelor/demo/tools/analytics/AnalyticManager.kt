/*
 * Collects app analytics (user actions, sponsor actions, screen-to-screen timings and notification
 * events) and stores them through a repository over a database opened per app id and device id.
 * Action records are saved by the sendAnalytics and saveSponsorAnalytics family and later taken in
 * batches through infoForSend, while a periodic WorkManager job runs the worker every 20 minutes.
 * Timing records are saved first and then pushed through the socket handler. On each reconnect all
 * pending timings are resent, and a success acknowledgement carrying a uuid deletes that timing.
 * The session fields set by update are copied into each record when its coroutine runs, and the
 * single instance comes from the companion invoke.
 */
package com.teldelor.demo.tools.analytics

import android.content.Context
import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.teldelor.demo.tools.analytics.db.AnalyticDatabase
import com.teldelor.demo.tools.analytics.db.AnalyticEntity
import com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity
import com.teldelor.demo.tools.analytics.db.DbRepository
import com.teldelor.demo.tools.analytics.db.DbRepositoryImpl
import com.teldelor.demo.tools.analytics.db.TimingEntityType
import com.teldelor.demo.tools.analytics.network.AnalyticApi
import com.teldelor.demo.tools.analytics.network.AnalyticWorker
import com.teldelor.demo.tools.analytics.network.IpApi
import com.teldelor.demo.tools.analytics.network.IpInfoEntity
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.json.BooleanInt
import com.teldelor.libraries.utils.json.BooleanIntSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.MissingResourceException
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs in its own scope built from a SupervisorJob and the Default dispatcher, so a failing launch
 * is only logged by exceptionHandler and does not cancel the scope or sibling launches. The
 * constructor is private, so callers go through the companion invoke.
 */
class AnalyticManager private constructor(
    context: Context,
    private val deviceUUID: String,
    baseUrl: String,
    private val appId: Int,
    userAgent: String,
    private var firebaseExceptionListener: FirebaseExceptionListener?,
    ipApiUrl: String,
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        throwable.extendedLog(TAG, "coroutineContext: $coroutineContext")
    }
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler),
    AnalyticSocketResponseInterface {
    // The database is keyed by appId and deviceUUID, and repository is the only way the code below
    // reaches it.
    internal val db = AnalyticDatabase.invoke(context, appId, deviceUUID)
    val repository: DbRepository = DbRepositoryImpl(db)
    // Registers the Tink AEAD config, then loads or creates the keyset. Any IO, security or
    // missing-keystore failure is logged and leaves cryptAEAD null, so every user of it must
    // handle null.
    internal val cryptAEAD: Aead? = try {
        AeadConfig.register()
        getOrGenerateNewKeysetHandle(context)?.getPrimitive(Aead::class.java)
    } catch (e: IOException) {
        Log.e(TAG, "init crypto config", e)
        null
    } catch (e: GeneralSecurityException) {
        Log.e(TAG, "init crypto config", e)
        null
    } catch (e: IllegalStateException) {
        // thrown by Tink when the Android Keystore is not there
        Log.e(TAG, "init crypto config", e)
        null
    }
    // Both contexts carry the same exception handler and are used with withContext, so repository
    // and network calls leave the caller's dispatcher.
    private val contextDefault = Dispatchers.Default + exceptionHandler
    private val contextIO = Dispatchers.IO + exceptionHandler

    private val gson: Gson =
        GsonBuilder()
            .registerTypeAdapter(
                BooleanInt::class.java,
                BooleanIntSerializer()
            )
            .create()

    // Runs the worker every 20 minutes, only while the battery is not low, and passes appId to it
    // under the key "app.id". Retries back off exponentially from 5 minutes. The request id is
    // fixed here, and workInfo observes this exact request.
    private val periodicWorkRequest: PeriodicWorkRequest =
        PeriodicWorkRequest.Builder(
            AnalyticWorker::class.java,
            20,
            TimeUnit.MINUTES
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .setInputData(
                Data.Builder()
                    .putInt("app.id", appId)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                5,
                TimeUnit.MINUTES
            )
            .build()

    // Stays null until updateIpInfo succeeds. sendAnalytics reads the current value, so records
    // saved before then carry no country or IP.
    private val _ipInfo = MutableStateFlow<IpInfoEntity?>(null)
    val ipInfo: StateFlow<IpInfoEntity?> = _ipInfo.asStateFlow()
    // Builds a Retrofit service for AnalyticApi with 30-second connect and read timeouts taken
    // from the companion. Its JSON converter uses BooleanSerializer for Boolean values.
    val apiService =
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .addNetworkInterceptor { chain ->
                    val originRequest = chain.request()
                    // header() replaces any User-Agent already on the request instead of adding a
                    // second one.
                    val newRequest =
                        originRequest.newBuilder()
                            .header("User-Agent", userAgent)
                            .build()
                    chain.proceed(newRequest)
                }
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                .build()
        )
            .baseUrl(baseUrl)
            .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(
                        Boolean::class.java,
                        BooleanSerializer()
                    )
                    .create()
            )
            )
            .build()
            .create(AnalyticApi::class.java)
    // A separate client for the IP lookup service, with the same User-Agent header and timeouts
    // but a default Gson converter.
    private val ipApiService =
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .addNetworkInterceptor { chain ->
                    val originRequest = chain.request()
                    val newRequest =
                        originRequest.newBuilder()
                            .header("User-Agent", userAgent)
                            .build()
                    chain.proceed(newRequest)
                }
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                .build()
        )
            .baseUrl(ipApiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IpApi::class.java)

    private val workManager = WorkManager.getInstance(context)

    // A unique work name with REPLACE means each newly built manager cancels the request already
    // queued under that name and schedules its own, which restarts the 20-minute cycle.
    init {
        workManager.enqueueUniquePeriodicWork(
            WorkName,
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )
    }

    // Property initializers and init blocks run in declaration order, so this line must stay below
    // workManager, which it needs already set.
    private val workInfo: LiveData<WorkInfo> = workManager.getWorkInfoByIdLiveData(periodicWorkRequest.id)

    // Kept so that a new socket handler can cancel the collectors started for the previous one.
    private var socketInfoJob: Job? = null
    private var socketStateJob: Job? = null
    private var socketHandler: AnalyticSocketSendInterface? = null

    // Starting point of the next timing record: the time in seconds and the route last entered.
    // The init block below sets them to now and "/".
    private var lastTimingInfoTime: Long = 0
    private var lastTimingSource: String = ""

    // Session values copied into each new record. A record takes whatever values are set when its
    // coroutine runs, not when the call was made.
    private var event: Long? = null
    private var account: Long? = null
    private var token: CryptedString.Token? = null
    private var accountTypes: ObjectTypes? = null

    init {
        // Launched in a fresh scope rather than this manager's, so it is not a child of the
        // SupervisorJob. Failures still reach exceptionHandler.
        CoroutineScope(contextDefault).launch { updateIpInfo() }
        // Divided by 1000, so timing values are in seconds.
        lastTimingInfoTime = System.currentTimeMillis() / 1000
        lastTimingSource = "/"
    }

    // Synchronized on the manager. The old collectors are cancelled before new ones start, so only
    // the current handler's flows feed this manager, and passing null stops both.
    @Synchronized
    override fun setSocketService(socketHandler: AnalyticSocketSendInterface?) {
        this.socketHandler = socketHandler
        run {
            socketStateJob?.cancel()
            socketStateJob = socketHandler?.onSocketChangeConnectState
                ?.onEach { isConection ->
                    Log.d(TAG, "onSocketChangeConnectState# $isConection")
                    // Every switch to connected resends all stored timings that have not yet been
                    // acknowledged.
                    if (isConection) {
                        resendInfoToSocket()
                    }
                }
                ?.launchIn(this)
            socketInfoJob?.cancel()
            socketInfoJob = socketHandler?.onAnalyticInfoSuccess
                ?.onEach { uuid ->
                    Log.d(TAG, "#check notification#onAnalyticInfoSuccess# $uuid")
                    // A null uuid cannot match a stored timing, so it is skipped.
                    if (uuid != null) {
                        handleAnalyticResponse(uuid)
                    }
                }
                ?.launchIn(this)
        }
    }

    // Reads the entries not yet prepared (info(false)) and then marks exactly those ids as
    // prepared in a second IO step, so the next call does not return them again. An empty result
    // marks nothing and returns an empty list.
    suspend fun infoForSend(): List<AnalyticEntity> {
        val result = withContext(contextIO) {
            repository.info(false)
        }
        withContext(contextIO) {
            repository.updatePrepared(result.map { it.id })
        }
        return result
    }

    // Deleting by uuid ends the life of an acknowledged timing, so resendInfoToSocket will not
    // send it again.
    private suspend fun handleAnalyticResponse(uuid: String) {
        Log.d(TAG, "#check notification#handleAnalyticResponse# uuid: $uuid")
        withContext(contextIO) {
            repository.deleteTiming(uuid)
        }
    }

    // All four values are replaced together. The token is wrapped in CryptedString.Token even when
    // it is null.
    fun update(
        event: Long?,
        account: Long?,
        token: String?,
        accountTypes: ObjectTypes?
    ) {
        Log.d(TAG, "update# event: $event, account: $account, accountTypes: $accountTypes")
        this.event = event
        this.account = account
        this.token = CryptedString.Token(token)
        this.accountTypes = accountTypes
    }

    // Changes only the account types and leaves event, account and token as they are.
    fun updateObjectTypes(accountTypes: ObjectTypes?) {
        Log.d(TAG, "updateObjectTypes# types: $accountTypes")
        this.accountTypes = accountTypes
    }

    // When the request succeeds and the payload status is Success, the payload is published to
    // ipInfo. When the payload status is Fail, its message is reported to the listener as a
    // MissingResourceException. Null data, other statuses and transport errors change nothing, so
    // the previous value stays.
    suspend fun updateIpInfo() {
        val res =
            withContext(contextIO) {
                responseHandler.handleRequest { ipApiService.getIpInfo() }
            }
        when (res.status) {
            Resource.Status.Success -> {
                val data = res.data
                if (data != null) {
                    when (data.status) {
                        IpInfoEntity.Status.Success -> {
                            Log.d(TAG, "ifInfo: $data")
                            _ipInfo.value = data
                        }
                        IpInfoEntity.Status.Fail -> {
                            Log.e(TAG, "if-api error: ${data.message}")
                            firebaseExceptionListener?.onFirebaseException(
                                MissingResourceException(
                                    data.message,
                                    TAG,
                                    "ip-api"
                                )
                            )
                        }
                        else -> { }
                    }
                }
            }
            is Resource.Status.Error -> { // ignore
            }
            else -> { }
        }
    }

    // The timing is stored before sending. With no handler it is only stored, and it stays stored
    // until its uuid is acknowledged, which lets resendInfoToSocket deliver it later.
    private suspend fun sendInfoToSocket(entity: AnalyticTimingEntity) {
        Log.d(TAG, "#check notification#sendInfoToSocket# entity: $entity")
        withContext(contextIO) {
            repository.addTiming(entity)
        }
        socketHandler
            ?.sendAnalyticInfo(AnalyticSocketMessage(entity, appId))
    }

    // Loads the pending timings on IO, then sends them one by one on the calling context. Nothing
    // is deleted here; deletion waits for acknowledgements.
    private suspend fun resendInfoToSocket() {
        withContext(contextIO) {
            repository.timingToSend()
        }.forEach { entity ->
            Log.d(TAG, "resendInfoToSocket# entity: $entity")
            socketHandler?.sendAnalyticInfo(AnalyticSocketMessage(entity, appId))
        }
    }

    // Returns at once; the deletion by id runs later on IO inside this manager's scope.
    fun remove(list: List<Long>) {
        launch {
            Log.d(TAG, "remove($list)")
            withContext(contextIO) {
                repository.removeItemsByIdList(list)
            }
        }
    }

    // The getter builds a new ResponseHandler on every access.
    private val responseHandler: ResponseHandler
        get() = ResponseHandler()

    // A sponsor record stores the id as a string and carries no IP data. The Crashlytics log calls
    // add breadcrumbs for later crash reports.
    fun saveSponsorAnalytics(action: AnalyticAction, id: Long, place: AnalyticSponsorPlace) {
        Log.d(TAG, "saveSponsorAnalytics($action, $id, $place)")
        launch {
            FirebaseCrashlytics.getInstance().log("info: $action, $id, $place")
            val item =
                AnalyticEntity(
                    account, token, event, accountTypes,
                    AnalyticSponsorActionItem(action, id.toString(), place, deviceUUID)
                )
            Log.d(TAG, "AnalyticEntity: $item")
            FirebaseCrashlytics.getInstance().log("save action item: $item")
            withContext(contextIO) {
                repository.saveInfo(item)
            }
        }
    }

    // Converts the element to a string and leaves the extra ids and types empty.
    fun sendAnalytics(action: AnalyticAction, objectType: AnalyticObjectType, element: Long) {
        Log.d(TAG, "sendAnalytics# action: $action, objectType: $objectType, element: $element")
        sendAnalytics(AnalyticSourceData(action, objectType, element.toString()))
    }

    // Builds the source data from the object's own analyticDescriptionData, extra ids and types
    // included.
    fun sendAnalytics(action: AnalyticAction, infoObject: AnalyticOperable) {
        Log.d(TAG, "sendAnalytics# action: $action, infoObject: $infoObject")
        val descr = infoObject.analyticDescriptionData
        sendAnalytics(
            AnalyticSourceData(action, descr.objectType, descr.elementId, descr.elementObjectTypes, descr.additionalId, descr.additionalObjectTypes)
        )
    }

    // Same mapping as the overload above, but the fields come straight from the data object.
    fun sendAnalytics(action: AnalyticAction, info: AnalyticOperableData) {
        Log.d(TAG, "sendAnalytics# action: $action, info: $info")
        sendAnalytics(
            AnalyticSourceData(action, info.objectType, info.elementId, info.elementObjectTypes, info.additionalId, info.additionalObjectTypes)
        )
    }

    // The IP data is a snapshot taken when the coroutine runs. If ipInfo is still null, both
    // country and IP are saved as null. additionalType is passed into the action item unchanged.
    fun sendAnalytics(infoObject: AnalyticSourceData, additionalType: String? = null) {
        Log.d(TAG, "sendAnalytics($infoObject)")
        FirebaseCrashlytics.getInstance().log("info: $infoObject")
        launch {
            var ipCountry: String? = null
            var ip: String? = null
            ipInfo.value?.let { info ->
                ipCountry = info.countryCode
                ip = info.ip
            }
            val item =
                AnalyticEntity(
                    account, token, event, accountTypes,
                    AnalyticActionItem(infoObject.action, deviceUUID, infoObject.objectType, infoObject.elementId, infoObject.additionalId,
                        AnalyticActionItem.AnalyticData(infoObject.additionalObjectTypes, ipCountry, ip),
                        additionalType)
                )
            Log.d(TAG, "AnalyticEntity: $item")
            FirebaseCrashlytics.getInstance().log("save action item: $item")
            withContext(contextIO) {
                repository.saveInfo(item)
            }
        }
    }

    // Example: with state "/" at 1000 s, a call with "home" at 1012 s records "/"→"home" for
    // 1000..1012, and the state becomes "home" at 1012. A second call with "home" records nothing.
    // The synchronized block makes the compare and update atomic across concurrent launches, while
    // the send happens outside the lock.
    fun sendTimingAnalytic(destination: String) {
        Log.d(TAG, "sendTimingAnalytic#destination: $destination")
        launch {
            val timing = synchronized(this@AnalyticManager) {
            if (lastTimingSource == destination) {
                // The synchronized lambda is inline, so this return ends the whole coroutine and
                // nothing is sent.
                return@launch
            }
            val timeNow = System.currentTimeMillis() / 1000
            Log.d(TAG, "source: $lastTimingSource, destination: $destination")
            val entity =
                AnalyticTimingEntity(
                    UUID.randomUUID().toString(),
                    lastTimingSource, destination,
                    lastTimingInfoTime, timeNow,
                    event, account, deviceUUID,
                    TimingEntityType.Ordinal
                )
            lastTimingSource = destination
            lastTimingInfoTime = timeNow
            entity
            }
            sendInfoToSocket(timing)
        }
    }

    // A notification record has null routes, zero times and the notification id. It leaves the
    // route-timing state unchanged, so it does not split the current screen interval.
    fun sendNotificationAnalytic(notifyId: Int) {
        launch {
            Log.d(TAG, "source: $lastTimingSource, notifyId: $notifyId")
            val entity =
                AnalyticTimingEntity(
                    UUID.randomUUID().toString(),
                    null, null,
                    0, 0,
                    event, account, deviceUUID,
                    TimingEntityType.Notification,
                    notifyId
                )
            sendInfoToSocket(entity)
        }
    }

    // A null timingAnalyticName records nothing.
    fun sendTimingAnalytic(destination: AnalyticsTimingInfoInterface) {
        destination.timingAnalyticName?.let {
            sendTimingAnalytic(it)
        }
    }

    companion object {
        /**
         * Both OkHttp clients use these values in seconds.
         */
        private const val timeoutConnection = 30L
        private const val timeoutSocket = 30L
        /**
         * Guards only the creation of the singleton in invoke.
         */
        private val LOCK = Any()
        private val TAG = AnalyticManager::class.java.simpleName
        private const val WorkName = "AnalyticManager send analytics"
        private const val PREF_FILE_NAME = "Analytic_app_pref"
        private const val MASTER_KEY_URI = "android-keystore://Analytic_app_master_key"
        private const val TINK_KEYSET_NAME = "Analytic_app_keyset"
        private const val IP_API_URL = "http://ip-api.com"

        /**
         * Keeps an AES256-GCM keyset in shared preferences. From API 23 (M) up, the keyset is
         * protected by an Android Keystore master key; below that it is stored without the
         * keystore. Exceptions from build() are caught by the cryptAEAD initializer.
         */
        private fun getOrGenerateNewKeysetHandle(context: Context): KeysetHandle? {
            val builder = AndroidKeysetManager.Builder()
                .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
                .withKeyTemplate(AeadKeyTemplates.AES256_GCM)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.withMasterKeyUri(MASTER_KEY_URI)
            } else {
                builder.doNotUseKeystore()
            }
            return builder.build().keysetHandle
        }

        /**
         * Volatile so that the instance written inside the lock is visible to threads that read it
         * directly.
         */
        @Volatile
        internal var instance: AnalyticManager? = null

        /**
         * The first call wins: later calls return the existing instance and ignore all their
         * arguments. fingerprint becomes deviceUUID, and a null ipApiUrl falls back to the
         * companion default.
         */
        operator fun invoke(
            context: Context,
            fingerprint: String,
            url: String,
            appId: Int,
            userAgent: String,
            firebasePostException: FirebaseExceptionListener?,
            ipApiUrl: String? = null,
        ) =
            synchronized(LOCK) {
                instance ?: AnalyticManager(context, fingerprint, url, appId, userAgent, firebasePostException, ipApiUrl ?: IP_API_URL).also { instance = it }
            }
    }
}
