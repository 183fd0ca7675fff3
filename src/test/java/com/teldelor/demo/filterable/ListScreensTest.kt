/*
 * Robolectric tests of the list screens against a stub event server. They cover exhibitors with
 * search, sort, filters, banner and starring, products, a brand opened from a notification link,
 * and a briefcase document with download and PDF preview. Each test signs in, waits on screen
 * text, and builds any activity the app starts from the intent Robolectric recorded. Stars are
 * checked both in the local Room database and in the server's sync answer, fetched over HTTP from
 * the stub.
 */
package com.teldelor.demo.filterable

import android.app.Activity
import android.app.DownloadManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.brand.BrandProfileActivity
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.content.pdf.PdfPreviewDialogFragment
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.filterable.filterselection.FilterPresentActivity
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.products.ProductProfileActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.openMenu
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.stubs.server.EventServer
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    /**
     * A new server per test instance, stopped in tearDown.
     */
    private val server = EventServer()

    @Before
    fun setUp() {
        // Called before every test with this instance's server.
        SignedIn.freshStart(server)
    }

    @After
    fun tearDown() {
        // the signed-in event and user stay in ApiRequest's interceptors: clear them for the tests after this one
        ApiRequest.updateEventInterceptor(null)
        ApiRequest.updateUserInterceptor(null)
        server.shutdown()
    }

    /**
     * Flattens the text of each TextView under the view in child order; hidden views count too,
     * unlike a check on what is shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun exhibitorsAreListedSearchedAndOpened() {
        // The main screen after signIn() lists the exhibitors, which the checks below rely on.
        val main = signIn()
        val list = main.findViewById<RecyclerView>(R.id.contentListView)
        waitFor("the exhibitors") { texts(list).containsAll(listOf("Nordwind Robotics", "Kelp Sensors", "Lighthouse Software")) }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ExhibitorsListFragment>().single()
        // Lower-case search text still finds the exhibitor, so the matching ignores case.
        fragment.viewModel.updateSearchText("kelp")
        // Exactly one row is left, and it is the searched one.
        waitFor("the search result") { list.childCount == 1 && "Kelp Sensors" in texts(list) }
        list.getChildAt(0).findViewById<View>(R.id.wrapper).performClick()
        // The tap only records the profile intent; its class is checked without building the
        // activity.
        assertEquals(ExhibitorProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun sponsorsBannerUnderTheExhibitorsOpensItsPage() {
        val main = signIn()
        // Looked up again on each call, since the list fragment and its banner child may not exist
        // yet; singleOrNull gives null until exactly one is there.
        val banner = {
            main.supportFragmentManager.fragments.filterIsInstance<ExhibitorsListFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<BannerFragment>()?.singleOrNull()?.view?.findViewById<View>(R.id.bannerImage)
        }
        waitFor("the banner") { banner()?.isShown == true }
        banner()!!.performClick()
        // The banner opens its page as an intent whose data is the sponsor's link.
        assertEquals(Uri.parse("https://portbank.example.org"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun productIsOpenedFromTheListStarredAndLeadsToItsExhibitor() {
        val main = signIn()
        openMenu(main, "Products")
        // The nullable lookup lets the wait run before the products list has replaced the first
        // screen.
        waitFor("the products") { main.findViewById<RecyclerView?>(R.id.contentListView)?.let { texts(it).contains("Tide Probe") } == true }
        val list = main.findViewById<RecyclerView>(R.id.contentListView)
        assertEquals(4, list.childCount)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Tide Probe" in texts(it) }.findViewById<View>(R.id.wrapper).performClick()
        val profile = Robolectric.buildActivity(ProductProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val menu = profile.findViewById<Toolbar>(R.id.toolbar).menu
        // Finds a toolbar item by title; the list is rebuilt on every call because the menu
        // changes once data loads and again on starring.
        val item = { title: String -> (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title == title } }
        waitFor("the product and its exhibitor") { item("Kelp Sensors") != null }
        assertEquals("Tide Probe", profile.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Salinity and temperature probe.", profile.findViewById<TextView>(R.id.description).text.toString())
        // The item titled with the empty star (U+2606) stars the product; afterwards a filled star
        // (U+2605) takes its place.
        menu.performIdentifierAction(item("\u2606")!!.itemId, 0)
        waitFor("the star") { item("\u2605") != null }
        // The star is stored locally in user_product under the product's id, 603.
        AppDelegate.getInstance().dbRoom.query("SELECT id FROM user_product WHERE id = ?", arrayOf(603)).use { assertEquals(1, it.count) }
        // Asks the stub server's sync for user 101 and its token from the start (since=0). The
        // regex needs id 603 inside the user_product array, before its closing bracket.
        val synced = URL("${server.apiUrl}sync/user?id=101&token=tok-anna-101&since=0").readText()
        assertTrue(synced, Regex("\"user_product\":\\[[^\\]]*\"id\":603").containsMatchIn(synced))
        menu.performIdentifierAction(item("Kelp Sensors")!!.itemId, 0)
        val exhibitor = shadowOf(profile).nextStartedActivity
        assertEquals(ExhibitorProfileActivity::class.java.name, exhibitor.component?.className)
        // The exhibitor item hands the exhibitor over as a parcelable Account extra.
        assertEquals("Kelp Sensors", exhibitor.getParcelableExtra<Account>(ExhibitorProfileActivity.TAG_EXHIBITOR)?.title)
    }

    /**
     * Takes each row's first text as its title; a row without any TextView would throw.
     */
    private fun rowTitles(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    @Test
    fun exhibitorsAreSortedAndFiltered() {
        val main = signIn()
        val list = main.findViewById<RecyclerView>(R.id.contentListView)
        // Three exhibitors before any filter.
        waitFor("the exhibitors") { list.childCount == 3 }
        // Placeholders are on by default, so each row's image shows one.
        waitFor("the rows' placeholders") { (0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.image).drawable != null } }
        val first = rowTitles(list)
        shadowOf(main).clickMenuItem(FilterableListFragment.MENU_SORT_ID)
        // The sort item flips the current order, e.g. A, B, C becomes C, B, A.
        waitFor("the other order") { rowTitles(list) == first.reversed() }

        /** Opens the filter picker, taps each title (its section opened when hidden, then folded) and confirms. */
        fun filter(vararg picks: Pair<String, String>) {
            shadowOf(main).clickMenuItem(FilterableListFragment.MENU_FILTER_ID)
            // The picker is started for a result, and its intent is kept so the answer can be
            // handed back.
            val request = shadowOf(main).nextStartedActivityForResult.intent
            val picker = Robolectric.buildActivity(FilterPresentActivity::class.java, request).setup().get()
            val filters = picker.findViewById<RecyclerView>(R.id.listView)
            // Rows are found by text on each call, as sections unfold and fold.
            val row = { title: String -> (0 until filters.childCount).map { filters.getChildAt(it) }.firstOrNull { title in texts(it) } }
            val check = { title: String -> row(title)!!.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked }
            for ((section, title) in picks) {
                waitFor(section) { row(section) != null }
                // A title that is not on screen lies in a folded section, so the section row is
                // tapped first.
                if (row(title) == null) row(section)!!.performClick()
                waitFor(title) { row(title) != null }
                // The tap toggles the box, so the wait is for any change from the state read
                // before it.
                val checked = check(title)
                row(title)!!.performClick()
                waitFor("the check of $title") { check(title) != checked }
                // The section row takes one tap per 600 ms (single-click listener), as a person's next tap comes later.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
                row(section)!!.performClick()
                // Folding hides the title again; the next pick starts only once that has happened.
                waitFor("$section folded") { row(title) == null }
            }
            picker.findViewById<View>(R.id.confirmIcon).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
            // The picker was built apart from main, so its OK result is passed to main by hand
            // with the same request.
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        }
        filter("By countries" to "Norway")
        // Only one exhibitor is from the picked country.
        waitFor("the filtered list") { rowTitles(list) == listOf("Kelp Sensors") }
        // Hall B and the category Start-up share id 2 in their own sections: ticking the hall
        // leaves the category unticked, so adding Hall A lists the exhibitors of both halls.
        filter("By countries" to "Norway", "By halls" to "Hall B")
        waitFor("the hall's exhibitor") { rowTitles(list) == listOf("Lighthouse Software") }
        filter("By halls" to "Hall A")
        waitFor("both halls' exhibitors") { rowTitles(list).size == 3 }
    }

    @Test
    fun exhibitorIsStarredStoredAndSent() {
        val main = signIn()
        val list = main.findViewById<RecyclerView>(R.id.contentListView)
        waitFor("the exhibitors") { "Kelp Sensors" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Kelp Sensors" in texts(it) }.findViewById<View>(R.id.wrapper).performClick()
        val profile = Robolectric.buildActivity(ExhibitorProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The profile loads its exhibitor after creation, so the title is awaited before the star
        // state is read.
        waitFor("the profile") { profile.binding.exhibitorTitle.text == "Kelp Sensors" }
        assertFalse(profile.binding.starButtonGroup.isActivated)
        profile.binding.starButton.performClick()
        // After the tap, the button group shows the activated, starred state.
        waitFor("the star") { profile.binding.starButtonGroup.isActivated }
        // The star is stored locally in user_connection under the exhibitor's id, 106.
        AppDelegate.getInstance().dbRoom.query("SELECT id FROM user_connection WHERE id = ?", arrayOf(106)).use { assertEquals(1, it.count) }
        val synced = URL("${server.apiUrl}sync/user?id=101&token=tok-anna-101&since=0").readText()
        // The server's sync answer for user 101 has id 106 in its user_connection array.
        assertTrue(synced, Regex("\"user_connection\":\\[[^\\]]*\"id\":106").containsMatchIn(synced))
    }

    @Test
    fun brandOpensFromALinkWithItsExhibitors() {
        val main = signIn()
        // The intent carries a brand page link; a second MainActivity is built from it, as a
        // tapped notification would be.
        val push = MainActivity.intentForNotificationLink(main, 7, null, "https://fair.example.org/brand/show/1", null)
        val linked = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it before
        // nextStartedActivity takes it below.
        waitFor("the brand page") { shadowOf(linked).peekNextStartedActivity()?.component?.className == BrandProfileActivity::class.java.name }
        val brand = Robolectric.buildActivity(BrandProfileActivity::class.java, shadowOf(linked).nextStartedActivity).setup().get()
        waitFor("the brand's exhibitors") {
            // The brand's exhibitors, in exactly this order.
            brand.findViewById<RecyclerView?>(R.id.contentListView)?.let { rowTitles(it) } == listOf("Lighthouse Software", "Nordwind Robotics")
        }
    }

    /**
     * For this test only, PdfRenderer and its pages are replaced by ShadowPdfRenderer and its page
     * shadow.
     */
    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    fun contentIsDownloadedAndItsPdfPreviewed() {
        val main = signIn()
        openMenu(main, "Briefcase")
        val list = { main.findViewById<RecyclerView?>(R.id.contentListView) }
        val titles = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView?>(R.id.title)?.text.toString() } } }
        waitFor("the briefcase's documents") { titles() == listOf("Fair guide") }
        val guide = { list()!!.getChildAt(0).findViewById<View>(R.id.title) }
        // The first tap on a document that is not yet stored starts a download through
        // DownloadManager.
        guide().performClick()
        val manager = main.getSystemService(DownloadManager::class.java)
        val downloads = shadowOf(manager)
        val content = { (list()!!.adapter as ContentsListFragment.ContentsAdapter).getItemsHolder().current.single().item.content }
        // The download id has to be kept on the content item before the download can be completed
        // below.
        waitFor("the download's id kept") { downloads.requestCount == 1 && content().downloadId != null }
        // the device's download service: fetches the file from the stand-in and stores it where asked
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(downloads.getRequest(id))
        // Writes the file served at the request's address to the requested destination, creating
        // its folders.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // Runs main-looper work due within a second, so the app can see the finished download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With the file present, a second tap opens the PDF preview dialog in the contents
        // fragment's child manager.
        guide().performClick()
        val contents = main.supportFragmentManager.fragments.filterIsInstance<ContentsListFragment>().single()
        waitFor("the preview") { contents.childFragmentManager.findFragmentByTag(PdfPreviewDialogFragment.TAG)?.view != null }
        val preview = contents.childFragmentManager.findFragmentByTag(PdfPreviewDialogFragment.TAG)!!.view as ViewGroup
        // The preview's last child is an ImageView; a drawable there means the first page has been
        // rendered.
        waitFor("the first page") { (preview.getChildAt(preview.childCount - 1) as ImageView).drawable != null }
        // Still one request: the second tap reused the downloaded file instead of fetching it
        // again.
        assertEquals(1, downloads.requestCount)
    }
}
