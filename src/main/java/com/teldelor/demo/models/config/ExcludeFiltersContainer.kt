/*
 * Holds exclude-filter settings read through Gson. The lazy filtersMap regroups each filter
 * group's question/answer pairs into answer lists keyed by question. It is built once on first
 * read, and the transient delegate keeps it out of serialization.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * Config - filters container
 *
 */
data class ExcludeFiltersContainer(
    @SerializedName("active")
    val isActive: Boolean = false,
    @SerializedName("filters")
    val filters: List<List<ExcludeFilter>>? = null
) {
    /**
     * For each filter group: answers grouped by question
     */
    @delegate:Transient
    val filtersMap: List<Map<String, List<String>>>? by lazy {
        // Null filters yields null, and each inner group becomes one map, so a group with two
        // entries for question "a" (answers "x" and "y") becomes {a=[x, y]}.
        filters?.map { filters ->
            HashMap<String, ArrayList<String>>().also { map ->
                filters.forEach { filter ->
                    if(filter.question != null && filter.answer != null) {
                        // Entries missing a question or an answer are skipped, and duplicate
                        // answers are kept.
                        map.getOrPut(filter.question) { arrayListOf() }.add(filter.answer)
                    }
                }
            }
        }
    }
}
