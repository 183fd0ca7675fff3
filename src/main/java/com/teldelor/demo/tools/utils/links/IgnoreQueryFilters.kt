/*
 * Function object that accepts a filter list and does nothing.
 */
package com.teldelor.demo.tools.utils.links

internal object IgnoreQueryFilters : (List<QueryFilter>) -> Unit {
    override fun invoke(filters: List<QueryFilter>) {
    }
}
