/*
 * Checks that collectQueryFilters keeps, in list order, only the filters it recognises, dropping
 * the Unknown type and the entry with no filter_type at all. It also checks that each kept filter
 * comes back equal after a Gson round trip through the QueryFilter type. This is the same form in
 * which the filters are written to link_hash.
 */
package com.teldelor.demo.tools.utils.links

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class QueryFiltersTest {
    @Test
    fun linkHashAnswerGivesItsKnownFilters() {
        val json = """{"data":{"link":{"list":[
            {"filter_type":{"type":"Hall","value":3}},
            {"filter_type":{"type":"IsNew"}},
            {"filter_type":{"type":"Custom","id":7,"value":70,"is_interest":true}},
            {"filter_type":{"type":"Profile","key":"size","value":"L"}},
            {"filter_type":{"type":"Unknown","value":1}},
            {}]}}}"""
        val filters = collectQueryFilters(Gson().fromJson(json, LinkHashResponse::class.java))
        assertEquals(
            listOf(QueryFilter.Hall(3), QueryFilter.IsNew, QueryFilter.Custom(7, 70, true), QueryFilter.Profile("size", "L")),
            filters
        )
        // stored in link_hash as the same JSON
        assertEquals(filters, filters!!.map { Gson().fromJson(Gson().toJson(it, QueryFilter::class.java), QueryFilter::class.java) })
    }
}
