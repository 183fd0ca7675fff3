package com.teldelor.demo.tools.utils.links

/**
 * Converts response to list of filters
 */
internal fun collectQueryFilters(response: LinkHashResponse): List<QueryFilter>? {
    // Null when any level is missing; entries without a filterType are dropped.
    return response.data?.link?.list?.mapNotNull { it.filterType }
}
