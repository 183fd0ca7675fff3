package com.teldelor.demo.filterable.filterselection

/** A host that hands the filter picker its list. */
interface DataHolderInterface<T> {
    fun getData(): List<T>?
}
