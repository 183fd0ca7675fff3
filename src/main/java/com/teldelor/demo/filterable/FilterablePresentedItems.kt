package com.teldelor.demo.filterable

/** The list to show; sorting is true when only its order changed. */
data class FilterablePresentedItems<T>(val list: List<FilterItemWrapper<T>>?, val sorting: Boolean)
