/*
 * Checks FilterViewModel against hand-built FilterModel trees. Each test calls toggleExpandItem,
 * toggleCheckItem or clearSelection, waits through settle until the rows are published, and then
 * asserts on the visible rows and on the models' own isChecked and isExpanded flags. The view
 * model changes those flags on the very objects the test built, so one tree can be read after the
 * actions, or handed to a second view model. The first constructor argument is true only in the
 * test that reads singleCheckedItem.
 */
package com.teldelor.demo.filterable.filterselection

import com.teldelor.demo.filterable.filterselection.FilterModel.FilterItemType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    /**
     * Rows are published asynchronously, so this polls until progress is false and items is set.
     * It returns the flat list of rows that are currently visible.
     */
    private fun FilterViewModel.settle(): List<FilterModel.FilterPresentModel> {
        waitFor("the filter's rows") { progress.value == false && items.value != null }
        return items.value!!
    }

    /**
     * Throws NoSuchElementException when the title is not visible, for example a child under a
     * collapsed parent.
     */
    private fun FilterViewModel.row(title: String) = settle().first { it.item.title == title }

    @Test
    fun checkingAParentChecksItsChildrenAndOpensCheckedBranches() {
        val paris = FilterModel(11, "Paris", FilterType.ProductCategory, groupId = 1)
        val lyon = FilterModel(12, "Lyon", FilterType.ProductCategory, groupId = 1)
        val france = FilterModel(10, "France", FilterType.ProductCategory, FilterItemType.Expandable, groupId = 1, items = listOf(paris, lyon))
        val section = FilterModel(title = "Categories", groupType = FilterType.ProductCategory, itemType = FilterItemType.SectionTitle, groupId = 1, items = listOf(france))
        val model = FilterViewModel(false, listOf(section))
        // At the start only the unexpanded section title is shown, so France has no row yet.
        assertEquals(listOf("Categories"), model.settle().map { it.item.title })

        // Categories is expanded first because the France row does not exist until it is.
        model.toggleExpandItem(model.row("Categories"))
        model.toggleCheckItem(model.row("France"))
        model.settle()
        assertTrue(paris.isChecked && lyon.isChecked && france.isChecked)
        // checkedItems holds the checked parent together with both children.
        assertEquals(setOf(france, paris, lyon), model.checkedItems.toSet())

        // a picker opened again on the checked tree shows the checked branch open
        val reopened = FilterViewModel(false, listOf(section.also { it.isExpanded = false; france.isExpanded = false }))
        assertEquals(listOf("Categories", "France", "Paris", "Lyon"), reopened.settle().map { it.item.title })

        model.clearSelection()
        model.settle()
        assertFalse(paris.isChecked || lyon.isChecked || france.isChecked)
    }

    @Test
    fun aSingleChoiceReplacesTheOtherChoiceOfItsGroup() {
        val isNew = FilterModel(1, "New", FilterType.IsNew, FilterItemType.SingleChoice, groupId = 3)
        val notNew = FilterModel(0, "Not new", FilterType.IsNew, FilterItemType.SingleChoice, groupId = 3)
        val section = FilterModel(title = "Is new", groupType = FilterType.IsNew, itemType = FilterItemType.SectionTitle, groupId = 3, items = listOf(isNew, notNew))
            .apply { isExpanded = true }
        val model = FilterViewModel(false, listOf(section))

        model.toggleCheckItem(model.row("New"))
        model.settle()
        model.toggleCheckItem(model.row("Not new"))
        model.settle()
        assertFalse(isNew.isChecked)
        assertTrue(notNew.isChecked)
        // Only the latest choice of group 3 remains checked.
        assertEquals(listOf(notNew), model.checkedItems)
    }

    @Test
    fun aSingleChoicePickerKeepsThePreselectedChoice() {
        // The check is set before the view model is built, so it counts as a preselection.
        val hallA = FilterModel(1, "Hall A", FilterType.Hall, groupId = 0).apply { isChecked = true }
        val hallB = FilterModel(2, "Hall B", FilterType.Hall, groupId = 0)
        // A flat list with no section title.
        val model = FilterViewModel(true, listOf(hallA, hallB))
        model.settle()
        assertEquals(hallA, model.singleCheckedItem)

        model.toggleCheckItem(model.row("Hall B"))
        model.settle()
        assertFalse(hallA.isChecked)
        assertTrue(hallB.isChecked)
    }
}
