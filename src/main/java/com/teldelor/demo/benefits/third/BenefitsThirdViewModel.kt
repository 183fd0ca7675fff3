/*
 * Holds the rows of the benefits list, where each benefit is an expandable item and its documents
 * appear as extra rows directly after it while it is open. The factory reads the benefits from the
 * fragment arguments, and init builds the first list from them. Every change goes through update,
 * which runs inside controlled.afterPrevious, builds the new list on Dispatchers.Default and then
 * publishes it to items. A call without a container gives every row the current timestamp, which
 * is how updateColors refreshes the list; toggleOpen passes one item to expand or collapse it.
 */
package com.teldelor.demo.benefits.third

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.benefits.Benefit
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.SingleRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BenefitsThirdViewModel(
    private val benefitsList: List<Benefit>?,
) : ViewModel() {

    class ViewModelFactory(
        private var fragment: BenefitsTabThirdFragment?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val benefitsList = fragment?.arguments?.getParcelableArrayList<Benefit>("BenefitsTabThirdFragment BENEFITS")
            // The fragment is cleared after the first create, so any later call finds no arguments
            // and builds a model with a null list, which update publishes as an empty list.
            fragment = null
            if (modelClass.isAssignableFrom(BenefitsThirdViewModel::class.java))
                return BenefitsThirdViewModel(benefitsList) as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val _items = MutableLiveData<List<BenefitContainer>>()
    val items: LiveData<List<BenefitContainer>>
        get() = _items
    private val controlled = SingleRunner()

    /**
     * These are the colours the current rows were built with, and updateColors compares against
     * them to skip a rebuild when nothing changed.
     */
    private var colorsCache = ColorManager.colors

    fun updateColors() {
        if (colorsCache != ColorManager.colors) {
            colorsCache = ColorManager.colors
            update()
        }
    }

    init {
        update()
    }

    private fun update(openedContainer: BenefitContainer.BenefitItemContainer? = null) {
        viewModelScope.launch {
            controlled.afterPrevious {
                _items.value = withContext(Dispatchers.Default) {
                    // The build starts from the published list, and benefitsList is only wrapped
                    // into item rows when nothing has been published yet.
                    var list = _items.value
                    if (list == null)
                        list = benefitsList?.map { BenefitContainer.BenefitItemContainer(it) }

                    if (openedContainer == null) {
                        val ts = System.currentTimeMillis()
                        list?.map {
                            when (it) {
                                is BenefitContainer.BenefitDocumentContainer -> it.copy(timestamp = ts)
                                is BenefitContainer.BenefitItemContainer -> it.copy(timestamp = ts)
                            }
                        }
                    } else {
                        list?.toMutableList()?.let { l ->
                            var i = l.indexOf(openedContainer)
                            if (i > -1) {
                                l[i] = openedContainer.copy(isOpen = !openedContainer.isOpen)
                                // openedContainer still holds the state before the flip. For
                                // example, [A, B] with A closed and two documents becomes [A', d1,
                                // d2, B], and toggling A' then removes the two rows after it,
                                // giving [A, B].
                                if (openedContainer.isOpen) {
                                    if (l.size > ++i && openedContainer.benefit.documents.isNotEmpty())
                                        with(l.listIterator(i)) {
                                            repeat(openedContainer.benefit.documents.size) {
                                                next()
                                                remove()
                                            }
                                        }
                                } else
                                    l.addAll(
                                        ++i,
                                        openedContainer.benefit.documents.map {
                                            BenefitContainer.BenefitDocumentContainer(it)
                                        }
                                    )
                            }
                            l
                        }
                    }
                } ?: emptyList()
            }
        }
    }

    fun toggleOpen(container: BenefitContainer.BenefitItemContainer) {
        update(container)
    }

}
