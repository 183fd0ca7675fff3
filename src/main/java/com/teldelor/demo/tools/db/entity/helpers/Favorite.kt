/*
 * Toggles the favourite mark on an item. It sends a Favourite or Unfavourite analytics event,
 * stores a pending progress flag, then runs the subclass's network request. Once the result
 * arrives, a second database write clears that flag. On success the requested state is written; on
 * an error or a null result, null is passed as the favourite value.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

sealed class Favorite : FavoriteInterface {
    abstract val country: String
    abstract val exhibitor: Exhibitor?

    override val analyticDescriptionData: AnalyticOperableData by lazy {
        AnalyticOperableData(objectType = analyticObjectType,
            objectId = id.toString(),
            objectElementObjectType = analyticElementObjectTypes,
            additionalObjectId = analyticsAdditionalId?.toString(),
            additionalObjectType = analyticsAdditionalObjectTypes
        )
    }

    override fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?) {
        // Each call gets a fresh scope with a SupervisorJob on the main dispatcher, so a failing
        // child launch does not cancel its siblings; the call returns without waiting for the
        // work.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch {
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(
                    action = if (addToConnection) {
                        AnalyticAction.Favourite
                    } else {
                        AnalyticAction.Unfavourite
                    },
                    objectType = analyticObjectType,
                    objectId = id.toString(),
                    elementObjectTypes = analyticElementObjectTypes,
                    parentObjectId = analyticsAdditionalId?.toString(),
                    objectTypes = analyticsAdditionalObjectTypes
                )
            )
            // withContext suspends until this IO write finishes, so the progress flag is stored
            // before the request starts.
            withContext(Dispatchers.IO) {
                Timber.tag(TAG).d("updateDBFavouriteState(null, true) : (this: $this)")
                updateDBFavouriteState(repository, null, true)
            }

            val resource = withContext(Dispatchers.IO) {
                Timber.tag(TAG).d("favoriteChangeRequest() : (this: $this)")
                favoriteChangeRequest()
            }

            // On Success the requested state is stored with progress cleared; for example, adding
            // writes (true, false).
            resource?.let { res ->
                when(val status = res.status) {
                    Resource.Status.Success -> launch(Dispatchers.IO) {
                        Timber.tag(TAG).d("Resource.Status.Success -> updateDBFavouriteState($addToConnection, false) : (this: $this)")
                        updateDBFavouriteState(repository, addToConnection, false)
                    }
                    is Resource.Status.Error -> launch(Dispatchers.IO) {
                        Timber.tag(TAG).d("Resource.Status.Error -> (this: $this)")
                        val error = status.error
                        if (error is ErrorCodes.BadRequest) {
                            updateDBFavouriteState(repository, null, false)
                        } else {
                            updateDBFavouriteState(repository, null, false)
                        }
                    }
                    else -> {
                        Timber.tag(TAG).d("Resource.Status.Loading -> updateDBFavouriteState(null, false) : (this: $this)")
                    }
                }
            } ?: launch(Dispatchers.IO) {
                Timber.tag(TAG).d("updateDBFavouriteState(null, false) : (this: $this)")
                updateDBFavouriteState(repository, null, false)
            }

        }
    }

    companion object {
        private val TAG: String = Favorite::class.java.simpleName

        /**
         * Lets callers that only hold an account id run the same flow through an Account wrapped
         * around an AccountEntity.
         */
        fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?, id: Long) {
            Account(AccountEntity(id)).changeFavorite(addToConnection, repository)
        }
    }
}
