/*
 * Application entry point. It records itself in a static field for global access, makes sure
 * process lifecycle tracking is running and observed, and gives the synchronisation manager a lazy
 * source of database and server settings. The AppDelegate is prepared on first demand through
 * prepareAppDelegate. A mutex serialises that method, so concurrent callers wait for a single
 * preparation.
 */
package com.teldelor.demo.app

import android.app.Application
import android.content.pm.ProviderInfo
import android.content.res.Resources
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import com.teldelor.demo.floorplan.FloorPlanInfoHelper
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.libraries.utils.MyLifecycleHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class EPApplication : Application(), Configuration.Provider {

    /**
     * Guards appDelegate so the check-then-prepare in prepareAppDelegate runs for one caller at a
     * time.
     */
    private val prepareMutex = Mutex()
    /**
     * Null until the first prepareAppDelegate call completes. From then on it is returned as is.
     */
    private var appDelegate: AppDelegate? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, so epApp, appResources and floorPlanInfoHelper work for everything started
        // later in this method.
        epApp = this
        registerActivityLifecycleCallbacks(MyLifecycleHandler())
        // The manifest's startup provider attaches ProcessLifecycleOwner before onCreate; where
        // providers are not started (Robolectric) it is started here.
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            InitializationProvider().attachInfo(this, ProviderInfo().apply { authority = "$packageName.androidx-startup" })
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        // Only a lambda is stored here. The AppDelegate is prepared when SynchroManager first
        // invokes it, not during onCreate.
        SynchroManager.source = {
            prepareAppDelegate().run {
                // When serverCredentials is null, the source carries no encoded credentials.
                SynchroManager.Source(dbRoom, commonSettings.apiUrl, commonSettings.serverCredentials?.base64Credentials)
            }
        }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * The AppDelegate with its database open; the first caller prepares it, later ones get the
     * same instance.
     */
    suspend fun prepareAppDelegate(): AppDelegate = prepareMutex.withLock {
        // prepare always runs on the main thread; Main.immediate skips a dispatch when the caller
        // is already there. The lock is held the whole time, so a second caller waits, then takes
        // the stored instance.
        appDelegate ?: withContext(Dispatchers.Main.immediate) {
            AppDelegate.getInstance().also { it.prepare(this@EPApplication) }
        }.also { appDelegate = it }
    }

    companion object {
        lateinit var epApp: EPApplication
            private set

        var mainViewActive = false

        val appResources: Resources
            get() = epApp.resources

        /**
         * Created on first access. That access needs epApp to be set, so it must not happen before
         * onCreate.
         */
        val floorPlanInfoHelper: FloorPlanInfoHelper by lazy { FloorPlanInfoHelper(epApp) }
    }
}
