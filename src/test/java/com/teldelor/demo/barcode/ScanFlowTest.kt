package com.teldelor.demo.barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.vision.barcode.Barcode
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.barcode.capture.BarcodeCaptureActivity
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.stubs.server.EventServer
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanFlowTest {

    private val server = EventServer()

    @Before
    fun setUp() {
        AppDelegate::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
        server.start()
        shadowOf(ApplicationProvider.getApplicationContext<EPApplication>())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppDelegate.getInstance().commonSettings.apiUrl = server.apiUrl
        ApiRequest.configure(server.apiUrl, null, null)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    private fun texts(activity: Activity): String = texts(activity.window.decorView)

    private fun texts(view: android.view.View?): String = when {
        view == null || !view.isShown -> ""
        view is android.view.ViewGroup -> (0 until view.childCount).joinToString("|") { texts(view.getChildAt(it)) }
        view is TextView -> view.text.toString()
        else -> ""
    }

    /** Signs [login] in from the launch screen and opens the menu's "My contacts", the scans list. */
    private fun scansList(login: String, password: String): MainActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val events = launch.findViewById<RecyclerView?>(R.id.eventsList)
        waitFor("the events") { launch.findViewById<RecyclerView?>(R.id.eventsList)?.childCount ?: 0 > 0 }
        val list = launch.findViewById<RecyclerView>(R.id.eventsList)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.eventTitle)?.text == "Harbour Tech Fair 2027" }.performClick()
        waitFor("the sign-in screen") { launch.findViewById<EditText?>(R.id.loginUserEditText)?.isShown == true }
        launch.findViewById<EditText>(R.id.loginUserEditText).setText(login)
        launch.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        launch.findViewById<Button>(R.id.loginButton).performClick()
        waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        val drawer = main.findViewById<RecyclerView>(R.id.drawerList)
        waitFor("the menu") { (0 until drawer.childCount).any { drawer.getChildAt(it).findViewById<TextView?>(R.id.menuTitle)?.text == "My contacts" } }
        (0 until drawer.childCount).map { drawer.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.menuTitle)?.text == "My contacts" }.performClick()
        waitFor("the scans list") { main.supportFragmentManager.findFragmentById(R.id.container) is ScannedListFragment }
        return main
    }

    /** The scanner as the list's "Scan badge" button opens it. */
    private fun scanner(main: MainActivity): BarcodeCaptureActivity {
        val button = (main.findViewById<android.view.ViewGroup>(R.id.additionalButtonWrap)).getChildAt(0)
        button.performClick()
        waitFor("the scanner") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).peekNextStartedActivityForResult().intent
        return Robolectric.buildActivity(BarcodeCaptureActivity::class.java, started).setup().get()
    }

    private fun scanRows(): Int = AppDelegate.getInstance().dbRoom.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM scan_store WHERE scan_id IS NOT NULL").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun scannedBadgeIsStoredSentAndListed() {
        val main = scansList("anna@example.org", "anna-pass")
        val scanner = scanner(main)
        // a badge QR of someone not in the participants list: id, barcode, gender, names, position, company, country, city, e-mail, phone, web
        scanner.onBarcode(Barcode("110,900110,,Dora,Lind,Fleet manager,Fjord Freight,Norway,Bergen,dora@example.org,,", null))
        waitFor("the scanned person") {
            texts((scanner.supportFragmentManager.findFragmentByTag(ScannedPersonDialog.TAG) as? ScannedPersonDialog)?.dialog?.window?.decorView).contains("Dora Lind")
        }
        waitFor("the scan sent") { scanRows() == 1 }
        waitFor("the scan listed") { texts(main).contains("Dora Lind") }
        main.invalidateOptionsMenu()
        val search = shadowOf(main).optionsMenu.findItem(R.id.searchMenuItem).actionView as SearchView
        search.setQuery("Nordwind", false)
        waitFor("the search without her") { !texts(main).contains("Dora Lind") }
        search.setQuery("Fjord", false)
        waitFor("the search with her") { texts(main).contains("Dora Lind") }
    }

    @Test
    fun unknownCodeIsReported() {
        val scanner = scanner(scansList("anna@example.org", "anna-pass"))
        scanner.onBarcode(Barcode("no-such-badge", null))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(scanner.getString(R.string.wrong_qr_code), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leadOfAPersonNotStoredIsFetchedFromTheServer() {
        scansList("ben@example.org", "ben-pass")
        val scan = ScanEntity(1001, place = 1, user = 102, token = "tok-ben-102", time = ZonedDateTime.now(), account = -1, barcode = "900110", file = null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditContactActivity::class.java)
            .putExtra(EditContactActivity.SCAN_OBJECT, ScanAccountDbModel(scan, Account.fromExternalCode("900110"), listOf()))
            .putExtra(EditContactActivity.argLeadCaptureExhibitorId, 501L)
        val contact = Robolectric.buildActivity(EditContactActivity::class.java, intent).setup().get()
        waitFor("the person") { contact.findViewById<TextView>(R.id.toolbar_person_title).text == "Dora Lind" }
    }

    @Test
    fun exportOfScansIsConfirmed() {
        val main = scansList("ben@example.org", "ben-pass")
        val list = main.supportFragmentManager.findFragmentById(R.id.container) as ScannedListFragment
        list.onOptionsItemSelected(RoboMenuItem(Menu.FIRST + 2))
        waitFor("the message") { texts(main).contains(main.getString(R.string.export_scans_message)) }
    }
}
