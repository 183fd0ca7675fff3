/*
 * Mirrors the link_hash answer, data.link.list[].filter_type; any level may be absent, so every
 * field defaults to null.
 */
package com.teldelor.demo.tools.utils.links

import com.google.gson.annotations.SerializedName

data class LinkHashResponse(@SerializedName("data") val data: Data? = null) {
    data class Data(@SerializedName("link") val link: Link? = null)
    data class Link(@SerializedName("list") val list: List<Item>? = null)
    data class Item(@SerializedName("filter_type") val filterType: QueryFilter? = null)
}
