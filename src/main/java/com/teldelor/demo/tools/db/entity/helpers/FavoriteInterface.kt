/*
 * Defines what a favourite-able item provides: its id and state flags, a data comparison, a
 * suspendable network request, and the database write used by the toggle flow, plus analytics data
 * from inherited interfaces.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

interface FavoriteInterface: AnalyticOperable, AnalyticInfoInterface {
    val id: Long
    val progressUpdate: Boolean
    val isFavorite: Boolean

    fun equalData(other: FavoriteInterface): Boolean

    suspend fun favoriteChangeRequest(): Resource<Unit>?
    fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?)
    fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean)
}
