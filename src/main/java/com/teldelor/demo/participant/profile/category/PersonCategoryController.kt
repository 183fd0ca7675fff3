/*
 * Keeps a possibly truncated list of category items and an expand state in sync with two observed
 * flows: a category list and a color timestamp. Each emission, and each expand toggle, calls
 * updateCustomFields, which rebuilds the items from the last stored list and stamps each one with
 * the current timestamp. It caps the list at five items unless expanded, then derives the expand
 * state from how many items were cut.
 */
package com.teldelor.demo.participant.profile.category

import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class PersonCategoryController(
    scope: CoroutineScope,
    observedValue: StateFlow<List<CategoryEntity>?>,
    observedColors: StateFlow<Long>,
) : CoroutineScope by CoroutineScope(scope.coroutineContext) {
    private var itemSource: List<CategoryEntity> = emptyList()
    /**
     * Latest value from observedColors, starting at creation time, and copied into every container
     * built afterwards.
     */
    private var colorTime = System.currentTimeMillis()

    private val _itemsPresent = MutableStateFlow<List<CategoryItemContainer>>(emptyList())
    val itemsPresent = _itemsPresent.asStateFlow()

    private val _isListExpanded = MutableStateFlow(TagsExpandState.None)
    val isListExpanded = _isListExpanded.asStateFlow()

    private val controlled = ControlledRunner<List<CategoryItemContainer>>()

    init {
        launch {
            // A null emission counts as an empty list, so the shown items clear instead of keeping
            // the old ones.
            observedValue.onEach { selectedCategories ->
                updateCustomFields(selectedCategories ?: emptyList())
            }.launchIn(this)

            observedColors.onEach {
                colorTime = it
                updateCustomFields()
            }.launchIn(this)
        }
    }

    fun toggleInfoExpand() {
        launch {
            // None has no toggle partner, and the rebuild below recomputes the state from the item
            // counts anyway.
            val newList = when (_isListExpanded.value) {
                TagsExpandState.Expanded -> TagsExpandState.Collapsed
                TagsExpandState.Collapsed -> TagsExpandState.Expanded
                TagsExpandState.None -> TagsExpandState.None
            }
            _isListExpanded.value = newList
            updateCustomFields()
        }
    }

    fun updateCustomFields(list: List<CategoryEntity>? = null) {
        launch {
            if (list != null) {
                // A call without a list rebuilds from the list stored by the last call that had
                // one.
                itemSource = CopyOnWriteArrayList(list)
            }

            // Read before building, so the truncation and the state check below use the same state
            // and size.
            val initialVisibility = _isListExpanded.value
            val initialSize = itemSource.size

            val containers = controlled.cancelPreviousThenRun {
                // Read once, so every container in one pass gets the same timestamp.
                val cachedColorTime = colorTime
                CopyOnWriteArrayList(itemSource)
                    .let { it.map { entity -> CategoryItemContainer(entity, cachedColorTime) } }
                    .let {
                        // Only the first ItemsLimit entries are shown unless the list is expanded
                        if (it.size > ItemsLimit && initialVisibility != TagsExpandState.Expanded) {
                            it.take(ItemsLimit)
                        } else {
                            it
                        }
                    }
            }

            _itemsPresent.value = containers
            // With 7 categories and state None, 5 items are shown and the state becomes Collapsed;
            // toggling to Expanded shows all 7, which stays Expanded because 7 exceeds the limit;
            // with 3 categories the state is None.
            val visibility = when {
                containers.size == initialSize && initialSize <= ItemsLimit -> TagsExpandState.None
                containers.size < initialSize -> TagsExpandState.Collapsed
                else -> TagsExpandState.Expanded
            }
            _isListExpanded.value = visibility
        }
    }

    companion object {
        private const val ItemsLimit = 5
    }
}
