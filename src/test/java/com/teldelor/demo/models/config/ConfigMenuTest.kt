/*
 * Parses an event whose menu mixes a titled group holding nested items with top-level entries, and
 * parses its toString output again as storage would. It then runs prepareMenu and checks that each
 * typed entry is exposed through its own property.
 */
package com.teldelor.demo.models.config

import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.models.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigMenuTest {

    @Test
    fun theEventMenuNamesThePredefinedScreensAndSurvivesStoring() {
        val json = """{"id":1,"config":{"menu":[
            {"title":"Me","items":[{"id":3,"type":"schedule","title":"Programme"}]},
            {"id":4,"type":"visitors","title":"Participants","bottom_navigation_order":1},
            {"id":12,"type":"logout","title":"Sign out"}]}}"""
        // The round trip requires toString to keep every menu type, id and title that parseEvent
        // reads back.
        val stored = Event.parseEvent(Event.parseEvent(json).toString())!!
        val config = stored.config!!

        // With schedule set, the schedule entry is found inside the group and its title is
        // uppercased, so "Programme" becomes "PROGRAMME".
        config.prepareMenu(ApplicationProvider.getApplicationContext(), TitleMenuUppercase(connection = null, schedule = true))

        // Counts the three top-level entries, not the nested item.
        assertEquals(3, config.menu?.size)
        assertEquals("PROGRAMME", config.appMenuSchedule?.title)
        assertEquals(4, config.appMenuParticipants?.id)
        assertEquals(12, config.appMenuLogout?.id)
        // No entry has a messages type, so the property stays null.
        assertEquals(null, config.appMenuMessages)
    }
}
