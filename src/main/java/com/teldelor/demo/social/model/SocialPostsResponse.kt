/*
 * Wraps the list of posts the server returns for a social search.
 */
package com.teldelor.demo.social.model

import com.google.gson.annotations.SerializedName

data class SocialPostsResponse(@SerializedName("posts") val posts: List<SocialPost>? = null)
