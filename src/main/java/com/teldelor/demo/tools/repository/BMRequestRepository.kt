/*
 * Contract for loading BM accounts, either with a result callback or fire-and-forget.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.tools.db.entity.helpers.BMAccount

interface BMRequestRepository {

    fun bmAccountList(callback: ((Boolean, List<BMAccount>?) -> Unit))

    fun fetchData()
}
