package com.teldelor.demo.fragments

import android.webkit.WebView
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomPageTest {
    private val program = SignedIn()

    @After
    fun tearDown() = program.server.shutdown()

    @Test
    fun customPageShowsItsContent() {
        val main = program.start()
        SignedIn.openMenu(main, "Highlights")
        val pager = main.supportFragmentManager.fragments.filterIsInstance<BasePagerFragment>().first()
        waitFor("the page") { pager.childFragmentManager.fragments.any { it is FullInfoPageFragment && it.view != null } }
        val page = pager.childFragmentManager.fragments.first { it is FullInfoPageFragment }.view as WebView
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Find robots in"))
    }
}
