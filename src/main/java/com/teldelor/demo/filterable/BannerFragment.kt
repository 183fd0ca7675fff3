/*
 * Shows a sponsor banner for one list type, loads its image with Glide and records view and click
 * analytics. Banners come from the app-wide BannerManager: onResume and rotateBannerImage call
 * getBannerImage, which picks a tablet or portrait image and loads it. On success it passes the
 * drawable to showBannerImage, which sets the container's aspect ratio, shows the banner, logs a
 * view when the sponsor changes and notifies the parent. On failure it retries after one second
 * with the portrait image. The view model's bannerSponsorId is shared state: it suppresses repeat
 * view logs and decides whether onResume rotates.
 */
package com.teldelor.demo.filterable

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentBannerBinding
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.AnalyticSponsorPlace
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.demo.tools.utils.BannerManager
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerFragment : Fragment(), BannerRotateInterface {

    /**
     * A parent fragment that implements this is called after every banner that is actually
     * displayed.
     */
    interface OnBannerPresentInterface {
        fun onBannerImagePresented()
    }

    private val viewModel: BannerViewModel by viewModels()

    /**
     * This one manager supplies every banner through getNext and getNextAndRotate.
     */
    val manager = AppDelegate.instance.bannerManager

    private lateinit var binding: FragmentBannerBinding

    /**
     * Comes from the arguments written by instantiate; if they are missing it falls back to
     * Visitors.
     */
    val bannerListType by lazy {
        val type = arguments?.getParcelable<Sponsorship.ListType>(KEY_LIST_TYPE)
        type ?: Sponsorship.ListType.Visitors
    }

    private val isTablet by lazy { resources.getBoolean(R.bool.isTablet) }
    private val isPortrait by lazy { resources.getBoolean(R.bool.portrait) }

    private val hostForLocal by lazy {
        AppDelegate.instance.event?.webUrl?.let { Uri.parse(it) }?.host
    }

    /**
     * Set only in showBannerImage and read by the click listener, so taps before the first banner
     * appears do nothing.
     */
    private var sponsorInfo: BannerManager.SponsorImageContainer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBannerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearSponsor()
    }

    override fun onResume() {
        super.onResume()
        // Asks for the wide image on tablets or in landscape. It calls getNextAndRotate only when
        // no sponsor id is remembered and getNext otherwise.
        getBannerImage(isTablet || !isPortrait, (viewModel.bannerSponsorId == null))
    }

    override fun onStop() {
        super.onStop()
        viewModel.restoreSponsor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The banner stays hidden until showBannerImage has an image ready.
        binding.imageContainer.clipToOutline = true
        binding.bannerWrapView.gone()

        binding.bannerImage.setOnSingleClickListener {
            sponsorInfo?.run {
                // The view analytics and the browser launch happen only when the sponsor has a
                // link, and the browser opens only while the fragment is attached to an activity.
                // The click analytics below are saved either way.
                link?.let {
                    AppDelegate.instance.analyticManager.sendAnalytics(
                        AnalyticSourceData(
                            AnalyticAction.View,
                            AnalyticObjectType.Speaker,
                            sponsor.toString()
                        )
                    )
                    activity?.let { a -> Uri.parse(it).openInBrowser(a) }
                }
                AppDelegate.instance.analyticManager.saveSponsorAnalytics(
                    AnalyticAction.Click,
                    sponsor,
                    when (bannerListType) {
                        Sponsorship.ListType.Exhibitors -> AnalyticSponsorPlace.Exhibitor
                        Sponsorship.ListType.Products -> AnalyticSponsorPlace.Products
                        Sponsorship.ListType.Speakers -> AnalyticSponsorPlace.Speakers
                        Sponsorship.ListType.Visitors -> AnalyticSponsorPlace.Visitors
                        Sponsorship.ListType.Sessions -> AnalyticSponsorPlace.Sessions
                    }
                )
            }
        }
    }

    fun showBannerImage(container: BannerManager.SponsorImageContainer, drawable: Drawable, isTablet: Boolean, hasTablet: Boolean) {

        // The work waits until the fragment is started, so the layout params and the binding are
        // changed only while the view is there.
        lifecycleScope.launchWhenStarted {

            binding.imageContainer.layoutParams = (
                binding.imageContainer.layoutParams as ConstraintLayout.LayoutParams
            ).apply {
                // The landscape ratio is used only when the wide layout was asked for and the
                // sponsor has a tablet image. For example, a phone in landscape whose sponsor has
                // only a portrait image gets the portrait ratio.
                dimensionRatio =
                    getString(
                        if (isTablet && hasTablet)
                            R.string.banner_dimension_ratio_landscape
                        else
                            R.string.banner_dimension_ratio_portrait
                    )
            }

            sponsorInfo = container

            binding.bannerImage.setImageDrawable(drawable)
            binding.bannerWrapView.visible()

            // A view is logged only when the sponsor differs from the remembered id. For example,
            // with 5 remembered, sponsor 5 logs nothing, while sponsor 7 logs a view and stores 7,
            // which also makes onResume use getNext.
            viewModel.bannerSponsorId
                .let { rotateId ->
                    container.sponsor.let { currentId ->
                        if (rotateId == null || rotateId != currentId) {
                            AppDelegate.instance.analyticManager.saveSponsorAnalytics(
                                AnalyticAction.View,
                                currentId,
                                when (bannerListType) {
                                    Sponsorship.ListType.Exhibitors -> AnalyticSponsorPlace.Exhibitor
                                    Sponsorship.ListType.Products -> AnalyticSponsorPlace.Products
                                    Sponsorship.ListType.Speakers -> AnalyticSponsorPlace.Speakers
                                    Sponsorship.ListType.Visitors -> AnalyticSponsorPlace.Visitors
                                    Sponsorship.ListType.Sessions -> AnalyticSponsorPlace.Sessions
                                }
                            )
                            viewModel.bannerSponsorId = currentId
                        }
                    }
                }

            (parentFragment as? OnBannerPresentInterface)?.onBannerImagePresented()
        }
    }

    override fun rotateBannerImage() {
        // A rotation request always uses getNextAndRotate, whatever sponsor is remembered.
        getBannerImage(isTablet || !isPortrait, true)
    }

    fun getBannerImage(isTablet: Boolean, next: Boolean) {
        lifecycleScope.launchWhenCreated {
            // weakSelf and weakInfo are read through the weak delegate, and the Glide callbacks
            // check them for null before they act.
            val weakSelf by weak(this@BannerFragment)
            launch {
                val container = if (next)
                    manager.getNextAndRotate(bannerListType)
                else
                    manager.getNext(bannerListType)
                // If the manager returns null, nothing is loaded and the banner keeps its previous
                // state.
                container?.run {

                    val weakInfo by weak(container)

                    val portraitImage = images.firstOrNull { it.imageType == Sponsorship.ImageType.Portrait }
                    // The tablet image is used when the wide layout is asked for and one exists;
                    // otherwise the portrait image is used. If there is neither, or the chosen
                    // image has no imageLink, no load starts. For example, isTablet true with only
                    // a portrait image loads the portrait image and passes hasTablet false.
                    val tabletImage = images.firstOrNull { it.imageType == Sponsorship.ImageType.Tablet }

                    ((if (isTablet) tabletImage else portraitImage) ?: portraitImage)
                        ?.also { showingImage ->
                            showingImage.imageLink
                                ?.let { link ->

                                    Glide.with(requireContext())
                                        .load(link)
                                        .addListener(object: RequestListener<Drawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Drawable>,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // The container is marked as not ready before the
                                                // retry is scheduled.
                                                weakInfo?.setImageReady(false)
                                                // Retry with the portrait image after a short delay
                                                MainScope().launch {
                                                    weakSelf
                                                        ?.lifecycleScope?.launchWhenStarted {
                                                            delay(1000)
                                                            // The retry passes false for isTablet, so it picks
                                                            // the portrait image, and keeps next as it was, so a
                                                            // rotating request asks getNextAndRotate again.
                                                            getBannerImage(false, next)
                                                        }
                                                }
                                                // Returning true tells Glide the failure has been
                                                // handled, so it does not also notify the target.
                                                return true
                                            }

                                            override fun onResourceReady(
                                                resource: Drawable,
                                                model: Any,
                                                target: Target<Drawable>?,
                                                dataSource: DataSource,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // The container is marked as ready before the
                                                // drawable is handed to showBannerImage on
                                                // MainScope.
                                                weakInfo?.setImageReady(true)
                                                MainScope().launch {
                                                    weakSelf?.let {
                                                        // hasTablet reports whether the sponsor has a tablet
                                                        // image at all, not which image was loaded, and it
                                                        // decides the ratio in showBannerImage.
                                                        resource?.let { drawable ->
                                                            showBannerImage(
                                                                container,
                                                                drawable,
                                                                isTablet,
                                                                tabletImage != null,
                                                            )
                                                        }
                                                    }
                                                }
                                                return true
                                            }
                                        })
                                        .submit()
                                }
                        }
                }
            }
        }
    }

    companion object {
        const val KEY_LIST_TYPE = "banner.list.type"

        /**
         * The list type is stored under KEY_LIST_TYPE, which bannerListType reads back later.
         * Creating the fragment any other way gives the Visitors default.
         */
        fun instantiate(listType: Sponsorship.ListType): BannerFragment {
            return BannerFragment().apply {
                arguments = bundleOf(
                    KEY_LIST_TYPE to listType
                )
            }
        }

        private val TAG = BannerFragment::class.java.simpleName
    }
}
