/*
 * Parses JSON with Gson into ExcludeFiltersContainer and checks filtersMap: one map per filter
 * group, answers gathered under their question in order, an entry with no answer left out, and
 * null when filters is absent.
 */
package com.teldelor.demo.models.config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExcludeFiltersContainerTest {
    @Test
    fun groupsAnswersByQuestionPerFilterGroup() {
        val json = """{"active":true,"filters":[
            [{"question":"A","answer":"x"},{"question":"A","answer":"y"},{"question":"B"}],
            [{"question":"C","answer":"z"}]]}"""
        val container = Gson().fromJson(json, ExcludeFiltersContainer::class.java)
        assertEquals(listOf(mapOf("A" to listOf("x", "y")), mapOf("C" to listOf("z"))), container.filtersMap)
        assertNull(Gson().fromJson("{}", ExcludeFiltersContainer::class.java).filtersMap)
    }
}
