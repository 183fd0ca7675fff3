/*
 * Tests how PersonCategoryController presents a category list: seven categories show five with the
 * state Collapsed until toggled, then all seven as Expanded, while three categories show whole and
 * a toggle leaves the state None. Each test gives the controller its own single-thread scope and
 * cancels it at the end.
 */
package com.teldelor.demo.participant

import com.teldelor.demo.participant.profile.category.PersonCategoryController
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test

/** The controller runs on one thread, as on the screen's main-thread scope. */
class PersonCategoryControllerTest {

    /**
     * Categories with ids 1 to n and titles Category 1 to Category n; n of 0 gives an empty list.
     */
    private fun categories(n: Int) = (1..n).map { CategoryEntity(id = it.toLong(), title = "Category $it") }

    @Test
    fun longListIsCutToFiveUntilExpanded() = runBlocking {
        val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        val controller = PersonCategoryController(scope, MutableStateFlow(categories(7)), MutableStateFlow(0L))

        // withTimeout fails the test after five seconds if the state is never reached.
        withTimeout(5000) { controller.isListExpanded.first { it == TagsExpandState.Collapsed } }
        assertEquals(5, controller.itemsPresent.value.size)
        // Lets work queued on the controller's thread run before the toggle.
        delay(200)

        controller.toggleInfoExpand()
        withTimeout(5000) { controller.itemsPresent.first { it.size == 7 } }
        assertEquals(TagsExpandState.Expanded, controller.isListExpanded.value)
        scope.cancel()
    }

    @Test
    fun shortListIsNotExpandable() = runBlocking {
        val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        val controller = PersonCategoryController(scope, MutableStateFlow(categories(3)), MutableStateFlow(0L))

        withTimeout(5000) { controller.itemsPresent.first { it.size == 3 } }
        delay(200)
        controller.toggleInfoExpand()
        // No change is awaited here, so a fixed pause comes before reading the state.
        delay(200)
        assertEquals(TagsExpandState.None, controller.isListExpanded.value)
        scope.cancel()
    }
}
