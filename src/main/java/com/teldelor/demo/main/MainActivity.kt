/*
 * Hosts the event's screens under a toolbar with a navigation drawer and a bottom bar, both filled
 * from MainViewModel flows. Drawer rows, bottom-bar taps and the static openMenu all end in
 * viewModel.selectMenu. The view model answers through menuAction, and openScreen then logs out,
 * starts sign-in, or swaps the fragment in the container. New intents go to the view model through
 * updateIntent, and the companion builds the notification intents the view model reads.
 */
package com.teldelor.demo.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.ScannedListFragment
import com.teldelor.demo.barcode.badge.UserBadgeFragment
import com.teldelor.demo.buyer.BuyersListFragment
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.databinding.ActivityMainBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.floorplan.floorPlanStandard.FloorPlanStandardFragment
import com.teldelor.demo.floorplan.floorPlanVisiglobe.FloorPlanVisioglobeFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.fragments.BasePagerFragment
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.login.LoginActivity
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.matching.TinderSwipeFragment
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.menu.CustomBlockMenuItem
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.models.menu.SocialMenuItem
import com.teldelor.demo.notification.list.NotificationListFragment
import com.teldelor.demo.participant.UserProfileFragment
import com.teldelor.demo.participant.list.PersonsListFragment
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.recommendations.RecommendationsFragment
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.social.SocialFragment
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.libraries.utils.extension.openInIntent
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The event's main screen: the drawer and bottom bar of the event's menu, and the chosen screen. */
class MainActivity : BaseCheckAuthActivity() {

    private val viewModel: MainViewModel by viewModels { MainViewModel.ViewModelFactory(this) }
    private lateinit var binding: ActivityMainBinding
    private val drawerAdapter = DrawerAdapter()

    /**
     * The result is ignored; the launcher lets the Login menu start sign-in. It is a field because
     * result launchers must be registered before the activity is started.
     */
    private val loginLauncher = registerForActivityResult(LoginActivity.LoginContract()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // syncState draws the toggle icon to match whether the drawer is currently open.
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, 0, 0).also {
            binding.drawerLayout.addDrawerListener(it)
            it.syncState()
        }
        binding.drawerList.layoutManager = LinearLayoutManager(this)
        binding.drawerList.adapter = drawerAdapter
        // Each bottom-bar item's id is its menu item's id, as updateNavigationBar sets it.
        // Returning true shows the tapped item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            viewModel.navBarMenuItems.value.mapNotNull { it.menu as? ApplicationMenuItemBase }
                .firstOrNull { it.id == item.itemId }?.let { viewModel.selectMenu(it, null) }
            true
        }

        // launchWhenStarted runs this block once the activity first reaches STARTED. The three
        // collectors are its children in the lifecycle scope, so all of them end when the activity
        // is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.menuItems.onEach { drawerAdapter.submit(it) }.launchIn(this)
            viewModel.navBarMenuItems.onEach { updateNavigationBar(it) }.launchIn(this)
            viewModel.blockScreen.onEach { binding.blockProgressBar.setHidden(!it) }.launchIn(this)
        }
        // Every change of the shown screen in this activity goes through openScreen.
        viewModel.menuAction.observe(this) { event -> event?.infoOrNull?.let { openScreen(it) } }
        // Only OpenLink is handled here; an Account action does nothing in this activity.
        viewModel.actionFromNotification.observe(this) { event ->
            when (val action = event?.infoOrNull) {
                is ActionFromNotification.OpenLink -> Uri.parse(action.link).openInIntent(this)
                else -> {}
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current, so later reads see the newest notification rather
        // than the launching intent.
        setIntent(intent)
        viewModel.updateIntent(intent)
    }

    private fun updateNavigationBar(items: List<MenuItemContainer>) {
        val menu = binding.bottomNavigation.menu
        menu.clear()
        items.forEachIndexed { index, container ->
            val item = container.menu as? ApplicationMenuItemBase ?: return@forEachIndexed
            // Entries past maxItemCount are not added. The index also counts skipped non-menu
            // entries, so with a limit of 5, an entry at index 5 is dropped even if an earlier
            // entry was skipped.
            if (index < binding.bottomNavigation.maxItemCount) {
                menu.add(Menu.NONE, item.id, index, item.title).isChecked = container.isSelected
                // A badge of 0 or less removes the badge, so a count that drops to zero clears it.
                if (container.badge > 0) binding.bottomNavigation.getOrCreateBadge(item.id).number = container.badge
                else binding.bottomNavigation.removeBadge(item.id)
            }
        }
        // The bar is hidden when no item was added, including when the list is empty.
        binding.bottomNavigation.setHidden(menu.size() == 0)
    }

    private fun openScreen(action: MenuActionContainer) {
        // The drawer closes for every action, including Logout and Login.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (action.menu.menuType) {
            ApplicationMenuType.Logout -> {
                startActivity(Intent(this, LaunchActivity::class.java).apply {
                    putExtra(LaunchActivity.TAG_START_LOGIN, true)
                    // NEW_TASK with CLEAR_TASK removes every activity in the task before
                    // LaunchActivity starts, so back cannot return to the event.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            }
            ApplicationMenuType.Login -> loginLauncher.launch(Unit)
            else -> {
                // The title changes even when screenFor has no screen for the type and the
                // container keeps its old fragment.
                title = action.menu.title
                val fragment = screenFor(action.menu) ?: return
                // Arguments set by screenFor are kept and navData is added over them, so a key
                // present in both takes navData's value.
                fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(action.navData.bundle) }
                // commitAllowingStateLoss lets an action that arrives after the state was saved
                // still swap the screen without throwing.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, TAG_FRAGMENT)
                    .commitAllowingStateLoss()
            }
        }
    }

    /** The screen of a menu type; a type whose screen is not in the program yet opens nothing. */
    private fun screenFor(menu: ApplicationMenuItemBase): Fragment? = when (menu.menuType) {
        ApplicationMenuType.Exhibitors -> ExhibitorsListFragment()
        ApplicationMenuType.Visitors -> PersonsListFragment()
        ApplicationMenuType.FavoriteProducts, ApplicationMenuType.ExhibitorProducts -> ProductsListFragment()
        ApplicationMenuType.BriefCase -> ContentsListFragment()
        ApplicationMenuType.Messages -> WsChatListFragment()
        ApplicationMenuType.Schedule -> SchedulePagerFragment()
        ApplicationMenuType.Sessions -> com.teldelor.demo.session.SessionPagerFragment()
        ApplicationMenuType.Notifications -> NotificationListFragment()
        // FloorPlanVisioglobeFragment is chosen when the common settings list an entry for the
        // current event id. Otherwise FloorPlanMIFragment is used when a MapsIndoors key is set,
        // and FloorPlanStandardFragment in all other cases.
        ApplicationMenuType.FloorPlan -> when {
            AppDelegate.instance.commonSettings.floorPlan?.visioGlobe?.any { it.event == AppDelegate.instance.event?.id } == true -> FloorPlanVisioglobeFragment()
            AppDelegate.instance.mapsIndoorsKey != null -> FloorPlanMIFragment()
            else -> FloorPlanStandardFragment()
        }
        ApplicationMenuType.Connections -> ScannedListFragment()
        ApplicationMenuType.Profile -> UserProfileFragment()
        ApplicationMenuType.Badge -> UserBadgeFragment()
        ApplicationMenuType.Recommendations -> RecommendationsFragment()
        ApplicationMenuType.Matching -> TinderSwipeFragment()
        ApplicationMenuType.Buyers -> BuyersListFragment()
        ApplicationMenuType.CustomBlock -> BasePagerFragment().apply {
            arguments = bundleOf(
                BasePagerFragment.ArgPageId to menu.id,
                BasePagerFragment.ArgMenuTitle to menu.title,
            ).apply {
                // A menu that is not a CustomBlockMenuItem passes an empty list.
                putParcelableArrayList(BasePagerFragment.ARGUMENT, ArrayList((menu as? CustomBlockMenuItem)?.info.orEmpty()))
            }
        }
        // Likewise, a menu that is not a SocialMenuItem passes an empty list.
        ApplicationMenuType.Social -> SocialFragment().apply { arguments = Bundle().apply { putParcelableArrayList(SocialFragment.ARGUMENT, ArrayList((menu as? SocialMenuItem)?.info.orEmpty())) } }
        else -> null
    }

    private inner class DrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // A section is its title row followed by its items.
        private var rows: List<Any> = emptyList()

        fun submit(items: List<MenuItemContainer>) {
            // A Section becomes its title row plus one row per item, each selected if its id
            // matches the view model's selected menu. For example, a section with items 3 and 7,
            // while 7 is selected, gives [section, 3, 7 selected].
            rows = items.flatMap { container ->
                (container.menu as? Section)?.let { section ->
                    listOf<Any>(section) + section.items.orEmpty().map { item ->
                        MenuItemContainer(item, container.colorTime, item.id == viewModel.selectedMenuItem?.menu?.id)
                    }
                } ?: listOf(container)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        /**
         * The layout id doubles as the view type and is inflated directly.
         */
        override fun getItemViewType(position: Int) =
            if (rows[position] is Section) R.layout.drawer_header_item else R.layout.drawer_item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val row = rows[position]) {
                is Section -> view.findViewById<TextView>(R.id.sectionTitle).text = row.title
                is MenuItemContainer -> {
                    val item = row.menu as? ApplicationMenuItemBase
                    view.findViewById<TextView>(R.id.menuTitle).text = item?.title
                    // A badge of 0 or less sets null text, which leaves the badge view empty.
                    view.findViewById<TextView>(R.id.menuBadge).text = row.badge.takeIf { it > 0 }?.toString()
                    view.isSelected = row.isSelected
                    // A row without an ApplicationMenuItemBase shows no title and ignores taps.
                    view.setOnClickListener { item?.let { viewModel.selectMenu(it, null) } }
                }
            }
        }
    }

    companion object {
        private val TAG = MainActivity::class.java.simpleName
        /**
         * The one tag used for the fragment in the container; each replace reuses it.
         */
        private val TAG_FRAGMENT = "$TAG.fragment"

        val NOTIFICATION_MEETING_MAIN_ACTIVITY = "$TAG.notification.meeting"
        val NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY = "$TAG.notification.meeting.rating"
        val NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY = "$TAG.notification.chat.message"
        val NOTIFICATION_PERSON_MAIN_ACTIVITY = "$TAG.notification.person"
        val NOTIFICATION_ID_MAIN_ACTIVITY = "$TAG.notification.id"
        val NOTIFICATION_UUID = "$TAG.notification.uuid"
        val ARG_MENU = "$TAG.menu"
        val ARG_NOTIFICATION_OPEN_MENU_TYPE = "$TAG.notification.menu.type"

        /**
         * The link goes under "link to open", and the stat id under "link.stat.id" only when it is
         * 0 or more. CLEAR_TOP brings back a running MainActivity and closes the activities above
         * it.
         */
        fun intentForNotificationLink(context: Context, id: Int, uuid: String?, uri: String?, statId: Int?) =
            Intent(context, MainActivity::class.java).apply {
                action = "action.open.link.NOTIFICATION"
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, id)
                putExtra(NOTIFICATION_UUID, uuid)
                putExtra("link to open", uri)
                statId?.takeIf { it >= 0 }?.let { putExtra("link.stat.id", it) }
            }

        /**
         * Each of the four extras is added only when given, so a reader must treat an absent key
         * as no value.
         */
        fun intentFromNotification(context: Context, id: Int, meeting: Long?, meetingRating: Long?, person: AccountEntity?, chatMessage: Long?) =
            Intent(context, MainActivity::class.java).apply {
                action = "NOTIFICATION"
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, id)
                meeting?.let { putExtra(NOTIFICATION_MEETING_MAIN_ACTIVITY, it) }
                meetingRating?.let { putExtra(NOTIFICATION_MEETING_RATING_MAIN_ACTIVITY, it) }
                chatMessage?.let { putExtra(NOTIFICATION_CHATMESSAGE_MAIN_ACTIVITY, it) }
                person?.let { putExtra(NOTIFICATION_PERSON_MAIN_ACTIVITY, it) }
            }

        /**
         * Uses the same action string as the menuType branch of openMenu.
         */
        fun intentOpenMenuFromNotification(context: Context, id: Int, uuid: String?, type: ApplicationMenuType) =
            Intent(context, MainActivity::class.java).apply {
                action = "open menu type from NOTIFICATION"
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(NOTIFICATION_ID_MAIN_ACTIVITY, id)
                putExtra(NOTIFICATION_UUID, uuid)
                putExtra(ARG_NOTIFICATION_OPEN_MENU_TYPE, type)
            }

        /**
         * Opens [menu] (or the first menu of [menuType]) on the main screen with [extras] as its
         * screen's arguments; from another activity the main screen is brought back to the front.
         */
        fun openMenu(activity: Activity?, menu: ApplicationMenuItemBase?, menuType: ApplicationMenuType? = null, extras: Bundle? = null) {
            // A null activity opens nothing.
            activity ?: return
            // From MainActivity with a concrete menu, the view model selects it and no intent is
            // sent. With only a menuType, the intent still goes out and comes back to this
            // activity.
            if (activity is MainActivity && menu != null) {
                activity.viewModel.selectMenu(menu, extras)
                return
            }
            val intent = Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP delivers the intent to a running MainActivity through
                // onNewIntent instead of creating a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Extras are added before the menu keys, so an extras key equal to ARG_MENU or
                // ARG_NOTIFICATION_OPEN_MENU_TYPE is overwritten.
                extras?.let { putExtras(it) }
                // A menu takes precedence over menuType. With neither, the return inside apply
                // leaves openMenu and no activity is started.
                if (menu != null) {
                    action = "action.menu.select"
                    putExtra(ARG_MENU, menu)
                } else if (menuType != null) {
                    action = "open menu type from NOTIFICATION"
                    putExtra(ARG_NOTIFICATION_OPEN_MENU_TYPE, menuType)
                } else return
            }
            activity.startActivity(intent)
        }
    }
}
