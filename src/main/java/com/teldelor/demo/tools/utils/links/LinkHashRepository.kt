/*
 * Runs all its work in its own IO scope with a supervisor job, so launched lookups stay off the
 * main thread and one failing lookup does not cancel the others. A link is taken up only when its
 * host matches the given host, ignoring case, and it has a hash parameter. The hash's filters are
 * then requested from the server. Only a successful response that carries data has its filters
 * collected and stored under that hash.
 */
package com.teldelor.demo.tools.utils.links

import android.content.Context
import android.net.Uri
import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Finds the pre-filter links ("<front host>/...?hash=<hash>") in the custom block pages, asks the
 * server for each hash's filters and stores them in link_hash.
 */
class LinkHashRepository(db: AppDatabase, val frontUrl: String) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    interface Api {
        @GET("link_hash")
        suspend fun filtersByHash(@Query("hash") hash: String): LinkHashResponse
    }

    var db: AppDatabase? = db
    /**
     * Captures the quoted target of each href attribute without the quotes; for example,
     * href="/a?hash=x" gives /a?hash=x.
     */
    val regex = Regex("href=\"([^\"]+)\"")
    val api: Api by lazy { ApiRequest.retrofitSimple.create(Api::class.java) }

    fun parseCustomBlockMenu(menu: List<ApplicationMenuInterface>?, context: Context, titleUppercase: TitleMenuUppercase?) {
        launch { handleCustomBlockMenu(menu, titleUppercase) }
    }

    fun handleUrl(uri: Uri, host: String?) {
        if (host == null || !uri.host.equals(host, true)) return
        val hash = uri.getQueryParameter("hash") ?: return
        launch {
            val response = queryFiltersResponse(hash)
            if (response.status == Resource.Status.Success) {
                response.data?.let(::collectQueryFilters)?.let { insertQueryFilters(it, hash) }
            }
        }
    }
}
