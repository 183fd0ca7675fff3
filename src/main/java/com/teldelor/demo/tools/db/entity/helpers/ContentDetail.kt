/*
 * Pairs an image or media content entity with the user's progress and favourite records so the
 * item can be parcelled, report analytics and toggle its favourite state. The changeFavorite
 * method runs the whole toggle: it sends an analytics event, marks the local row as pending, asks
 * the subclass to call the server, and then writes the final state through the subclass's
 * repository method. The two subclasses differ only in the API type string and the repository
 * update they use. Derived values are excluded from parcelling and rebuilt lazily from the
 * constructor properties after unparcelling.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

sealed class ContentDetail: FavoriteInterface, Parcelable {
    companion object {
        internal val TAG:String = ContentDetail::class.java.simpleName
    }

    abstract val content:ContentEntity
    /**
     * The id is derived from content, so it is not parcelled and is read from the parcelled
     * content when first used.
     */
    @IgnoredOnParcel
    override val id:Long by lazy { content.id }

    /**
     * This is lazy because a subclass initializes its analytic properties only after this base
     * class. Building the value eagerly here would read them before they are set.
     */
    @IgnoredOnParcel
    override val analyticDescriptionData: AnalyticOperableData by lazy {
        AnalyticOperableData(
            this.analyticObjectType,
            this.id.toString(),
            this.analyticElementObjectTypes
        )
    }

    /**
     * A null result means no request was made, and changeFavorite then only clears the pending
     * flag. Both subclasses shown override this method.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit>? = null

    // Marks the local state as in progress, sends the request, then stores the result locally.
    override fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?) {
        // Each call creates a new scope that is not tied to any lifecycle. With SupervisorJob, a
        // failing child launch does not cancel the others.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            AppDelegate.instance.sendAnalytics(AnalyticSourceData(
                if (!addToConnection) AnalyticAction.Unfavourite
                else AnalyticAction.Favourite,
                this@ContentDetail.analyticObjectType,
                this@ContentDetail.id.toString(),
                this@ContentDetail.analyticElementObjectTypes,
                this@ContentDetail.analyticsAdditionalId?.toString(),
                this@ContentDetail.analyticsAdditionalObjectTypes,
            ))

            // Passing favourite as null with progress true marks the row as pending without
            // changing it. Because withContext suspends, this write finishes before the request
            // starts.
            withContext(Dispatchers.IO) {
                Log.v(TAG, "updateDBFavouriteState(null, true) : (this: $this)")
                this@ContentDetail.updateDBFavouriteState(repository, null, true)
            }

            // The subclass picks between set and clear from its own isFavorite, which reflects the
            // records it was built with. It does not use addToConnection.
            val resource = withContext(Dispatchers.IO) {
                Log.v(TAG, "favoriteChangeRequest() : (this: $this)")
                this@ContentDetail.favoriteChangeRequest()
            }

            if (resource != null) {
                when(val st = resource.status) {
                    Resource.Status.Success -> {
                        // On success, the requested state is stored and the pending flag is
                        // cleared. For example, addToConnection true on an image gives
                        // updateImageFavorite(id, true, false).
                        launch(Dispatchers.IO) {
                            Log.v(TAG, "Resource.Status.Success -> updateDBFavouriteState($addToConnection, false) : (this: $this)")
                            this@ContentDetail.updateDBFavouriteState(repository, addToConnection, false)
                        }
                    }
                    is Resource.Status.Error -> {
                        // On any error, the favourite value is left unchanged (null) and only the
                        // pending flag is cleared.
                        launch(Dispatchers.IO) {
                            Log.v(TAG, "Resource.Status.Error -> (this: $this)")
                            if (st.error is ErrorCodes.BadRequest) {
                                this@ContentDetail.updateDBFavouriteState(repository, null, false)
                            } else {
                                this@ContentDetail.updateDBFavouriteState(repository, null, false)
                            }
                        }
                    }
                    else -> {
                        // A Loading status makes no database write, so the pending flag set before
                        // the request stays true.
                        Log.v(TAG, "Resource.Status.Loading -> updateDBFavouriteState(null, false) : (this: $this)")
                    }
                }
            } else {
                // This branch is reached when the base default returned null: nothing was sent, so
                // only the pending flag is cleared.
                launch(Dispatchers.IO) {
                    Log.v(TAG, "updateDBFavouriteState(null, false) : (this: $this)")
                    this@ContentDetail.updateDBFavouriteState(repository, null, false)
                }
            }
        }
    }

    /**
     * Only the three constructor properties are parcelled. The analytic values are fixed, with the
     * object type always FileContent.
     */
    @Parcelize
    data class ContentImageDetail(
        override val content: ContentEntity.ContentImageEntity,
        private val progress: UserImageProgressEntity?,
        private val favorite: UserImageEntity?
    ): ContentDetail() {
        @IgnoredOnParcel
        override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.FileContent
        @IgnoredOnParcel
        override val analyticElementObjectTypes: ObjectTypes? = null
        @IgnoredOnParcel
        override val analyticsAdditionalId: Long? = null
        @IgnoredOnParcel
        override val analyticsAdditionalObjectTypes: ObjectTypes? = null

        /**
         * This is true when a favourite record exists. It is computed once, and changeFavorite
         * updates only the repository, never this instance.
         */
        @IgnoredOnParcel
        override val isFavorite: Boolean by lazy {
            favorite != null
        }
        @IgnoredOnParcel
        override val progressUpdate: Boolean by lazy {
            progress != null
        }

        /**
         * Only content is compared, so two details that differ only in progress or favourite
         * records count as equal here. The data-class equals compares all three properties.
         */
        override fun equalData(other: FavoriteInterface): Boolean {
            if (this === other) return true
            if (other !is ContentImageDetail) return false
            return (this.content == other.content)
        }

        /**
         * The server call is identified by the content id and the type string "image".
         */
        override suspend fun favoriteChangeRequest(): Resource<Unit> {
            return if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.contentFavoriteClear(id,"image")
                    else ApiServiceRepository.apiAuthorizedRepository.contentFavoriteSet(id,"image")
        }

        /**
         * With a null repository this does nothing, so no local state changes at any stage of
         * changeFavorite.
         */
        override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
            repository?.updateImageFavorite(content.id, favorite, progress)
        }
    }

    /**
     * This mirrors the image variant but uses the media entities, the "media" type string and
     * updateMediaFavorite.
     */
    @Parcelize
    data class ContentMediaDetail(
        override val content: ContentEntity.ContentMediaEntity,
        private val progress: UserMediaProgressEntity?,
        private val favorite: UserMediaEntity?
    ): ContentDetail() {
        @IgnoredOnParcel
        override val analyticObjectType: AnalyticObjectType by lazy {
            AnalyticObjectType.FileContent
        }
        @IgnoredOnParcel
        override val analyticElementObjectTypes: ObjectTypes? = null
        @IgnoredOnParcel
        override val analyticsAdditionalId: Long? = null
        @IgnoredOnParcel
        override val analyticsAdditionalObjectTypes: ObjectTypes? = null

        @IgnoredOnParcel
        override val isFavorite: Boolean by lazy {
            favorite != null
        }
        @IgnoredOnParcel
        override val progressUpdate: Boolean by lazy {
            progress != null
        }

        override fun equalData(other: FavoriteInterface): Boolean {
            if (this === other) return true
            if (other !is ContentMediaDetail) return false
            return (this.content == other.content)
        }

        /**
         * The server call is identified by the content id and the type string "media".
         */
        override suspend fun favoriteChangeRequest(): Resource<Unit> {
            return if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.contentFavoriteClear(id,"media")
                    else ApiServiceRepository.apiAuthorizedRepository.contentFavoriteSet(id,"media")
        }

        override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
            repository?.updateMediaFavorite(content.id, favorite, progress)
        }
    }

    /**
     * For images, the format is prefixed with "image/": a format of "png" gives image/png. For
     * media, the format is parsed as it stands, so it must already be a full type such as
     * video/mp4. A missing or malformed format gives null. The when needs no else branch because
     * the class is sealed.
     */
    @IgnoredOnParcel
    val mediaType: MediaType? by lazy {
        when(this) {
            is ContentImageDetail -> {
                this.content.format?.let { "image/$it".toMediaTypeOrNull() }
            }
            is ContentMediaDetail -> {
                val format = this.content.format
                if (format != null) {
                    format.toMediaTypeOrNull()
                } else {
                    null
                }
            }
        }
    }
}
