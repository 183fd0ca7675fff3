/*
 * Opens a sliding pager with session, on-demand and speaker tabs, configured by argument bundles
 * from the companion helpers. Each helper stores a tab code under "initial page" and may add a
 * day, a speaker or moderator name, or a hybrid deep link under keys built from the class name.
 * The view model's factory receives these arguments. Once the view exists, the fragment observes
 * the view model's profile events and starts the session profile activity for each one that
 * carries a value.
 */
package com.teldelor.demo.session

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class SessionPagerFragment : SlidingFragment() {
    /**
     * The factory takes the fragment arguments, which may be null, so the companion bundles reach
     * the view model.
     */
    override val slidingViewModel: SessionPagerViewModel by viewModels {
        SessionPagerViewModel.ViewModelFactory(arguments)
    }

    companion object {
        private val TAG = SessionPagerFragment::class.java.simpleName

        val TAG_SHOW_SPEAKER = "$TAG.show.speaker"
        val TAG_SHOW_MODERATOR = "$TAG.show.moderator"

        /**
         * These codes are stored under the "initial page" key to choose the opening tab.
         */
        const val TAB_SESSIONS = 100
        const val TAB_ONDEMANDS = 200
        const val TAB_SPEAKERS = 300

        val TAG_SHOW_SESSIONS_DAY = "$TAG.sessions.day"
        val TAG_HYBRID_DEEPLINK = "$TAG.sessions.uid"
        val TAG_OPEN_HYBRID = "$TAG.sessions.is.hybrid"

        fun bundleForHybridSessionByUid(deepLink: DeepLinkHybrid) = bundleOf(
            bundleTo("initial page", TAB_SESSIONS),
            bundleTo(TAG_HYBRID_DEEPLINK, deepLink)
        )

        /**
         * A null day is stored as is, with the sessions tab still chosen.
         */
        fun bundleForSessionsOnDay(day: String?) = bundleOf(
            bundleTo("initial page", TAB_SESSIONS),
            bundleTo(TAG_SHOW_SESSIONS_DAY, day)
        )

        fun bundleForShowModeratorProfile(name: String) = bundleOf(
            bundleTo("initial page", TAB_SPEAKERS),
            bundleTo(TAG_SHOW_MODERATOR, name)
        )

        fun bundleForShowSpeakerProfile(name: String) = bundleOf(
            bundleTo("initial page", TAB_SPEAKERS),
            bundleTo(TAG_SHOW_SPEAKER, name)
        )

        fun bundleForOndemandsTab() = bundleOf(
            bundleTo("initial page", TAB_ONDEMANDS)
        )

        fun bundleForSessionsTab() = bundleOf(
            bundleTo("initial page", TAB_SESSIONS)
        )

        fun bundleForSpeakersTab() = bundleOf(
            bundleTo("initial page", TAB_SPEAKERS)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed.
        slidingViewModel.sessionToShowProfile.observe(viewLifecycleOwner) { info ->
            val hybrid = info?.infoOrNull ?: return@observe
            // With no host activity nothing is launched; the pair's first value is the deep link
            // and the second is passed as the session.
            activity?.let { activity ->
                SessionProfileActivity.sessionProfile(activity, hybrid.second, hybridDeeplink = hybrid.first)
            }
        }
    }
}
