/*
 * Signs in against a local EventServer, opens Participants, narrows the list with the toolbar
 * search to Eva Lind, taps her row and checks that the EditContactActivity it starts shows her
 * name, position and website.
 */
package com.teldelor.demo.participant.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.openMenu
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.stubs.server.EventServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonsListTest {

    private val server = EventServer()

    @Before
    fun setUp() {
        SignedIn.freshStart(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Person titles of the rows now laid out, skipping rows without one.
     */
    private fun RecyclerView.titles() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView?>(R.id.personTitle)?.text?.toString() }

    @Test
    fun participantsAreListedFilteredAndOpened() {
        val main = signIn()
        openMenu(main, "Participants")
        val list = { main.findViewById<RecyclerView?>(R.id.contentListView) }
        waitFor("the participants") { list()?.titles()?.contains("Eva Lind") == true }

        (shadowOf(main).optionsMenu.findItem(R.id.searchMenuItem).actionView as SearchView).setQuery("kelp", false)
        // Searching kelp must leave Eva Lind as the only row.
        waitFor("the search") { list()!!.titles() == listOf("Eva Lind") }

        list()!!.getChildAt(0).performClick()
        // The tap's intent is taken off the queue, checked to target EditContactActivity and used
        // to build it.
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(EditContactActivity::class.java.name, profile.component?.className)
        val person = Robolectric.buildActivity(EditContactActivity::class.java, profile).setup().get()
        waitFor("the profile") { person.findViewById<TextView>(R.id.toolbar_person_title).text == "Eva Lind" }
        // Reads the text view inside a field's container, giving null when the container is
        // missing or hidden, so a field kept off the screen never matches.
        val field = { id: Int -> person.findViewById<View?>(id)?.takeIf { it.isShown }?.findViewById<TextView>(R.id.text)?.text?.toString() }
        // The website is matched by containment, so any scheme around it passes.
        waitFor("her position and website") { field(R.id.position) == "Engineer" && field(R.id.web)?.contains("kelp.example.org/eva") == true }
    }
}
