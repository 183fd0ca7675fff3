/*
 * Runs the app's launch screen: it shows a splash (a video or a static image), then lets the view
 * model pick each next step (authorization, event choice, login, data download, or handing off to
 * MainActivity). The view model emits actions that handleAction maps to fragments, dialogs and
 * full-screen changes, and fragments and dialogs report back through the listener methods, which
 * forward to the view model. Splash playback state lives in the view model, so ExoPlayer can be
 * released and rebuilt across lifecycle callbacks and resume where it stopped. finishActivity
 * picks the MainActivity intent from the notification action and extras this activity was started
 * or re-delivered with.
 */
package com.teldelor.demo.launch

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.databinding.ActivityLaunchBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.floorplan.FloorPlanInfoHelper
import com.teldelor.demo.interfaces.NotificationObserver
import com.teldelor.demo.launch.download.DownloadDataFragment
import com.teldelor.demo.launch.eventselect.EventSelectionFragment
import com.teldelor.demo.launch.login.ExternalLoginFragment
import com.teldelor.demo.launch.login.ExternalLoginViewModelInterface
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.launch.login.LoginFragmentInterface
import com.teldelor.demo.launch.login.LoginViewModelInterface
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.getStringOptional
import com.teldelor.libraries.utils.extension.openInIntent
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LaunchActivity : AppCompatActivity(),
    NotificationObserver,
    AlertDialogFragment.AlertDialogListener,
    LoginViewModelInterface,
    ExternalLoginViewModelInterface,
    ChangePasswordDialog.OnChangePasswordListener,
    DownloadDataFragment.OnDownloadInteractionListener,
    LaunchColorizeListener,
    TakeEventConfigInterface
{
    // The factory gets the launch intent, so the view model can read its data when first created;
    // later intents from onNewIntent reach it only through the setters called there.
    private val viewModel: LaunchViewModel by viewModels { LaunchViewModel.ViewModelFactory(intent) }
    private val binding by activityBinding<ActivityLaunchBinding>(R.layout.activity_launch)

    // VideoSplash
    private var player: ExoPlayer? = null
    // Points at the raw splash video bundled in this package; it is parsed only when the player is
    // first built.
    private val videoUri: Uri by lazy { Uri.parse("android.resource://$packageName/${R.raw.splash_video}") }
    // videoWidth and videoHeight stay 1 unless the video splash is enabled, in which case onCreate
    // loads them from integer resources.
    private var videoWidth: Int = 1
    private var videoHeight: Int = 1
    // Width divided by height of the video, used by updateVideoSize; the default 1.0 treats the
    // video as square.
    private var ratio: Float = 1.0f
    // Reads the setting once on first use, so a change to splashType later in this activity's life
    // has no effect.
    private val enableVideo by lazy { AppDelegate.instance.commonSettings.splashType == 2 }

    // Set by setSupportActionBar so colorize can recolor the toolbar, and cleared in onDestroy.
    private var toolbarBase: Toolbar? = null
    // The order matters: colorize reads index 0 as the background, 1 as the icon tint and 2 as the
    // title color.
    private val commonColors by lazy { listOf(
        ColorManager.Colors.PrimaryTint.color,
        ColorManager.Colors.ThirdTint.color,
        ColorManager.Colors.ThirdFont.color
    ) }

    // Drives the splash from player events: the static image fades out once frames are ready, and
    // both the end of playback and an error release the player and tell the view model to move on.
    private val playbackStateListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> {
                    // Fades the image over the video to alpha 0 so the first video frame shows
                    // instead of a blank surface.
                    binding.splashImageContainer.animate().alpha(0f)
                    "ExoPlayer.STATE_READY     -"
                }
                ExoPlayer.STATE_ENDED -> {
                    // The player is released before the view model is told, so any step the view
                    // model starts next finds no player running.
                    releasePlayer()
                    viewModel.videoSplashPlayCompleted()
                    "ExoPlayer.STATE_ENDED     -"
                }
                else -> "UNKNOWN_STATE             -"
            }
            "changed state to $stateString"
        }

        override fun onPlayerError(error: PlaybackException) {
            releasePlayer()
            viewModel.onVideoSplashError()

            error.extendedLog(TAG)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            "onVideoSizeChanged# videoSize: $videoSize"
        }
    }

    // Returns false only on API 23+ when either storage permission is missing; the request is then
    // started and the caller must wait for onRequestPermissionsResult. Below API 23 it returns
    // true without checking.
    private fun checkStoragePermissionGranted():Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Marks the request as pending so finishActivity does nothing until
                // onRequestPermissionsResult clears it.
                viewModel.setRequestPermissionInProgress(true)
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSIONS)
                result=false
            }

        }
        return result
    }

    // Builds the MainActivity intent from this.intent and finishes the launch screen, unless a
    // permission request is still pending; in that case onRequestPermissionsResult calls it again
    // when viewModel.finish is set. Routing order: link action first, then notification action for
    // the current account, then open-menu action, then a plain MainActivity intent with
    // FLAG_ACTIVITY_CLEAR_TOP.
    private fun finishActivity(){
        var decor = getWindow().getDecorView()
        // Clears the full-screen flags set by setFullScreen before leaving, so the next screen
        // does not inherit them.
        decor.setSystemUiVisibility(0)
        if(!viewModel.requestPermissionInProgress){
            var intent: Intent? = null

            val action = this.intent.action
            val notificationAccount: Long = this.intent.getLongExtra(NOTIFICATION_ACCOUNT, -1)
            val account = AppDelegate.instance.userId


            val intentAccount = this.intent.getLongOptional(NOTIFICATION_ACCOUNT)


            if(action?.startsWith(NOTIFICATION_ACTION_OPEN_LINK) == true){
                // Actions are built as prefix, a space, then the uuid; for example
                // "action.notification.open.link.LaunchActivity abc" gives "abc", and an action
                // with no space gives null.
                val uuid = this.intent.action?.split(" ")?.getOrNull(1)
                val id = this.intent.getIntExtra(NOTIFICATION_ID, -1)
                val uri = this.intent.getStringOptional(NOTIFICATION_LINK_TO_OPEN)
                val statListId = this.intent.getIntExtra(NOTIFICATION_STAT_LIST_ID, -1)
                intent = MainActivity.intentForNotificationLink(this, id, uuid, uri, statListId)
                "link notification: id: $id, uri: '$uri', uuid: '$uuid'".also { FirebaseCrashlytics.getInstance().log(it); }
            } else if(action?.startsWith(NOTIFICATION_ACTION) == true && intentAccount == account) {
                val meetingId = this.intent.getLongOptional(NOTIFICATION_MEETING)
                val meetingIdRating = this.intent.getLongOptional(NOTIFICATION_MEETING_RATING)
                val chatMessageId = this.intent.getLongOptional(NOTIFICATION_CHATMESSAGE)
                val person = this.intent.getParcelableExtra<AccountEntity>(NOTIFICATION_PERSON)
                val notificationId = this.intent.getIntExtra(NOTIFICATION_ID, -1)

                "start main activity for notification -> \n\tmeeting: $meetingId,\n\tmeeting id rating: $meetingIdRating,\n\tchatMessage: $chatMessageId,\n\tperson: $person,\n\tnotificationId: $notificationId".also { FirebaseCrashlytics.getInstance().log(it); }
                intent = MainActivity.intentFromNotification(this, notificationId, meetingId, meetingIdRating, person, chatMessageId)
            } else if (action?.startsWith(NOTIFICATION_ACTION_OPEN_MENU) == true) {
                val menuType = this.intent.getSerializableExtra(EXTRA_NOTIFICATION_MENU_TYPE) as? ApplicationMenuType
                // If the extra is missing or not an ApplicationMenuType, intent stays null and the
                // plain MainActivity intent is used.
                menuType?.let {
                    val uuid = this.intent.action?.split(" ")?.getOrNull(1)
                    val id = this.intent.getIntExtra(NOTIFICATION_ID, -1)
                    intent = MainActivity.intentOpenMenuFromNotification(this, id, uuid, menuType)
                }
            }
            if(intent == null) {
                intent = Intent(this, MainActivity::class.java)
                intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            startActivity(intent!!)

            // The launch activity is finished right after starting MainActivity, so back from
            // MainActivity does not return here.
            finish()
            AppDelegate.instance.afterStartMainActivity()
        }
    }

    // Maps each view model action to UI work. Login, SelectEvent and StartMainActivity set
    // full-screen mode inside their own helpers, and LogoutInfoScreen does nothing here.
    private fun handleAction(action: LaunchViewModel.Action) {
        when(action){
            LaunchViewModel.Action.StartAuthorization -> {
                setFullScreen(true)
                showFragment(StartAuthFragment())
            }
            LaunchViewModel.Action.LoadEvents -> setFullScreen(true)
            is LaunchViewModel.Action.Login -> startLogin(action.user)
            LaunchViewModel.Action.SelectEvent -> startChooseEvent()
            LaunchViewModel.Action.Download -> {
                setFullScreen(true)
                openDownloadFragment()
            }
            LaunchViewModel.Action.StartMainActivity -> startMainActivity()
            is LaunchViewModel.Action.ErrorHandleDeeplink ->
                action.messageString?.let { showError(it) } ?: action.messageStringId?.let { showError(getString(it)) }
            LaunchViewModel.Action.LogoutInfoScreen -> {}
            is LaunchViewModel.Action.DeepLinkReset -> showDeeplinkReset(action.id, action.token, action.event)
            is LaunchViewModel.Action.ErrorLoadingEvents -> showError(action.messageString)
        }
    }

    // When the video is disabled, no player is built; the view model countdown starts after the
    // splash image's first layout. Otherwise it reuses the current player or builds one, then
    // seeks to the item and position saved by releasePlayer and prepares it if it is not playing.
    private fun initializePlayer() {
        if(!enableVideo) {
            // Without the video, the countdown starts once the splash image is laid out
            binding.splashImageContainer.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.splashImageContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewModel.startCountdown()
                }
            })
            return
        }

        val playbackPosition = viewModel.playbackPosition
        val player = this.player ?: ExoPlayer.Builder(this).build().also {
            binding.videoView.player = it
            binding.videoView.setShowNextButton(false)
            binding.videoView.setShowPreviousButton(false)
            val mediaItem = MediaItem.fromUri(videoUri)
            it.setMediaItem(mediaItem)
            // playWhenReady makes playback start on its own once prepare has buffered enough, with
            // no further call.
            it.playWhenReady = true

            // The listener is added only when the player is built, so a reused player does not get
            // it twice.
            it.addListener(playbackStateListener)
            this.player = it
        }

        if(!player.isPlaying) {
            // On a fresh view model the saved index and position are whatever the view model
            // starts with; after releasePlayer they hold the point where playback stopped.
            this.player?.seekTo(viewModel.currentItem, viewModel.playbackPosition)
            this.player?.prepare()
        }
    }

    // Shows the download screen for the view model's event; with no event it restarts the view
    // model flow instead of showing an empty download.
    private fun openDownloadFragment() {
        setFullScreen(true)

        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        "showFragment(DownloadDataFragment())".also {
            FirebaseCrashlytics.getInstance().log(it)
        }

        viewModel.event?.let {
            FirebaseCrashlytics.getInstance().log("showFragment#DownloadDataFragment event: ${it.id}")

            showFragment(DownloadDataFragment.instantiate(it, AppDelegate.instance.user))
        } ?: run {
            viewModel.startFlow()
        }
    }

    // Saves the content position and media item index into the view model before release so the
    // next initializePlayer resumes there, then drops the reference so the next call builds a new
    // player. With no player only the null assignment runs.
    private fun releasePlayer() {
        player?.run {
            viewModel.playbackPosition = contentPosition
            viewModel.currentItem = currentMediaItemIndex
            release()
            "releasePlayer# playbackPosition: ${viewModel.playbackPosition}"
        }
        player = null
    }

    // Stores the mode in the view model so onCreate can apply it again after the activity is
    // recreated. Full screen hides the app bar and the status bar; in login mode the window's
    // FLAG_FULLSCREEN is cleared as well.
    private fun setFullScreen(isFullScreen: Boolean) {
        viewModel.setFullScreen(isFullScreen)
        binding.launchAppBar.setHidden(isFullScreen)
        window.decorView.systemUiVisibility = if (isFullScreen) View.SYSTEM_UI_FLAG_FULLSCREEN else 0
        if(viewModel.loginMode) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    // The dialog tag routes its callbacks: confirming opens the store page in onConfirm, and
    // dismissing finishes the activity in onAlertDialogDismiss.
    private fun showCriticalUpdateDialogue() {
        AlertDialogFragment.newInstance(
            listener = this,
            titleId = R.string.dialog_critical_update,
            positiveStringId = R.string.dialog_update_button)
            .show(supportFragmentManager, TAG_DIALOG_FRAGMENT_UPDATE)
    }

    private fun showDeeplinkReset(id: Long, token: String, event: Long) {
        ChangePasswordDialog.instantiate(id, token, event, true).show(supportFragmentManager, TAG_CHANGE_PASSWORD_FRAGMENT)
    }

    // Shown under the error tag, so dismissing it restarts the view model flow through
    // onAlertDialogDismiss; a null message falls back to the generic "something wrong" text.
    private fun showError(errorString: String?) {

        AlertDialogFragment.newInstance(
            this,
            R.string.error,
            null,
            errorString ?: getString(R.string.something_wrong),
            R.string.ok)
            .show(supportFragmentManager, TAG_DIALOG_FRAGMENT_ERROR)
    }

    // Analytics are sent before the transaction, each only if the fragment implements that
    // interface. The fragment replaces whatever is in the container under TAG_TASK_FRAGMENT, which
    // onBackPressed uses to find the current step.
    private fun showFragment(fragment: Fragment) {
        (fragment as? AnalyticsTimingInfoInterface)?.let {
            AppDelegate.instance.analyticManager.sendTimingAnalytic(it)
        }

        val analyticOperatorFragment = fragment as? AnalyticOperable
        analyticOperatorFragment?.let {
            AppDelegate.instance.sendAnalyticsView(it)
        }

        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.container, fragment, TAG_TASK_FRAGMENT)
            .commit()
    }

    // Dismissing this dialog in any way, including with its OK button, asks AppDelegate to finish
    // activities with the unauthorized-access state.
    private fun showLogoutInfoDialogue() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.dialog_logout_message)
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int -> }
            .setOnDismissListener { AppDelegate.instance.finishActivities(FinishActivitiesState.UnAuthorizedAccess) }
            .show()
    }

    private fun startChooseEvent() {
        setFullScreen(false)

        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        showFragment(EventSelectionFragment())
    }

    // With no event chosen yet, the view model flow restarts instead. Otherwise the up button is
    // shown when more than one event is loaded or when start login is not enabled for this event
    // (a missing config counts as not enabled), and an external login URL selects the web login
    // fragment over the email login.
    private fun startLogin(userEmail: String? = null) {
        if(viewModel.event == null) {
            viewModel.startFlow()
        } else {
            title = viewModel.event?.title
            with(supportActionBar){
                if((AppDelegate.instance.eventsList?.size ?: 0) > 1
                    || viewModel.event?.config?.startLoginEnable != true
                ) {
                    this?.setDisplayShowHomeEnabled(true)
                    this?.setDisplayHomeAsUpEnabled(true)
                }
                setFullScreen(false)
            }
            viewModel.event?.config?.externalLoginUrl?.let {
                showFragment(ExternalLoginFragment.newInstance(loginUrl = it, webUrl = viewModel.event?.webUrl))
            } ?: run {
                showFragment(LoginFragment.newInstance(userEmail = userEmail))
            }
        }
    }

    // Waits for the view model delay only when the launch intent has no action or ACTION_VIEW, the
    // splash screen is enabled and hidden, and finish is not set; any notification action leaves
    // at once. The idling resource is decremented only on the immediate path.
    private fun startMainActivity() {
        viewModel.enableFinish()
        if ((this.intent.action == null || this.intent.action == Intent.ACTION_VIEW)
            && AppDelegate.instance.commonSettings.enableSplashScreen == true
            && viewModel.splashHidden.value
            && !viewModel.finish
        ) {
            viewModel.startDelay()
        } else {
            finishActivity()
            EspressoIdlingResource.decrement()
        }
    }

    // Fits the video view to the root by zeroing one dimension. Example: a 1080x1920 video gives
    // ratio 0.5625; on a 1080x2400 root, h2 = 1350 and w2 = 1920, w is neither equal to nor above
    // h2, so width becomes 0. If w equalled h2, the choice would depend on whether h is above w2.
    private fun updateVideoSize() {
        with(binding) {
            val w = root.measuredWidth
            val h = root.measuredHeight
            val h2 = (h * ratio).toInt()
            val w2 = (w / ratio).toInt()
            videoView.layoutParams = (videoView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    if(w == h2) {
                        if(h > w2)
                            width = 0
                        else
                            height = 0
                    } else if (w > h2)
                        height = 0
                    else
                        width = 0
                }.also {
                    "set new size: ${it.width} x ${it.height}"
                }
            videoView.requestLayout()
        }
    }

    // Null uses the default colors. Each of the three positions is applied only if present, so a
    // list with one color sets just the bar background and leaves icons and title as they are.
    override fun colorize(colors: List<Int>?) {
        val colorsSet = colors ?: commonColors
        colorsSet.getOrNull(0)?.let { mainColor ->
            supportActionBar?.setBackgroundDrawable(ColorDrawable(mainColor))
            toolbarBase?.setBackgroundColor(mainColor)
        }

        colorsSet.getOrNull(1)?.let { mainTint ->
            toolbarBase?.let { toolbar ->
                val filter = PorterDuffColorFilter(mainTint, PorterDuff.Mode.SRC_ATOP)
                // Only direct ImageView children of the toolbar are tinted; the overflow icon is
                // not a child view and is tinted separately below.
                for (i in 0 until toolbar.childCount) {
                    val child = toolbar.getChildAt(i)
                    if (child is ImageView) {
                        child.drawable?.colorFilter = filter
                    }
                }
                // The icon is wrapped with DrawableCompat before the tint so setTint applies on
                // older API levels too.
                toolbar.overflowIcon = toolbar.overflowIcon?.let { icon ->
                    DrawableCompat.wrap(icon).also {
                        DrawableCompat.setTint(
                            it,
                            mainTint
                        )
                    }
                }
            }
        }

        colorsSet.getOrNull(2)?.let { mainTextColor ->
            toolbarBase?.setTitleTextColor(mainTextColor)
            toolbarBase?.setSubtitleTextColor(mainTextColor)
        }
    }

    override fun loginSuccess(userJson: String) {
        viewModel.loginSuccess(userJson)
    }

    override fun loginSuccess(userJson: User.UserJson) {
        viewModel.loginSuccess(userJson)
    }


    // Routes by dialog tag: the error dialog restarts the flow and the critical update dialog
    // closes the launch screen. Other tags are ignored.
    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        when(dialog.tag){
            TAG_DIALOG_FRAGMENT_ERROR -> viewModel.startFlow()
            TAG_DIALOG_FRAGMENT_UPDATE -> finish()
        }
    }

    // The login fragments send back to the view model, the download fragment ignores back so a
    // running download cannot be left this way, and any other fragment or an empty container uses
    // the default behavior.
    override fun onBackPressed() {
        supportFragmentManager.findFragmentByTag(TAG_TASK_FRAGMENT)?.let {
            when (it) {
                is LoginFragmentInterface -> viewModel.backFromLogin()
                is DownloadDataFragment -> {}
                else -> super.onBackPressed()
            }
        }?: run { super.onBackPressed() }
    }

    // Only the critical update dialog acts on confirm, opening this package's store page with a
    // market URI.
    override fun onConfirm(dialog: DialogFragment, checked: Boolean, text: String?) {
        when(dialog.tag){
            TAG_DIALOG_FRAGMENT_UPDATE -> Uri.parse("market://details?id=$packageName").openInIntent(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Goes through the overridden setSupportActionBar, which also stores the toolbar and
        // applies the default colors.
        setSupportActionBar(binding.toolbar)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout extends under the status bar; on API 23+ the light status bar flag asks
            // for dark status bar icons over the transparent bar.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Applies the full-screen mode kept in the view model, which also overwrites the system UI
        // flags set just above.
        setFullScreen(viewModel.fullScreen)

        // Pushes the app bar down by the status bar height, since the layout is drawn under it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.launchAppBar) { view, windowInsets ->
            binding.launchAppBar.layoutParams = (binding.launchAppBar.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = windowInsets.systemWindowInsetTop
            }
            windowInsets
        }

        // Returns the insets unchanged and applies no padding to the container.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, windowInsets ->
            windowInsets
        }

        // If the permission request had to be started, the floor plan helper runs later, from
        // onRequestPermissionsResult.
        if (checkStoragePermissionGranted()) {
            FloorPlanInfoHelper.prepareFloorPlanInfo(this)
        }

        // Only actions with a non-null infoOrNull are handled.
        viewModel.action.observe(this) { action ->
            action?.infoOrNull?.let {
                handleAction(it)
            }
        }

        binding.videoView.hideController()
        // Hides the player controls again each time they try to show, so the splash video cannot
        // be controlled.
        binding.videoView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener{ visibility ->
            if(visibility == View.VISIBLE)
                binding.videoView.hideController()
        })
        // These collectors run only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.enableShowBack.onEach {
                supportActionBar?.setDisplayShowHomeEnabled(it)
                supportActionBar?.setDisplayHomeAsUpEnabled(it)
            }.launchIn(this)

            viewModel.splashHidden.onEach {

                // A hidden splash releases the player and hides the container; a shown splash
                // builds or resumes the player first.
                if (it) {
                    AppDelegate.instance.analyticManager.sendTimingAnalytic("splash hide")
                    releasePlayer()
                    binding.splashContainer.invisible()
                } else {
                    AppDelegate.instance.analyticManager.sendTimingAnalytic("splash show")
                    initializePlayer()
                    binding.splashContainer.visible()
                }
            }.launchIn(this)

            viewModel.inProgress.onEach {
                binding.launchProgressBar.setHidden(!it)
            }.launchIn(this)
        }

        // Collected from creation onward, so a critical update or unauthorized state shows its
        // dialog before the activity is started; a critical update also stops the view model from
        // starting MainActivity.
        lifecycleScope.launchWhenCreated {
            AppDelegate.instance.finishActivitiesState.onEach{
                viewModel.setStartMainEnable(it != FinishActivitiesState.CriticalUpdate)
                when(it){
                    FinishActivitiesState.CriticalUpdate -> {
                        showCriticalUpdateDialogue()
                    }
                    FinishActivitiesState.None -> {}
                    FinishActivitiesState.UnAuthorizedAccess -> {
                        showLogoutInfoDialogue()
                    }
                    else -> {}
                }
            }.launchIn(this)
        }

        // The size is updated once, after the first layout, since the root's measured size is zero
        // before that; later size changes do not trigger it again.
        if (enableVideo) {
            with(binding) {
                videoWidth = resources.getInteger(R.integer.video_width)
                videoHeight = resources.getInteger(R.integer.video_height)
                ratio = videoWidth.toFloat() / videoHeight

                videoView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        updateVideoSize()
                    }
                })
            }
        }
    }

    // Drops the toolbar reference so colorize cannot touch a destroyed view.
    override fun onDestroy() {
        toolbarBase = null
        super.onDestroy()
    }
    // The new intent replaces this.intent, so routing reads the latest one. The extras are removed
    // after they are read.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if(intent.getBooleanExtra(TAG_START_LOGIN, false)){
            viewModel.setLoginMode(true)
            intent.removeExtra(TAG_START_LOGIN)
        }
        if(intent.getBooleanExtra(TAG_CHOOSE_EVENT, false)){
            viewModel.changeEventMode = true
            intent.removeExtra(TAG_CHOOSE_EVENT)
        }
    }

    // The toolbar up button behaves like back, so it follows the same per-fragment rules as
    // onBackPressed.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // On API 23 and below the player follows onResume and onPause; above that it follows onStart
    // and onStop.
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    // Counts granted storage permissions; the floor plan helper runs only when that count equals
    // the number of permissions asked (for example 2 of 2; 1 of 2 skips it). Either way the
    // pending flag is cleared, and a finish that was held back runs now.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode==REQUEST_PERMISSIONS)
        {
            var perm=0
            for(i in permissions.indices){
                if(permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                    permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE)
                {
                    "Permission: " + permissions[i] + " was " + grantResults.getOrNull(i)
                    if (grantResults.isNotEmpty() && grantResults.size > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        perm++
                    }
                }
            }
            if(perm==permissions.size)
                FloorPlanInfoHelper.prepareFloorPlanInfo(this)
            viewModel.setRequestPermissionInProgress(false)
            if (viewModel.finish) {
                finishActivity()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isOnSaveInstanceStateCalled = false
    }

    override fun onResume() {
        super.onResume()
        // On API 23 and below this is where the player is rebuilt; above that it runs here only if
        // onStart left no player.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
        isOnSaveInstanceStateCalled = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isOnSaveInstanceStateCalled = true
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer()
        }
    }

    // A database update finishes launching; the finish-all action is ignored here.
    override fun receiveNotification(action: String?) {
        when(action) {
            "FINISH_ALL_ACTIVITIES" -> {}
            "db_updated" -> startMainActivity()
        }
    }

    // Stores the toolbar before colorize runs, since colorize reads toolbarBase.
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        toolbarBase = toolbar
        colorize(null)
    }

    companion object {
        private const val PLAYBACK_TIME = "play_time"
        private const val TAG_SPLASH_SCREEN = "splash fragment"
        private val TAG = LaunchActivity::class.java.simpleName
        /**
         * The fragment tag under which showFragment places each step and onBackPressed looks it
         * up.
         */
        private val TAG_TASK_FRAGMENT = "$TAG.fragment"
        /**
         * Public so callers can set these boolean extras; onNewIntent reads them and then removes
         * them.
         */
        val TAG_START_LOGIN = "$TAG.login"
        val TAG_CHOOSE_EVENT = "$TAG.choose event"

        private const val REQUEST_PERMISSIONS = 259


        private val NOTIFICATION_MEETING = "$TAG.notification.MEETING"
        private val NOTIFICATION_MEETING_RATING = "$TAG.notification.MEETING.rating"
        private val NOTIFICATION_CHATMESSAGE = "$TAG.notification.CHATMESSAGE"
        private val NOTIFICATION_PERSON = "$TAG.notification.PERSON"
        private val NOTIFICATION_ACCOUNT = "$TAG.notification.ACCOUNT"
        private val NOTIFICATION_ID = "$TAG.notification.ID"
        private val NOTIFICATION_LINK_TO_OPEN = "$TAG.notification.link"
        private val NOTIFICATION_STAT_LIST_ID = "$TAG.notification.link.stat.id"
        /**
         * Action prefixes: finishActivity matches them with startsWith, and the factories below
         * append a space and a uuid.
         */
        private val NOTIFICATION_ACTION = "action.NOTIFICATION.$TAG"
        private val NOTIFICATION_ACTION_OPEN_MENU = "action.open.menu.from.notification.$TAG"
        private val NOTIFICATION_ACTION_OPEN_LINK = "action.notification.open.link.$TAG"
        private val EXTRA_NOTIFICATION_MENU_TYPE = "open menu from notification.$TAG.menu"

        private val TAG_DIALOG_FRAGMENT = "$TAG.dialog.fragment"
        private val TAG_DIALOG_FRAGMENT_ERROR = "$TAG.dialog.fragment.error"
        private val TAG_DIALOG_FRAGMENT_UPDATE = "$TAG.dialog.fragment.update"
        private val TAG_CHANGE_PASSWORD_FRAGMENT = "$TAG.dialog.fragment.change.password"
        private val TAG_LOGOUT_DIALOG_FRAGMENT = "$TAG.logout.dialog.fragment"

        /**
         * Builds a notification intent for the account-checked branch of finishActivity. CLEAR_TOP
         * with SINGLE_TOP lets a running launch screen receive it through onNewIntent, and eventId
         * is stored under the account key that finishActivity compares with
         * AppDelegate.instance.userId.
         */
        fun intentForNotification(context: Context,
                                  notificationId: Int = 0,
                                  uuid: String,
                                  eventId: Long,
                                  chatMessageId: Long? = null,
                                  meetingId: Long? = null,
                                  sessionId: Long? = null,
                                  profile: AccountEntity? = null,
                                  meetingIdRating: Long? = null) = Intent(context, LaunchActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            it.action = NOTIFICATION_ACTION + " " + uuid
            // Only given ids are put: finishActivity reads a present extra as an id (null as 0).
            chatMessageId?.let { id -> it.putExtra(NOTIFICATION_CHATMESSAGE, id) }
            meetingId?.let { id -> it.putExtra(NOTIFICATION_MEETING, id) }
            // The profile is put even when null; finishActivity reads it back as a Parcelable
            // AccountEntity.
            it.putExtra(NOTIFICATION_PERSON, profile)
            meetingIdRating?.let { id -> it.putExtra(NOTIFICATION_MEETING_RATING, id) }

            it.putExtra(NOTIFICATION_ID, notificationId)
            it.putExtra(NOTIFICATION_ACCOUNT, eventId)
        }

        /**
         * Builds an intent for the link branch of finishActivity, which does no account check.
         */
        fun intentForNotificationLink(context: Context, id: Int, uuid: String, uri: String?, statListId: Int?) = Intent(context, LaunchActivity::class.java).also{
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            it.action = NOTIFICATION_ACTION_OPEN_LINK + " " + uuid
            it.putExtra(NOTIFICATION_LINK_TO_OPEN, uri)
            it.putExtra(NOTIFICATION_ID, id)
            it.putExtra(NOTIFICATION_STAT_LIST_ID, statListId)
        }

        /**
         * Builds an intent for the menu branch of finishActivity; a null uuid becomes the text
         * "null" in the action string.
         */
        fun intentForNotificationMenu(context: Context, uuid: String?, eventId: Long?, type: ApplicationMenuType) = Intent(context, LaunchActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            it.action = NOTIFICATION_ACTION_OPEN_MENU + " " + uuid
            it.putExtra(EXTRA_NOTIFICATION_MENU_TYPE, type)
            it.putExtra(NOTIFICATION_ACCOUNT, eventId)
        }
    }


    private var isOnSaveInstanceStateCalled: Boolean = false

    // Reads through to the view model each time, so callers see later changes to the chosen event.
    override val event: Event?
        get() = viewModel.event

    override fun didChangedPassword() {
        viewModel.didChangedPassword()
    }

    override fun unAuthorizeAccess() {
        viewModel.unAuthorize()
    }

    // Closing the password dialog restarts the view model flow, whatever the result of the
    // password change.
    override fun onChangePasswordDismiss() {
        viewModel.startFlow()
    }

    // Called by the download fragment when the user cancels, which hands the step back to the view
    // model.
    override fun cancelAction() {
        viewModel.backFromDownload()

    }

    override fun didFinishedLoadData() {
        viewModel.finishLoadData()
    }
}
