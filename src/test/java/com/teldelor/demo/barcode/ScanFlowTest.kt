/*
 * Robolectric tests of the contact-scanning flow against a stub event server. Each test signs a
 * user in, opens the scans list from the menu and drives the scanner activity by handing it
 * Barcode objects directly. Activities the app starts are taken from the Robolectric shadows and
 * built by hand; the scannerRequest field carries the scanner's launch intent from scanner() to
 * the test that must return its result. Checks read visible text, toasts, the Room database and
 * requests the server saw, and each asynchronous step is awaited with waitFor.
 */
package com.teldelor.demo.barcode

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.vision.barcode.Barcode
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeCaptureActivity
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.barcode.editcontact.LeadCaptureEditFragment
import com.teldelor.demo.dialogs.SelectCategoryDialog
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.openMenu
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.demo.session.SignedIn.Companion.withPassword
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.stubs.server.EventServer
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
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

    /**
     * JUnit makes a new instance per test, so each test gets its own server, shut down in
     * tearDown.
     */
    private val server = EventServer()

    /** A badge QR of someone not in the participants list: id, barcode, gender, names, position, company, country, city, e-mail, phone, web. */
    private val doraBadge = "110,900110,,Dora,Lind,Fleet manager,Fjord Freight,Norway,Bergen,dora@example.org,,"

    @Before
    fun setUp() {
        // Called before every test with this instance's server.
        SignedIn.freshStart(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /** The next activity of [type] that [from] started (the others it started passed over). */
    private fun started(from: Activity, type: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitFor("the ${type.simpleName}") {
            // nextStartedActivity pops one intent per call and gives null when none is left, so
            // the sequence drains the queue up to the first match; intents of other types are
            // consumed on the way.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        // The block sets intent before returning true, so it is non-null once the wait has passed.
        return intent!!
    }

    private fun texts(activity: Activity): String = texts(activity.window.decorView)

    /**
     * Joins the text of each shown TextView with "|". Hidden and non-text views give empty
     * strings, so contains checks see only what is on screen; EditText is a TextView, so typed
     * text counts too.
     */
    private fun texts(view: android.view.View?): String = when {
        view == null || !view.isShown -> ""
        view is android.view.ViewGroup -> (0 until view.childCount).joinToString("|") { texts(view.getChildAt(it)) }
        view is TextView -> view.text.toString()
        else -> ""
    }

    /** Signs [login] in from the launch screen and opens the menu's "My contacts", the scans list. */
    private fun scansList(login: String, password: String): MainActivity {
        val main = signIn(signIn = withPassword(login, password))
        openMenu(main, "My contacts")
        // Opening the menu entry does not finish at once, so the fragment is awaited before
        // callers look up its views.
        waitFor("the scans list") { main.supportFragmentManager.findFragmentById(R.id.container) is ScannedListFragment }
        return main
    }

    /** The scanner as the list's "Scan badge" button opens it. */
    private fun scanner(main: MainActivity): BarcodeCaptureActivity {
        // The scan button is taken as the first child of the list's button wrapper, so a change in
        // that order breaks this lookup.
        val button = (main.findViewById<android.view.ViewGroup>(R.id.additionalButtonWrap)).getChildAt(0)
        button.performClick()
        waitFor("the scanner") {
            // The scanner is started for a result, so it shows up among the for-result intents;
            // the match is kept in scannerRequest so its answer can be delivered later.
            scannerRequest = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == BarcodeCaptureActivity::class.java.name }
            scannerRequest != null
        }
        // Robolectric only records started activities, so the scanner is built from the captured
        // intent.
        return Robolectric.buildActivity(BarcodeCaptureActivity::class.java, scannerRequest).setup().get()
    }

    /** The intent the scans list opened the scanner with, for its answer. */
    private var scannerRequest: Intent? = null

    /**
     * Counts scan_store rows that have a scan_id, through Room's SQLite helper. The tests read a
     * non-null scan_id as a scan the server has taken.
     */
    private fun scanRows(): Int = AppDelegate.getInstance().dbRoom.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM scan_store WHERE scan_id IS NOT NULL").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun scannedBadgeIsStoredSentAndListed() {
        val main = scansList("anna@example.org", "anna-pass")
        val scanner = scanner(main)
        // The scanner gets the decoded barcode directly; its raw value is the badge text of a
        // person who is not among the participants.
        scanner.onBarcode(Barcode(doraBadge, null))
        waitFor("the scanned person") {
            // The scanned-person dialog is found by its tag and its own window is searched,
            // because a dialog's views are not under the activity's decor view.
            texts((scanner.supportFragmentManager.findFragmentByTag(ScannedPersonDialog.TAG) as? ScannedPersonDialog)?.dialog?.window?.decorView).contains("Dora Lind")
        }
        waitFor("the scan sent") { scanRows() == 1 }
        waitFor("the scan listed") { texts(main).contains("Dora Lind") }
        // Rebuilds the options menu so that the shadow's optionsMenu holds the search item.
        main.invalidateOptionsMenu()
        val search = shadowOf(main).optionsMenu.findItem(R.id.searchMenuItem).actionView as SearchView
        // A query matching nothing of the badge's person hides the row; part of the badge's
        // company name brings it back, so the search covers the company field.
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
        // An unreadable code is reported with the wrong_qr_code toast.
        assertEquals(scanner.getString(R.string.wrong_qr_code), ShadowToast.getTextOfLatestToast())
        // Clears the last toast, so the next wait cannot pass on the first error's toast.
        ShadowToast.reset()
        // replaceFirst hits the leading id and turns "110,900110,..." into "x,900110,...": a badge
        // whose fields are all in place but whose id is not a number, which must also be refused.
        scanner.onBarcode(Barcode(doraBadge.replaceFirst("110", "x"), null))
        waitFor("the error for a badge whose id is no number") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(scanner.getString(R.string.wrong_qr_code), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leadOfAPersonNotStoredIsFetchedFromTheServer() {
        scansList("ben@example.org", "ben-pass")
        // The scan row is built by hand with account -1 and only a barcode, so the form has no
        // stored person and must ask the server.
        val scan = ScanEntity(1001, place = 1, user = 102, token = "tok-ben-102", time = ZonedDateTime.now(), account = -1, barcode = "900110", file = null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditContactActivity::class.java)
            .putExtra(EditContactActivity.SCAN_OBJECT, ScanAccountDbModel(scan, Account.fromExternalCode("900110"), listOf()))
            .putExtra(EditContactActivity.argLeadCaptureExhibitorId, 501L)
        val contact = Robolectric.buildActivity(EditContactActivity::class.java, intent).setup().get()
        // The form's lookup goes to account/barcode with the scan's barcode as a query parameter;
        // takeRequest fetches that request from the stub server.
        assertEquals("900110", server.takeRequest("account/barcode")?.requestUrl?.queryParameter("barcode"))
        // The title shows the name the server returned for barcode 900110, the same person as on
        // the badge.
        waitFor("the person") { contact.findViewById<TextView>(R.id.toolbar_person_title).text == "Dora Lind" }
    }

    @Test
    fun leadIsEditedAndShownInThePreview() {
        val main = scansList("ben@example.org", "ben-pass")
        val scanner = scanner(main)
        scanner.onBarcode(Barcode(doraBadge, null))
        // After the scan, the scanner itself starts the edit form, which is built from the intent
        // it recorded.
        val form = Robolectric.buildActivity(EditContactActivity::class.java, started(scanner, EditContactActivity::class.java)).setup().get()
        val lead = { form.supportFragmentManager.findFragmentById(R.id.fragment_lead_container) }
        val products = { lead()?.view?.findViewById<RecyclerView>(R.id.productsList) }
        // Waits for the lead fragment and both of its product rows before anything is tapped.
        waitFor("the products to pick") { lead() is LeadCaptureEditFragment && products()?.childCount == 2 }
        val edit = lead() as LeadCaptureEditFragment
        edit.binding.category.performClick()
        waitFor("the categories") { edit.childFragmentManager.fragments.any { it is SelectCategoryDialog } }
        // The category picker is an AlertDialog in the fragment's child manager; the item at
        // position 1 is the category asserted on the preview at the end.
        val categories = edit.childFragmentManager.fragments.filterIsInstance<SelectCategoryDialog>().single().dialog as AlertDialog
        categories.listView.performItemClick(null, 1, 1)
        (0 until products()!!.childCount).map { products()!!.getChildAt(it) as CheckedTextView }.first { it.text == "Shelf Scout" }.performClick()
        // Tapping the fourth star should give four of five, as the final star check expects.
        edit.binding.starIcon4.performClick()
        edit.binding.tietNote.setText("Call back in May")
        form.findViewById<android.view.View>(R.id.save_button).performClick()
        // Saving closes the form; sending happens after it and is awaited through the database.
        waitFor("the form closed") { form.isFinishing }
        waitFor("the lead sent") { scanRows() == 1 }

        // the row hands its scan to the screen: tapped once it holds the sent lead (else it opens the edit form again)
        val listed = { (main.findViewById<RecyclerView>(R.id.contentListView).adapter as ScannedListAdapter).getItemsHolder().current.firstOrNull()?.item?.scan }
        waitFor("the lead listed") { texts(main).contains("Dora Lind") && listed()?.scanId != null }
        // The first row, now holding the sent lead, opens the preview through the same activity
        // class as the edit form.
        main.findViewById<RecyclerView>(R.id.contentListView).getChildAt(0).performClick()
        val preview = Robolectric.buildActivity(EditContactActivity::class.java, started(main, EditContactActivity::class.java)).setup().get()
        waitFor("the preview") { texts(preview).contains("Call back in May") && texts(preview).contains("Shelf Scout") }
        assertEquals("Potential partner", preview.findViewById<TextView>(R.id.categoryText).text)
        // Stars one to four are activated and the fifth is not, matching the tap on the fourth
        // star.
        assertEquals(listOf(true, true, true, true, false), listOf(R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05).map { preview.findViewById<android.view.View>(it).isActivated })
    }

    @Test
    fun scannedQrLinkOpensTheExhibitor() {
        val main = scansList("anna@example.org", "anna-pass")
        val scanner = scanner(main)
        // An exhibitor link as QR code; the scanner answers with a result and finishes.
        scanner.onBarcode(Barcode("https://fair.example.org/qr?event_id=1001&type=exhibitor&id=501", null))
        waitFor("the scanner's answer") { scanner.isFinishing }
        // Robolectric does not pass results between hand-built activities, so the scanner's result
        // code and intent are handed to main with the stored request.
        shadowOf(main).receiveResult(scannerRequest, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val profile = Robolectric.buildActivity(ExhibitorProfileActivity::class.java, started(main, ExhibitorProfileActivity::class.java)).setup().get()
        // The profile reached from the link shows exhibitor 501's title.
        waitFor("the exhibitor") { texts(profile).contains("Nordwind Robotics") }
    }

    @Test
    fun exportOfScansIsConfirmed() {
        val main = scansList("ben@example.org", "ben-pass")
        val list = main.supportFragmentManager.findFragmentById(R.id.container) as ScannedListFragment
        // Calls the fragment's handler with a fake item of id Menu.FIRST + 2; the awaited text is
        // export_scans_message, the prompt to confirm.
        list.onOptionsItemSelected(RoboMenuItem(Menu.FIRST + 2))
        waitFor("the message") { texts(main).contains(main.getString(R.string.export_scans_message)) }
    }
}
