/*
 * Keeps the main screen's menu state: the side-menu and navigation-bar item lists, the selected
 * menu, and the one-shot menu and notification actions that the screen observes. The factory reads
 * the launching intent once into pending parameters (meeting, rating, chat, person, menu, menu
 * type and link). It then builds the view model and starts launchInit, which collects
 * configuration, account state and a counting flag through collector objects. updateMenu builds
 * the lists and picks a selection. Assigning selectedMenuItem works out the selection's list
 * indices and then emits a menu action whose arguments menuAction fills from the pending
 * notification values, clearing them as it goes. updateIntent refills those values from a later
 * intent and picks a menu in the order deep link, notification, then explicit menu or menu type.
 */
package com.teldelor.demo.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.participant.list.PersonsListFragment
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.InvalidObjectException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The nullable constructor values are pending requests from the launching intent, and each is set
 * to null once it is applied, so it takes effect at most once. menuAction and menuStartSelected
 * clear the menu and notification values, and updateMenu clears the link.
 */
class MainViewModel(
    private var notificationId: Int,
    internal var meetingFromNotification: Long?,
    internal var meetingIdRatingFromNotification: Long?,
    internal var chatMessageFromNotification: Long?,
    internal var personFromNotification: AccountEntity?,
    internal var paramMenuToSelect: ApplicationMenuItemBase?,
    internal var paramMenuTypeToSelect: ApplicationMenuType?,
    private var paramLinkToOpen: NotificationInfo?,
) : ViewModel() {

    companion object {
        /**
         * Used as the log tag and as the prefix of the Crashlytics exception message in
         * launchInit.
         */
        internal val TAG = MainViewModel::class.java.simpleName
    }

    /**
     * Holds the last non-null config passed to updateMenu, written there before the menu lists are
     * prepared.
     */
    internal var configCache: Config? = null

    /**
     * Position of the selected menu in menuItems, or null when it is absent. The selectedMenuItem
     * setter computes it in a coroutine, so it can lag briefly behind the selection.
     */
    var indexSelectedMenu: Int? = null
        private set
    /**
     * Same as indexSelectedMenu, but for navBarMenuItems.
     */
    var indexSelectedNavbarMenu: Int? = null
        private set

    internal var menuItemsSource: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? = null
    private var menuNavigationBarSource: List<ApplicationMenuInterface>? = null

    /**
     * Every assignment stores the value at once. The follow-up runs only for a changed value: a
     * coroutine finds the item's index in each published list and then emits the menu action. For
     * Logout it instead blocks the screen while userLogOut runs.
     */
    var selectedMenuItem: MenuActionContainer? = null
        private set(value) {
            val oldValue = field
            field = value
            // Logs the new selection and reports whether it differs from the old one by equality,
            // so assigning an equal container again starts no index update and no action.
            fun alt(menu: MenuActionContainer?, oldMenu: MenuActionContainer?): Boolean {
                Log.d(TAG, "selectedMenuItem: ${menu?.menu?.id}, ${menu?.menu?.menuType}")
                return oldMenu != menu
            }
            if (alt(value, oldValue)) {
                viewModelScope.launch {
                    indexSelectedMenu = withContext(Dispatchers.Default) {
                        // Matches on the menu item only, so a container with other navigation
                        // arguments still finds its position. For example, an item third in
                        // menuItems gives 2, and a missing one gives -1, which becomes null.
                        menuItems.value.indexOfFirst { item -> item.menu == value?.menu }.takeIf { it >= 0 }
                    }
                    Log.d(TAG, "index: $indexSelectedMenu")

                    indexSelectedNavbarMenu = withContext(Dispatchers.Default) {
                        navBarMenuItems.value.indexOfFirst { item -> item.menu == value?.menu }.takeIf { it >= 0 }
                    }
                    Log.d(TAG, "index bottom navigation: $indexSelectedNavbarMenu")

                    // Assigning null, as handleDeeplink does for an activation still in progress,
                    // only clears the indices and emits no menu action. A selection replaced
                    // meanwhile (the start menu by the user's choice) emits nothing either.
                    value?.takeIf { it == selectedMenuItem }?.let { menu ->
                        if (menu.menu.menuType != ApplicationMenuType.Logout) {
                            // The emitted container is the same object, with menuAction's
                            // arguments merged into its bundle.
                            _menuAction.value = SingleEventInfo(menuActionContainer(menu))
                        }
                        else {
                            _blockScreen.value = true
                            // The logout callback reaches the view model only through weakSelf and
                            // does nothing when that yields null.
                            val weakSelf by weak(this@MainViewModel)
                            getAppDelegate().userLogOut {
                                weakSelf?.let { self ->
                                    self._blockScreen.value = false
                                    // The Logout container is emitted as it is, without going
                                    // through menuActionContainer, so it carries no per-type
                                    // arguments.
                                    self._menuAction.value = SingleEventInfo(menu)
                                }
                            }
                        }
                    }
                }
            }
        }

    private var userAccountObserveJob: Job? = null

    /**
     * Prints any exception that reaches it; it is part of contextDefault, the context
     * menuActionContainer runs in.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    private val contextDefault: CoroutineContext = Dispatchers.Default + exceptionHandler
    /**
     * Within this class, updateMenu is the only writer of the two item lists, and the
     * selectedMenuItem setter reads their current values to find indices.
     */
    internal val _menuItems = MutableStateFlow<List<MenuItemContainer>>(listOf())
    val menuItems: StateFlow<List<MenuItemContainer>> = _menuItems.asStateFlow()
    internal val _navBarMenuItems = MutableStateFlow<List<MenuItemContainer>>(listOf())
    val navBarMenuItems: StateFlow<List<MenuItemContainer>> = _navBarMenuItems.asStateFlow()
    /**
     * Set true in the selectedMenuItem setter while a logout runs, and back to false in its
     * callback.
     */
    internal val _blockScreen = MutableStateFlow(false)
    val blockScreen: StateFlow<Boolean> = _blockScreen.asStateFlow()
    /**
     * Carries the container to open after a selection, wrapped in SingleEventInfo; only the
     * selectedMenuItem setter writes it here.
     */
    internal val _menuAction = MutableLiveData<SingleEventInfo<MenuActionContainer>>()
    val menuAction: LiveData<SingleEventInfo<MenuActionContainer>> = _menuAction

    /**
     * updateMenu uses these as separate runners for its two phases: preparing the menu lists and
     * building the result to publish.
     */
    private val controlledMenuUpdate = ControlledRunner<UpdateMenuContainer>()
    private val controlledMenuPrepare = ControlledRunner<Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?>()

    /**
     * Passed to both list builders in updateMenu; it starts as the creation time.
     */
    internal var menuColorSignature = System.currentTimeMillis()

    /**
     * One-shot notification actions: the person to show, set in launchInit, and the link to open,
     * set in updateMenu.
     */
    private val _actionFromNotification = MutableLiveData<SingleEventInfo<ActionFromNotification>>()
    val actionFromNotification: LiveData<SingleEventInfo<ActionFromNotification>> = _actionFromNotification

    private val _needToOpenLink = MutableLiveData<String>()
    val needToOpenLink: LiveData<String> = _needToOpenLink

    internal val menuBadges = hashMapOf<ApplicationMenuType, Int>()

    /**
     * Turns true the first time updateMenu selects a menu, and launchInit collects it. A StateFlow
     * skips equal values, so later selections emit nothing new.
     */
    private val enableStartNotificationsCounting = MutableStateFlow(false)
    private val controlledNavMenuUpdate = ControlledRunner<List<MenuItemContainer>>()

    /**
     * Clears appDelegate.deepLink before resolving it, so a deep link opens at most one menu even
     * when this runs again; an activation link stays, in progress, until the profile has made its forced steps,
     * and an invite until the Schedule it opens has copied it.
     */
    internal suspend fun fromDeeplink(): MenuActionContainer? {
        val appDelegate = getAppDelegate()
        // A link already in progress yields null, so updateIntent falls back to the notification
        // and start-menu choices.
        val menu = appDelegate.deepLink?.takeIf { !it.inProgress }?.let {
            if (it is DeepLinkActivation || it is DeepLinkInvite) it.inProgress = true else appDelegate.deepLink = null
            DeepLinkHelper.menuFromDeepLink(
                appDelegate.user,
                appDelegate.config,
                it)
        }
        Log.d(TAG, "fromDeeplink()# menu: ${menu?.navData?.bundle}")
        return menu
    }

    /**
     * Chooses the menu from the first non-null value in the order meeting, rating, chat, person:
     * for example, meeting 5 with chat 7 gives the Schedule menu. Only the menu is chosen here;
     * menuAction adds the matching arguments later, and a value the opened menu does not use stays
     * pending. A null config gives null.
     */
    internal suspend fun fromNotification(meeting: Long?,
                         meetingIdRating: Long?,
                         chat: Long?,
                         person: AccountEntity?): MenuActionContainer? {
        val appDelegate = getAppDelegate()
        val initialMenu = when {
            meeting != null -> { appDelegate.config?.appMenuSchedule }
            meetingIdRating != null -> { appDelegate.config?.appMenuSchedule }
            chat != null -> { appDelegate.config?.appMenuMessages }
            person != null -> { appDelegate.config?.appMenuParticipants }
            else -> { null }
        }
        return initialMenu?.let {
            MenuActionContainer(menu = it)
        }
    }

    /**
     * Called once by the factory right after construction. It marks the main view active, which
     * onCleared resets, and records the pending notification values to Crashlytics as a non-fatal
     * exception before starting the collectors.
     */
    private fun launchInit() {
        EPApplication.mainViewActive = true

        fun logException(message: String) {
            val exception = InvalidObjectException("$TAG# $message")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        logException("launchInit(): notificationId: $notificationId\n" +
                "notificationMeeting: $meetingFromNotification\n" +
                "notificationMeetingRating: $meetingIdRatingFromNotification\n" +
                "notificationChatMessage: $chatMessageFromNotification\n"+
                "notificationPerson: $personFromNotification"
        )

        // userLaunch runs first, and only when a user is present. The three collectors are
        // launched as children of this coroutine, so they end with viewModelScope.
        viewModelScope.launch {
            val appDelegate = getAppDelegate()
            appDelegate.user?.let {
                appDelegate.userLaunch(it)
            }

            // The person is emitted as an action but left pending, so a later Visitors or
            // Exhibitors menu still receives it as an argument.
            personFromNotification?.let { _actionFromNotification.value = SingleEventInfo(ActionFromNotification.Account(it)) }
            appDelegate.configLiveData.onEach(LaunchInitConfigCollector(this@MainViewModel)::invoke).launchIn(this)
            appDelegate.userAccountState.onEach(UserAccountCollector(appDelegate, this@MainViewModel)::invoke).launchIn(this)
            enableStartNotificationsCounting.onEach(LaunchInitFlagCollector(this@MainViewModel)::invoke).launchIn(this)
        }
    }

    /**
     * Adds per-type navigation arguments to the container's bundle in place. Notification values
     * are cleared as they are copied, so reopening the same menu carries none of them. For
     * example, with meetingFromNotification 5, the first Schedule opening gets ARG_MEETING 5 and
     * ARG_NOTIFICATION_ID, and the next gets neither.
     */
    private suspend fun menuAction(menu: MenuActionContainer): MenuActionContainer {
        val appDelegate = getAppDelegate()
        val arguments = when (menu.menu.menuType) {
            ApplicationMenuType.FavoriteProducts -> bundleOf(
                ProductsListFragment.TAG_ARGUMENT_FAVORITE to true,
            )

            // Arguments are added only when the user's person has an exhibitor; otherwise nothing
            // is added.
            ApplicationMenuType.ExhibitorProducts -> appDelegate.user?.person?.exhibitor?.let {
                bundleOf(ProductsListFragment.TAG_ARGUMENT_EXHIBITOR to it.toLong())
            }

            // Schedule always gets a bundle, possibly empty. A meeting and a rating can both be
            // added, and they share the notification id key.
            ApplicationMenuType.Schedule -> {
                Bundle()
                    .apply {
                        (appDelegate.deepLink as? DeepLinkInvite)?.info?.let {
                            // The invite is cleared once copied, so only the Schedule it opens
                            // shows its session.
                            appDelegate.deepLink = null
                            putAll(bundleOf(SchedulePagerFragment.ARG_INVITE_SESSION to it))
                        }
                        meetingFromNotification?.let {
                            putAll(
                                bundleOf(
                                SchedulePagerFragment.ARG_MEETING to it,
                                SchedulePagerFragment.ARG_NOTIFICATION_ID to notificationId))
                            meetingFromNotification = null
                        }
                        meetingIdRatingFromNotification?.let {
                            putAll(
                                bundleOf(
                                SchedulePagerFragment.ARG_MEETING_RATING to it,
                                SchedulePagerFragment.ARG_NOTIFICATION_ID to notificationId))
                            meetingIdRatingFromNotification = null
                        }
                    }
            }

            ApplicationMenuType.Messages -> {
                chatMessageFromNotification?.let {
                    chatMessageFromNotification = null
                    bundleOf(
                        WsChatListFragment.ARG_MESSAGE to it,
                        WsChatListFragment.ARG_NOTIFICATION_ID to notificationId,
                    )
                }
            }

            // Visitors and Exhibitors read the same pending person, so whichever of the two opens
            // first consumes it.
            ApplicationMenuType.Visitors -> {
                personFromNotification?.let {
                    personFromNotification = null
                    bundleOf(
                        PersonsListFragment.ARG_PERSON to it.id,
                        PersonsListFragment.ARG_NOTIFICATION_ID to notificationId,
                    )
                }
            }

            ApplicationMenuType.Exhibitors -> {
                personFromNotification?.let {
                    personFromNotification = null
                    bundleOf(
                        ExhibitorsListFragment.ARG_NOTIFICATION_PERSON_ACCOUNT to it.id,
                        ExhibitorsListFragment.ARG_NOTIFICATION_ID to notificationId,
                    )
                }
            }

            ApplicationMenuType.BriefCase -> bundleOf(ContentsListFragment.TAG_ISFAVORITE to true)

            else -> null
        }
        // Merging mutates the container passed in, and that same object is returned.
        arguments?.let { menu.navData.bundle.putAll(it) }
        return menu
    }

    /**
     * An explicit menu wins when the list holds an item of the same menuType; the passed object is
     * returned rather than the list's item, and paramMenuToSelect is cleared. Otherwise the first
     * item of menuTypeToSelect is used, and paramMenuTypeToSelect is cleared only when one is
     * found. A null list matches nothing. For example, a menu absent from the list with no type
     * given returns null and leaves paramMenuToSelect set.
     */
    internal fun menuStartSelected(menuList: List<ApplicationMenuInterface>?,
                                  menuToSelect: ApplicationMenuItemBase?,
                                  menuTypeToSelect: ApplicationMenuType?): MenuActionContainer? {
        var menu: ApplicationMenuItemBase? = menuToSelect
        if (menu != null) {
            if (menuList?.any { it is ApplicationMenuItemBase && it.menuType == menu?.menuType } != true) {
                menu = null
            }
            if (menu != null) {
                Log.d(TAG, "menuStartSelected-> $menu")
                paramMenuToSelect = null
                return MenuActionContainer(menu = menu)
            }
        }
        if (menuTypeToSelect != null) {
            menu = menuList?.firstOrNull { it is ApplicationMenuItemBase && it.menuType == menuTypeToSelect }
                    as? ApplicationMenuItemBase
            if (menu != null) {
                paramMenuTypeToSelect = null
            }
        }
        else {
            menu = null
        }
        return menu?.let {
            MenuActionContainer(menu = it)
        }
    }

    /**
     * Suspends until EPApplication.epApp.prepareAppDelegate() returns the delegate, so callers
     * here use it from coroutines.
     */
    internal suspend fun getAppDelegate(): AppDelegate = EPApplication.epApp.prepareAppDelegate()

    /**
     * Runs menuAction on the Default dispatcher, with exceptionHandler in the context.
     */
    internal suspend fun menuActionContainer(menu: MenuActionContainer): MenuActionContainer =
        withContext(contextDefault) {
            menuAction(menu)
        }

    /**
     * Rebuilds and publishes the menu lists, then may change the selection. The selection is
     * selectMenu when given; otherwise it is what configMenu returns for the union of nav and side
     * items, nav first, with that container's bundle merged into the arguments. With neither, the
     * current selection is kept and only used to colour the lists.
     */
    internal fun updateMenu(
            config: Config? = null,
            selectMenu: ApplicationMenuItemBase? = null,
            arguments: Bundle? = null,
            configMenu: suspend (List<ApplicationMenuInterface>) -> MenuActionContainer? = {
                null
            }
    ) {
        // debugId only tags this call's log lines.
        val debugId = System.currentTimeMillis()
        Log.d(TAG, "$debugId#updateMenu# config: ${config == null}, selectMenu: ${selectMenu == null}, arguments: ${arguments == null}")
        viewModelScope.launch {
            Log.d(TAG, "$debugId#updateMenu#controlledMenuPrepare before")
            val menuPrepared = controlledMenuPrepare.cancelPreviousThenRun {
                // A null config leaves configCache as it was.
                config?.let { configCache = it }
                prepareMenuList(debugId, config)
            }
            Log.d(TAG, "$debugId#updateMenu# list.size = ${menuPrepared?.first?.size}, nav.size = ${menuPrepared?.second?.size}")
            Log.d(TAG, "$debugId#updateMenu#controlledMenuUpdate before")
            val result = controlledMenuUpdate.cancelPreviousThenRun {
                val menuList = menuPrepared?.first.orEmpty()
                val navList = menuPrepared?.second.orEmpty()
                val unionList = navList + menuList
                // Copies the caller's bundle so that merging configMenu's arguments leaves the
                // original unchanged.
                val argumentsUpdated = Bundle().apply { arguments?.let { putAll(it) } }
                val selected = selectMenu ?: configMenu(unionList)?.let { container ->
                    argumentsUpdated.putAll(container.navData.bundle)
                    container.menu
                }
                UpdateMenuContainer(
                    menuList = colorizeMenuList(menuPrepared, selected ?: selectedMenuItem?.menu, menuColorSignature),
                    navList = navigationMenuList(menuPrepared, menuColorSignature, selected ?: selectedMenuItem?.menu).orEmpty(),
                    unionList = unionList,
                    selectedMenu = selected,
                    argumentsUpdated = argumentsUpdated,
                )
            }
            // Both lists are set before the selection, so the setter's index lookup sees the new
            // lists.
            _navBarMenuItems.value = result.navList
            _menuItems.value = result.menuList
            // A new selection is made only when the result has one. selectedMenuItem then gets a
            // fresh container holding the merged arguments, which starts its setter's work when it
            // differs from the current one.
            if (selectMenu != null || selectedMenuItem == null || result.selectedMenu != null) {
                Log.d(TAG, "$debugId#updateMenu#selectedMenuItem# 1")
                result.selectedMenu?.let {
                    Log.d(TAG, "$debugId#updateMenu#selectedMenuItem# it: ${it.id}, ${it.menuType}")
                    Log.d(TAG, "$debugId#updateMenu#selectedMenuItem# result.argumentsUpdated")
                    selectedMenuItem = MenuActionContainer(menu = it).also {
                        it.navData.bundle.putAll(result.argumentsUpdated)
                    }
                    enableStartNotificationsCounting.value = true
                }
            }

            // availableMenuList is computed from the result on the Default dispatcher and stored
            // on the delegate.
            val app = getAppDelegate()
            app.availableMenuList = withContext(Dispatchers.Default) {
                unionMenuItems(result)
            }

            // The pending link is consumed by the first update after it was set. An empty link is
            // dropped with no action and without marking the notification read.
            paramLinkToOpen?.let {
                Log.d(TAG, "$debugId#updateMenu#paramLinkToOpen# $it")
                paramLinkToOpen = null
                if (it.link.isNotEmpty()) {
                    _actionFromNotification.value = SingleEventInfo(ActionFromNotification.OpenLink(it.link, it.statId))
                    AppDelegate.instance.markNotificationRead(it.id, it.uuid)
                }
            }
        }
    }

    /**
     * Handles only activation links. A link not yet in progress is resolved straight into
     * selectedMenuItem, bypassing updateMenu, so the lists are not rebuilt. This path neither
     * marks the link in progress nor clears it.
     */
    fun handleDeeplink(deepLink: DeepLinkParent) {
        if (deepLink is DeepLinkActivation) {
            viewModelScope.launch {
                val appDelegate = getAppDelegate()
                selectedMenuItem =
                    if (!deepLink.inProgress) {
                        DeepLinkHelper
                                .menuFromDeepLink(appDelegate.user, appDelegate.config, deepLink)
                    } else {
                        null
                    }
            }
        }
    }

    /**
     * Resets the flag that launchInit set.
     */
    override fun onCleared() {
        super.onCleared()
        EPApplication.mainViewActive = false
    }

    /**
     * Goes through updateMenu, so the lists are recoloured for the chosen menu before the
     * selection is set.
     */
    fun selectMenu(menu: ApplicationMenuItemBase, bundle: Bundle?) {
        Log.d(TAG, "#selectMenu# updateMenu() menu: $menu, arguments: $bundle")
        updateMenu(selectMenu = menu, arguments = bundle)
    }

    /**
     * Collects the repository's unread-notification count for as long as viewModelScope lives, and
     * collects nothing when there is no repository. Each call starts another collector.
     */
    internal fun enableNotificationsCounting() {
        viewModelScope.launch {
            getAppDelegate().dbRepository?.unreadNotificationsCount()?.onEach(NotificationsCountingCollector(this@MainViewModel)::invoke)?.launchIn(this)
        }
    }

    /**
     * Handles a later intent. Unlike the factory, it reads the meeting, rating, chat, person and
     * notification id extras whatever the action, replacing earlier pending values (the id is -1
     * when absent), and then sets the action-specific ones.
     */
    fun updateIntent(intent: Intent) {
        viewModelScope.launch {
            meetingFromNotification = intent.getLongOptional(MainActivity.NOTIFICATION_MEETING_MAIN_ACTIVITY)
            meetingIdRatingFromNotification = intent.getLongOptional(MainActivity.NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY)
            chatMessageFromNotification = intent.getLongOptional(MainActivity.NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY)
            personFromNotification = intent.getParcelableExtra<AccountEntity>(MainActivity.NOTIFICATION_PERSON_MAIN_ACTIVITY)
            notificationId = intent.getIntExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY, -1)
            // Intent extras are kept so they are passed on as arguments together with the chosen
            // menu's bundle.
            val bundle = intent.extras ?: Bundle()
            when (intent.action) {
                "NOTIFICATION" -> { }
                "action.menu.select" -> {
                    paramMenuToSelect = intent.getParcelableExtra<ApplicationMenuItemBase>(MainActivity.ARG_MENU)
                }
                "open menu type from NOTIFICATION" -> {
                    paramMenuTypeToSelect = intent.getSerializableExtra(MainActivity.ARG_NOTIFICATION_OPEN_MENU_TYPE) as? ApplicationMenuType
                    Log.d(TAG, "updateIntent: menuTypeToSelect: $paramMenuTypeToSelect")
                }
                "action.user.logout" -> {
                    // A logout request selects the config's appMenuLogout item.
                    paramMenuToSelect = getAppDelegate().config?.appMenuLogout
                }
                "action.open.link.NOTIFICATION" -> {
                    intent.getStringExtra("link to open")?.let { link ->
                        val id = intent.getIntOptional(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY) ?: 0
                        notificationId = id
                        paramLinkToOpen = NotificationInfo(
                            id,
                            intent.getStringExtra(MainActivity.NOTIFICATION_UUID),
                            link,
                            intent.getIntOptional("link.stat.id")
                        )
                    }
                }
            }
            // Start-menu selection matches against the lists currently published, nav items first.
            val menuList = (navBarMenuItems.value + menuItems.value).map { it.menu }
            // The first non-null choice wins, in the order deep link, notification, then explicit
            // menu or menu type.
            val menu = fromDeeplink()?.also {
                Log.d(TAG, "updateIntent# fromDeeplink# bundle: ${it.navData.bundle}")
            } ?: fromNotification(
                meetingFromNotification,
                meetingIdRatingFromNotification,
                chatMessageFromNotification,
                personFromNotification
            ) ?: menuStartSelected(menuList, paramMenuToSelect, paramMenuTypeToSelect)
            Log.d(TAG, "#updateIntent# mmm: $menu")
            menu?.let {
                bundle.putAll(it.navData.bundle)
                Log.d(TAG, "#updateIntent# updateMenu() menu: $it, arguments: $bundle")
                updateMenu(selectMenu = it.menu, arguments = bundle)
            } ?: paramLinkToOpen?.let { updateMenu() }
        }
    }

    /**
     * Data for a link notification: the id and uuid used to mark it read, the link to open, and
     * the statId passed with the OpenLink action.
     */
    data class NotificationInfo(val id: Int, val uuid: String?, val link: String, val statId: Int?)

    /**
     * Result of one updateMenu pass: the lists to publish, the union used for availableMenuList,
     * the new selection if any, and its merged arguments.
     */
    data class UpdateMenuContainer(
        val menuList: List<MenuItemContainer>,
        val navList: List<MenuItemContainer>,
        val unionList: List<ApplicationMenuInterface>,
        val selectedMenu: ApplicationMenuItemBase?,
        val argumentsUpdated: Bundle,
    )

    /**
     * Reads the activity's intent only on the first create. The activity reference is then
     * dropped, so a later call builds a view model with no pending values.
     */
    @SuppressLint("StaticFieldLeak")
    class ViewModelFactory(_activity: MainActivity)
        : ViewModelProvider.Factory {

        private var activity: MainActivity? = _activity

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "activity intent action: ${activity?.intent?.action}")
            var notificationId: Int? = null
            var meetingFromNotification: Long? = null
            var meetingIdRatingFromNotification: Long? = null
            var chatMessageFromNotification: Long? = null
            var personFromNotification: AccountEntity? = null
            var menuToSelect: ApplicationMenuItemBase? = null
            var menuTypeToSelect: ApplicationMenuType? = null
            var linkToOpen: NotificationInfo? = null

            // Notification extras are read only for the NOTIFICATION action. The link action also
            // sets the notification id; any other action leaves it at -1.
            activity?.intent?.let {
                when (it.action) {
                    "NOTIFICATION" -> {
                        meetingFromNotification = it.getLongOptional(MainActivity.NOTIFICATION_MEETING_MAIN_ACTIVITY)
                        meetingIdRatingFromNotification = it.getLongOptional(MainActivity.NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY)
                        chatMessageFromNotification = it.getLongOptional(MainActivity.NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY)
                        personFromNotification = it.getParcelableExtra<AccountEntity>(MainActivity.NOTIFICATION_PERSON_MAIN_ACTIVITY)
                        notificationId = it.getIntExtra(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY, -1)
                    }
                    "action.menu.select" -> {
                        @Suppress("DEPRECATION")
                        menuToSelect = it.getParcelableExtra<ApplicationMenuItemBase>(MainActivity.ARG_MENU)
                    }
                    "open menu type from NOTIFICATION" -> {
                        menuTypeToSelect = (it.getSerializableExtra(MainActivity.ARG_NOTIFICATION_OPEN_MENU_TYPE) as? ApplicationMenuType).also {
                            Log.d(TAG, "ViewModelFactory: menuTypeToSelect: $it")
                        }
                    }
                    "action.open.link.NOTIFICATION" -> {
                        it.getStringExtra("link to open")?.let { link ->
                            val id = it.getIntOptional(MainActivity.NOTIFICATION_ID_MAIN_ACTIVITY) ?: 0
                            notificationId = id
                            linkToOpen = NotificationInfo(
                                id,
                                it.getStringExtra(MainActivity.NOTIFICATION_UUID),
                                link,
                                it.getIntOptional("link.stat.id")
                            ).also {
                                Log.d(TAG, "ViewModelFactory: link to open: $it")
                            }
                        }
                    }
                    else -> { }
                }
            }

            activity = null

            // launchInit starts as soon as the view model is built.
            MainViewModel(
                notificationId = notificationId ?: -1,
                meetingFromNotification = meetingFromNotification,
                meetingIdRatingFromNotification = meetingIdRatingFromNotification,
                chatMessageFromNotification = chatMessageFromNotification,
                personFromNotification = personFromNotification,
                paramMenuToSelect = menuToSelect,
                paramMenuTypeToSelect = menuTypeToSelect,
                paramLinkToOpen = linkToOpen
            ).apply { launchInit() }.let {
                // Only a requested class assignable from MainViewModel receives the instance; any
                // other class gets IllegalArgumentException.
                if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return it as T
                }
            }

            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
