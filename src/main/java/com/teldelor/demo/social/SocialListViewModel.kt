/*
 * Loads a social feed: it fetches a configuration of per-network links, starts one search for each
 * enabled network that has a link, merges the returned posts and publishes them sorted newest
 * first. The enabled networks arrive as a bitmask, which the nested factory builds from fragment
 * arguments. Each started network sets its bit in fullMask, and each callback sets its bit in
 * finishedSearchTask; the list is published once the two masks match. progressValue counts running
 * searches and drives the progress flow, and sourceData is only touched under a lock on the view
 * model.
 */
package com.teldelor.demo.social

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.SocialAppMenuDescription
import com.teldelor.demo.social.model.FacebookSearch
import com.teldelor.demo.social.model.PinterestSearch
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.social.model.SocialPost
import com.teldelor.demo.social.model.TwitterSearch
import com.teldelor.demo.social.model.YoutubeSearch
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.ApiError
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * socialEnable is a bitmask of the companion's network bits; for example Facebook plus Twitter is
 * 1 or 4, which is 5, and 0 enables no network.
 */
class SocialListViewModel(
    private val socialEnable: Int
) : ViewModel() {

    /**
     * Collects posts from every finished search; the addAll in handleResponse and the sort in
     * update both lock on this view model, so a sort never runs during an addAll.
     */
    private val sourceData: ArrayList<SocialPost> = arrayListOf()

    /**
     * Grows by each search's count when it starts and drops by one per callback in handleResponse;
     * startSocialRequests reads it only to detect that nothing was requested.
     */
    private var requestCounter = 0

    /**
     * Each publish carries the whole sorted list collected so far, not just the newest posts.
     */
    private val _presentItems = MutableLiveData<List<SocialPost>>()
    val presentItems: LiveData<List<SocialPost>> = _presentItems

    private val controlled = ControlledRunner<List<SocialPost>>()

    private val _error = MutableLiveData<SingleEventInfo<String>>()
    val error: LiveData<SingleEventInfo<String>>
        get() = _error

    /**
     * fullMask gets a bit for each network actually started, and finishedSearchTask a bit for each
     * network whose callback has fired at least once. A network without a link never enters
     * fullMask, so it cannot hold back publishing.
     */
    private var fullMask: Int = 0
    private var finishedSearchTask: Int = 0

    /**
     * Negative values clamp to 0, so an extra decrement cannot push the counter below zero;
     * progress is true exactly while the counter is above zero.
     */
    private var progressValue: Int = 0
        set(value) {
            field = max(value, 0)
            _progress.value = field > 0
        }
    /**
     * Starts true so loading shows before the configuration request returns.
     */
    private val _progress = MutableStateFlow(true)
    val progress = _progress.asStateFlow()

    /**
     * Kept so prepareSocialConfig can cancel and await searches from an earlier configuration
     * before it starts new ones.
     */
    private var facebookJob: Job? = null
    private var pinterestJob: Job? = null
    private var youtubeJob: Job? = null
    private var twitterJob: Job? = null

    /**
     * Loading begins as soon as the view model is created, so the fragment needs no start call.
     */
    init {
        requestData()
    }

    private fun requestData() {
        viewModelScope.launch {
            requestSocialConfig()
        }
    }

    /**
     * 1. Load social config from server
     * 2. Start requests from updated data
     */

    private suspend fun requestSocialConfig(): Any? {
        // Runs the configuration request on the IO dispatcher. On success an empty error event is
        // posted and the config goes to prepareSocialConfig. On failure the config stored earlier
        // in AppDelegate is used instead; only when none exists is the server's error message
        // posted and progress switched off. Loading does nothing.
        return withContext(Dispatchers.IO) {
            val repository = ApiSimpleRepository()
            val result = repository.socialConfig()

            when (val status = result.status) {
                Resource.Status.Success -> {
                    _error.postValue(SingleEventInfo(""))
                    result.data?.also { response: SocialConfig ->
                        prepareSocialConfig(response)
                    }
                }
                is Resource.Status.Error -> {
                    AppDelegate.instance.socialData?.also { response: SocialConfig ->
                        startSocialRequests(response)
                    } ?: run {
                        _error.postValue(SingleEventInfo(status.error.message))
                        _progress.value = false
                    }
                    Unit
                }
                Resource.Status.Loading -> {
                    Unit
                }
            }
        }
    }

    private fun prepareSocialConfig(response: SocialConfig) {
        Log.d(TAG, "prepareSocialConfig(response: $response)")
        // The config is stored in AppDelegate first, so a later failed request can fall back to
        // it. Each earlier job is cancelled and joined before startSocialRequests launches new
        // ones.
        viewModelScope.launch {
            AppDelegate.instance.setSocialData(response)
            facebookJob?.cancelAndJoin()
            pinterestJob?.cancelAndJoin()
            youtubeJob?.cancelAndJoin()
            twitterJob?.cancelAndJoin()
            startSocialRequests(response)
        }
    }

    /**
     * 1. Check if any social network enabled
     * 2. Check if exist link for that social network
     * 3. Start working with loading indicator (update)
     * 4. Make request
     * 5. Finish working with loading indicator (decrement)
     * 6. Start update data only when last task finished
     */

    private fun startSocialRequests(socialData: SocialConfig) {
        // For each network that is both enabled and given a link, its bit goes into fullMask and
        // requestCounter grows by the search's count. A main-scope launch then raises
        // progressValue before it starts the IO job, so the counter is up before that search can
        // report back.
        Log.d(TAG, "startSocialRequests(socialData: $socialData)")
        if (socialEnable and FacebookMask > 0) {
            socialData.facebook?.let { facebook: String ->
                fullMask = fullMask or FacebookMask
                val facebookSearch = FacebookSearch(facebook)
                requestCounter += facebookSearch.count
                viewModelScope.launch {
                    progressValue++
                    facebookJob = viewModelScope.launch(Dispatchers.IO) {
                        facebookSearch.request { list: List<SocialPost>?, error: ApiError? ->
                            Log.d(TAG, "startSocialRequests() -> facebookJob -> list: $list, error: $error")
                            // The bit is set under the lock because callbacks can arrive on
                            // different IO threads.
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or FacebookMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }
        }
        if (socialEnable and PinterestMask > 0) {
            socialData.pinterest?.let { pinterest: String ->
                fullMask = fullMask or PinterestMask
                val pinterestSearch = PinterestSearch(pinterest)
                requestCounter += pinterestSearch.count
                viewModelScope.launch {
                    progressValue++
                    pinterestJob = viewModelScope.launch(Dispatchers.IO) {
                        pinterestSearch.request { list, error ->
                            Log.d(TAG, "startSocialRequests() -> pinterestJob -> list: $list, error: $error")
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or PinterestMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }
        }
        if (socialEnable and YoutubeMask > 0) {
            // Youtube links come as a list: each link starts its own search, they all share
            // YoutubeMask, and youtubeJob holds the most recently launched job. The bit is set by
            // whichever youtube callback arrives first.
            socialData.youtube.forEach { youtube: String ->
                fullMask = fullMask or YoutubeMask
                val youtubeSearch = YoutubeSearch(youtube)
                requestCounter += youtubeSearch.count
                viewModelScope.launch {
                    progressValue++
                    youtubeJob = viewModelScope.launch(Dispatchers.IO) {
                        youtubeSearch.request { list, error ->
                            Log.d(TAG, "startSocialRequests() -> youtubeJob -> list: $list, error: $error")
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or YoutubeMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }
        }
        if (socialEnable and TwitterMask > 0) {
            socialData.twitter?.let { twitter: String ->
                fullMask = fullMask or TwitterMask
                val twitterSearch = TwitterSearch(twitter)
                requestCounter += twitterSearch.count
                viewModelScope.launch {
                    progressValue++
                    twitterJob = viewModelScope.launch(Dispatchers.IO) {
                        twitterSearch.request { list, error ->
                            Log.d(TAG, "startSocialRequests() -> twitterJob -> list: $list, error: $error")
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or TwitterMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }
        }
        // Nothing was requested and nothing is held in sourceData, for example when socialEnable
        // is 0 or the config has no link for any enabled network; progress is cleared and update
        // publishes an empty list.
        if (requestCounter == 0 && sourceData.isEmpty()) {
            viewModelScope.launch {
                progressValue = 0
                update()
            }
        }
    }

    /**
     * Sorts the collected posts by time, newest first, and publishes them.
     */

    private suspend fun update() {
        // The sort builds a new list inside the lock on the Default dispatcher and runs through
        // controlled. The result is assigned from the caller's coroutine, which is in
        // viewModelScope for both callers, so setting the LiveData value happens on the main
        // dispatcher.
        val result: List<SocialPost> = controlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                synchronized(this@SocialListViewModel) {
                    sourceData.sortedByDescending { it.time }
                }
            }
        }
        _presentItems.value = result
    }

    /**
     * Called from a search callback; the work moves into viewModelScope so the counters change on
     * the main dispatcher. On an error the posts are only logged and dropped, and a null list
     * without an error adds nothing.
     */
    private fun handleResponse(postList: List<SocialPost>?, error: ApiError?) {
        Log.d(TAG, "handleResponse(postList: $postList, error: $error)")
        viewModelScope.launch {
            requestCounter--
            if (error != null) {
                Log.e(TAG, "handleResponse: error: ${error.message}")
            } else {
                postList?.also {
                    withContext(Dispatchers.Default) {
                        synchronized(this@SocialListViewModel) {
                            sourceData.addAll(it)
                        }
                    }
                }
            }
            try {
                // Publishes only after every started network has reported at least once. Example:
                // with fullMask 5 (Facebook and Twitter), finishedSearchTask is 1 after Facebook,
                // so nothing is shown; after Twitter it is 5 and the sorted list is published.
                // Once the masks match, every later response publishes again.
                if (finishedSearchTask == fullMask) { update() }
            } finally {
                progressValue--
            }
        }
    }

    companion object {
        val TAG: String = SocialListViewModel::class.java.simpleName

        /**
         * Each network owns one distinct bit, so masks combine with or and test with and; the
         * factory and startSocialRequests use the same constants.
         */
        private const val FacebookMask = 1 shl 0
        private const val YoutubeMask = 1 shl 1    // List<>
        private const val TwitterMask = 1 shl 2
        private const val PinterestMask = 1 shl 3
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //// Social fragment view model factory
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    class ViewModelFactory(private var fragment: SocialFragment?) : ViewModelProvider.Factory {

        /**
         * Builds the mask from the parcelable menu list in the fragment's arguments: each listed
         * network ors in its bit, and a missing fragment, arguments or list gives 0.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val socialEnable = fragment?.run {
                var flag = 0
                (arguments?.getParcelableArrayList<SocialAppMenuDescription>(SocialFragment.ARGUMENT))
                    ?.also { array ->
                        if (array.contains(SocialAppMenuDescription.Facebook)) {
                            flag = flag or SocialListViewModel.FacebookMask
                        }
                        if (array.contains(SocialAppMenuDescription.Twitter)) {
                            flag = flag or SocialListViewModel.TwitterMask
                        }
                        if (array.contains(SocialAppMenuDescription.Pinterest)) {
                            flag = flag or SocialListViewModel.PinterestMask
                        }
                        if (array.contains(SocialAppMenuDescription.Youtube)) {
                            flag = flag or SocialListViewModel.YoutubeMask
                        }
                    }
                flag
            } ?: 0

            // The fragment reference is dropped after the first create, so the factory stops
            // holding the fragment, and any later create gets socialEnable 0.
            fragment = null
            // Any other requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(SocialListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SocialListViewModel(socialEnable) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
