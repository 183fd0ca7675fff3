/*
 * Builds a new list of copies of each filter wrapper, stamping every copy with the given color
 * time and user account; a null source yields null and an empty source an empty list.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import java.util.ArrayList

suspend fun prepareRecommendationList(
    source: List<FilterItemWrapper<SessionDbModel>>?,
    colorTime: Long,
    user: AccountEntity?
): List<FilterItemWrapper<SessionDbModel>>? {
    return if (source != null) {
        ArrayList<FilterItemWrapper<SessionDbModel>>(source.size).also { list ->
            source.forEach {
                list.add(it.copy(colorLastTime = colorTime, userAccount = user))
            }
        }
    } else null
}
