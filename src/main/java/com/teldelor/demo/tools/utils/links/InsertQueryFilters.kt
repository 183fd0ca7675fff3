/*
 * Stores each filter as a LinkHashEntity paired with the hash; nothing is written when db or its
 * DAO is null.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.demo.tools.db.entity.common.LinkHashEntity

/**
 * Saves filters in database
 */
internal fun LinkHashRepository.insertQueryFilters(filtersList: List<QueryFilter>, hash: String) {
    db?.linkHashDao()?.insert(filtersList.map {
        LinkHashEntity(hash, it)
    })
}
