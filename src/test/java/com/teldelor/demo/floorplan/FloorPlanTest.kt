/*
 * Drives the floor-plan screens end to end against the stub EventServer: sign in, open "Floor
 * plan" from the menu, and check which plan fragment the event gets. For the web plans, the
 * WebAppInterface registered as "Android" on the page's WebView is called directly in place of the
 * page's script. The MapsIndoors test seeds booth locations before sign-in and then works through
 * the bottom sheet: search, stand, route and navigation. Every step polls with waitFor, and each
 * activity that opens is built from the Intent the previous one started.
 */
package com.teldelor.demo.floorplan

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.floorplan.floorPlanStandard.FloorPlanStandardFragment
import com.teldelor.demo.floorplan.floorPlanVisiglobe.FloorPlanVisioglobeFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIViewModel
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanSelectStandFragment
import com.teldelor.demo.floorplan.mapsindoor.NavigationFragment
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorMIFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.openMenu
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.ui.WebAppInterface
import com.teldelor.stubs.server.EventServer
import com.mapsindoors.mapssdk.MPLocation
import com.mapsindoors.mapssdk.MapsIndoors
import com.mapsindoors.mapssdk.Point
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FloorPlanTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which tearDown
     * shuts down.
     */
    private val server = EventServer()

    @Before
    fun setUp() {
        SignedIn.freshStart(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A depth-first, pre-order search that includes the root itself and returns the first view of
     * the given type, or null.
     */
    private fun find(view: View, type: Class<out View>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun standardFloorPlanFromTheMenuOpensTheTappedHall() {
        val main = signIn()
        // The menu is opened only once the floor data is stored in shared preferences.
        waitFor("the floor data") { AppDelegate.instance.sharedPreferences.getString(FloorPlanInfoHelper.TAG_FLOOR_DATA, null) != null }
        openMenu(main, "Floor plan")
        waitFor("the floor plan") { main.supportFragmentManager.findFragmentById(R.id.container) is FloorPlanStandardFragment }
        // The WebView can exist before its "Android" interface is attached, so the wait is on the
        // interface.
        waitFor("the page") { find(main.window.decorView, WebView::class.java)?.let { shadowOf(it as WebView).getJavascriptInterface("Android") } != null }
        val page = find(main.window.decorView, WebView::class.java) as WebView
        (shadowOf(page).getJavascriptInterface("Android") as WebAppInterface).tapOnHall("hall_2")
        waitFor("the hall plan") { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that was peeked above.
        val hall = Robolectric.buildActivity(HallPlanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Re-read on every poll, because the switcher's current view changes when the title
        // changes.
        val title = { (hall.findViewById<TextSwitcher>(R.id.pageTitleSwitcher).currentView as TextView).text.toString() }
        waitFor("hall B") { title() == "Hall B" }
    }

    @Test
    fun exhibitorsStandOpensItsHallPlan() {
        val main = signIn()
        val profile = SignedIn.exhibitorProfile(main, "lighthouse-software")
        val stands = profile.findViewById<ViewGroup>(R.id.standsFlexBoxView)
        // Exactly one stand chip must be shown, with this hall and stand among its visible texts.
        waitFor("its stand") { stands.childCount == 1 && "Hall B B-010" in texts(stands) }
        stands.getChildAt(0).performClick()
        // The intent is read without waiting, right after the click.
        val hall = Robolectric.buildActivity(HallPlanActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitFor("hall B") { (hall.findViewById<TextSwitcher>(R.id.pageTitleSwitcher).currentView as TextView).text == "Hall B" }
    }

    @Test
    fun visioglobePlanOpensTheExhibitorOfTheTappedStand() {
        // This event signs in through the external events page, with a login-done URL carrying
        // user 301.
        val main = signIn("Coastal Design Week 2027") {
            SignedIn.signInOnTheEventsPage(it, Uri.parse("https://design.example.org/index/loginAppDone?user_id=301&access_token=tok-dora-301"))
        }
        openMenu(main, "Floor plan")
        waitFor("the Visioglobe plan") { main.supportFragmentManager.findFragmentById(R.id.container) is FloorPlanVisioglobeFragment }
        waitFor("the page") { find(main.window.decorView, WebView::class.java) != null }
        val page = find(main.window.decorView, WebView::class.java) as WebView
        val bridge = shadowOf(page).getJavascriptInterface("Android") as WebAppInterface
        // No script runs, so the page load is reported by hand. The app answers by loading a URL
        // that carries the stand data.
        bridge.pageLoaded()
        // The loaded URL must map stand D-2 to its exhibitor name.
        waitFor("the stands on the page") { shadowOf(page).lastLoadedUrl?.contains("\"D-2\":[\"Reef Lamps\"]") == true }
        bridge.tapOnPlace("D-2")
        waitFor("the exhibitor of D-2") {
            // The exhibitor travels as an Account parcelable under TAG_EXHIBITOR. The test expects
            // account id 352 for D-2.
            shadowOf(main).peekNextStartedActivity()?.getParcelableExtra<Account>(ExhibitorProfileActivity.TAG_EXHIBITOR)?.account?.id == 352L
        }
    }

    /**
     * Collects the texts of shown TextViews depth-first. isShown is false for a view or any of its
     * ancestors that is not visible, so hidden subtrees add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString())
        else -> emptyList()
    }

    /**
     * The two booths are matched later by name: F-1 should become the route's source and F-2 its
     * destination.
     */
    private val boothF1 = MPLocation("loc-f1", "F-1", "F-1", "ExhibitionBooth", 1, Point(53.5500, 9.9900, 1))
    private val boothF2 = MPLocation("loc-f2", "F-2", "F-2", "ExhibitionBooth", 1, Point(53.5502, 9.9906, 1))

    /** The forum's indoor map from the menu, on the venue the MapsIndoors stand-in is handed (its cloud's data). */
    private fun openIndoorMap(): Pair<MainActivity, FloorPlanMIFragment> {
        // Set before sign-in so the map has these locations when it loads.
        MapsIndoors.setLocations(listOf(boothF1, boothF2))
        val main = signIn("Green Energy Forum 2026")
        openMenu(main, "Floor plan")
        waitFor("the indoor map") { main.supportFragmentManager.findFragmentById(R.id.container) is FloorPlanMIFragment }
        val map = main.supportFragmentManager.findFragmentById(R.id.container) as FloorPlanMIFragment
        // The F-2 label carrying Tidal Works shows that exhibitor names have been joined to the
        // booths.
        waitFor("the booth labels") { map.mapControl?.getDisplayRule(boothF2)?.label?.contains("Tidal Works") == true }
        return main to map
    }

    /**
     * The fragment currently in the bottom-sheet container, or null when there is none.
     */
    private fun FloorPlanMIFragment.sheet() = childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment)

    /** Searches [company] from the map's search view and picks it: its stand is shown with its owners. */
    private fun showStandOf(main: MainActivity, map: FloorPlanMIFragment, company: String) {
        waitFor("the search item") { main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.searchMenuItem) != null }
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.searchMenuItem).actionView as SearchView
        // Expanding and then focusing the text field is what brings up the search sheet, which is
        // waited for next.
        search.isIconified = false
        search.findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        waitFor("the search sheet") { map.sheet() is SearchExhibitorMIFragment }
        // Looked up again on each call, because the sheet's view can be replaced.
        val results = { map.sheet()!!.requireView().let { find(it, RecyclerView::class.java) as RecyclerView } }
        // More than one row must be present before filtering, so the narrowing below is really
        // tested.
        waitFor("the exhibitors to search") { results().childCount > 1 }
        // Only the first four characters are typed, for example "SunL", and that prefix must leave
        // exactly one row.
        search.setQuery(company.take(4), false)
        waitFor("$company found") { results().childCount == 1 && texts(results().getChildAt(0)).contains(company) }
        results().getChildAt(0).performClick()
        waitFor("the stand sheet") { map.sheet() is FloorPlanSelectStandFragment }
        waitFor("$company on the stand sheet") { texts(map.sheet()!!.requireView()).any { it.contains(company) } }
    }

    @Test
    fun indoorMapRoutesBetweenTwoStands() {
        val (main, map) = openIndoorMap()
        showStandOf(main, map, "SunLeaf Panels")
        map.sheet()!!.requireView().findViewById<View>(R.id.route).performClick()
        // Reads the state fresh from the fragment-scoped view model. It is null unless the state
        // is Route.
        val route = { ViewModelProvider(map)[FloorPlanMIViewModel::class.java].state.value as? FloorPlanMIViewModel.State.Route }
        // The picked exhibitor's stand, F-1, becomes the source, and the route then waits for a
        // destination.
        waitFor("the route from F-1") { route()?.mode == FloorPlanMIViewModel.RouteMode.SelectDestinationPoint && route()?.source?.first?.name == "F-1" }
        // Picking F-2 on the map supplies the destination.
        map.mapControl!!.selectLocation(boothF2)
        waitFor("the route to F-2") { route()?.destination?.first?.name == "F-2" }
        map.requireView().findViewById<View>(R.id.btnStartRoute).performClick()
        waitFor("the route") { map.sheet() is NavigationFragment }
        // The finished route between the two booths is listed as exactly one leg.
        waitFor("its leg") { (map.sheet()!!.requireView().findViewById<RecyclerView>(R.id.legsList)).childCount == 1 }
    }
}
