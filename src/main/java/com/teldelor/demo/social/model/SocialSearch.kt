/*
 * Each subclass fixes one network name. request asks the server for that network's posts matching
 * the query and reports the outcome through the callback.
 */
package com.teldelor.demo.social.model

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.ApiError
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

/** The posts of one social network for [query], fetched through the event's server. */
abstract class SocialSearch(private val network: String, private val query: String) {

    /** How many answers [request] gives. */
    val count: Int = 1

    /**
     * The callback receives either posts or an error, never both. A Loading status calls nothing.
     */
    suspend fun request(callback: (List<SocialPost>?, ApiError?) -> Unit) {
        val result = ResponseHandler().handleRequest { ApiRequest.apiSimple.socialPosts(network, query) }
        when (val status = result.status) {
            // A missing posts list becomes an empty list.
            Resource.Status.Success -> callback(result.data?.posts.orEmpty(), null)
            is Resource.Status.Error -> callback(null, status.error)
            Resource.Status.Loading -> Unit
        }
    }
}

class FacebookSearch(query: String) : SocialSearch("facebook", query)

class PinterestSearch(query: String) : SocialSearch("pinterest", query)

class YoutubeSearch(query: String) : SocialSearch("youtube", query)

class TwitterSearch(query: String) : SocialSearch("twitter", query)
