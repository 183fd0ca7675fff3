/*
 * Signs in through SignedIn, opens the drawer's social media entry and checks that the list shows
 * the three posts from the server in a fixed order. Each row is read as its views' texts joined by
 * spaces, with the network name first.
 */
package com.teldelor.demo.social

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.rows
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialFeedTest {
    private val program = SignedIn()

    @After
    fun tearDown() = program.server.shutdown()

    @Test
    fun menuShowsTheNetworksPostsNewestFirst() {
        val main = program.start()
        SignedIn.openMenu(main, "Social media")
        // Waiting for exactly three rows keeps the assertion from reading a list that is still
        // filling. rows reads only the list's attached child views.
        waitFor("the posts") { rows(main.findViewById<RecyclerView?>(R.id.socialList)).size == 3 }
        assertEquals(
            listOf(
                "twitter · @harbourfair Keynote tomorrow: Ports that think.",
                "facebook · Harbour Tech Fair Hall A opens at nine: robots at every corner.",
                "youtube · Harbour Tech Fair Teaser: the fair in 60 seconds",
            ),
            rows(main.findViewById(R.id.socialList))
        )
    }
}
