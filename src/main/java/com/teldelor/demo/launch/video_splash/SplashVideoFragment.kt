/*
 * Plays a bundled raw video in a PlayerView backed by ExoPlayer during the launch splash, with the
 * playback controls kept hidden and the view resized to a configured aspect ratio once layout has
 * been measured. The player is created in onStart or onResume and released in onStop or onPause,
 * depending on the SDK level. The activity-scoped LaunchViewModel's splashHidden flow also
 * releases the player when the splash is hidden and recreates it when the splash shows again.
 * Releasing stores the position and item index in VideoViewModel, and initializePlayer seeks back
 * to them, so playback resumes where it stopped.
 */
package com.teldelor.demo.launch.video_splash

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.SplashVideoFragmentBinding
import com.teldelor.demo.launch.LaunchViewModel
import com.teldelor.demo.tools.extension.extendedLog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplashVideoFragment : Fragment() {

    /**
     * Fragment-scoped holder for the playback position and media item index, so they outlive each
     * player instance and survive configuration changes.
     */
    class VideoViewModel : ViewModel() {
        var playbackPosition: Long = 0L
        var playWhenReady = false
        var currentItem = 0
    }

    /**
     * Shared with the host activity, so the splash state seen here is the one the activity drives.
     */
    private val viewModel: LaunchViewModel by activityViewModels()
    private val countdownViewModel: CountdownViewModel by viewModels()
    private val videoViewModel: VideoViewModel by viewModels()

    private lateinit var binding: SplashVideoFragmentBinding

    private var currentVideoPosition = 0

    private var player: ExoPlayer? = null
    private val videoUri: Uri by lazy {
        // raw splash video resource
        Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.splash_video)
    }

    private var videoWidth = 1
    private var videoHeight = 1
    private var ratio = 1f


    /**
     * Read once, when the fragment is constructed; the resize logic in onViewCreated runs only
     * when this is true.
     */
    private var enableVideo = AppDelegate.instance.commonSettings.splashType == 2

    /**
     * Builds a new player each call and assigns it to player. Callers guard with player == null
     * where a player may already exist.
     */
    private fun initializePlayer() {
        val playbackPosition = videoViewModel.playbackPosition
        Log.d(TAG, "initializePlayer# playbackPosition: $playbackPosition")
        player = ExoPlayer.Builder(requireContext())
            .build()
            .also { exoPlayer ->
                binding.videoView.player = exoPlayer

                binding.videoView.setShowNextButton(false)
                binding.videoView.setShowPreviousButton(false)

                val mediaItem = MediaItem.fromUri(videoUri)
                exoPlayer.setMediaItem(mediaItem)


                exoPlayer.playWhenReady = true
                // The seek is made before prepare(), so loading starts at the saved position
                // instead of at zero.
                exoPlayer.seekTo(videoViewModel.currentItem, videoViewModel.playbackPosition)
                exoPlayer.addListener(playbackStateListener)
                exoPlayer.prepare()
            }
    }


    /**
     * Kept as one instance so the same listener object is attached to every player that
     * initializePlayer builds.
     */
    private val playbackStateListener: Player.Listener = playbackStateListener()

    private fun playbackStateListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> "ExoPlayer.STATE_READY     -"
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Log.d(TAG, "changed state to $stateString")
        }

        override fun onPlayerError(error: PlaybackException) {
            error.extendedLog(TAG)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            Log.d(TAG, "onVideoSizeChanged# videoSize: $videoSize")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashVideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a recreated fragment has a bundle; on a first launch the position stays 0.
        if (savedInstanceState != null) {
            currentVideoPosition = savedInstanceState.getInt(PLAYBACK_TIME)
        }
        Log.d(TAG, "onCreateView -> currentPosition: $currentVideoPosition")

        binding.videoView.hideController()
        // Hides the controller again whenever it becomes visible, for example after a tap, so the
        // controls never stay on screen.
        binding.videoView.setControllerVisibilityListener(object : PlayerView.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    binding.videoView.hideController()
                }
            }
        })


        // Collection pauses while the view is below STARTED. True releases the player; false
        // builds one only if none exists, so a player created in onStart is not duplicated.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.splashHidden
                .onEach {
                    TAG
                    if (it) {
                        releasePlayer()
                    } else if (player == null) {
                        initializePlayer()
                    }
                }
                .launchIn(this)
        }

        countdownViewModel.finish.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.infoOrNull == true) {
            }
        }

        if (enableVideo) {
            videoWidth = resources.getInteger(R.integer.video_width)
            videoHeight = resources.getInteger(R.integer.video_height)
            // Width over height, e.g. 1080 / 1920 gives 0.5625, used by updateVideoSize.
            ratio = videoWidth.toFloat() / videoHeight

            // resize the video once the layout has been measured
            val vto = binding.videoView.viewTreeObserver
            vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first callback so the resize runs once, after the first
                    // measured layout.
                    binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateVideoSize()
                }
            })
        }
    }

    /**
     * Compares the root's measured size with the sizes the ratio predicts. Example: root 1080 x
     * 2400 with ratio 0.5625 gives w = 1350 and h = 1920. realW is not equal to w and not larger,
     * so the width becomes MATCH_CONSTRAINT.
     */
    private fun updateVideoSize() {
        val realW = binding.root.measuredWidth
        val realH = binding.root.measuredHeight

        val w = (realH.toFloat() * ratio).toInt()
        val h = (realW.toFloat() / ratio).toInt()

        Log.d(TAG, "size: $realW x $realH, $w x $h")

        val params = binding.videoView.layoutParams as ConstraintLayout.LayoutParams

        // Equality holds only when the root already has the video's proportions, after truncation
        // to int.
        if (realW == w) {
            if (realH > h) params.width =
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            else params.height =
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        } else {
            if (realW > w) params.height =
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            else params.width =
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        }
        Log.d(TAG, "set new size: ${params.width} x ${params.height}")

        binding.videoView.layoutParams = params
        binding.videoView.requestLayout()
    }

    /**
     * Saves the state before release(), because the player cannot be queried afterwards. Nulling
     * player lets the null checks elsewhere create a fresh one.
     */
    private fun releasePlayer() {
        player?.let {
            videoViewModel.playbackPosition = it.currentPosition
            videoViewModel.currentItem = it.currentMediaItemIndex
            videoViewModel.playWhenReady = true
            it.release()
            val playbackPosition = videoViewModel.playbackPosition
            Log.d(TAG, "releasePlayer# playbackPosition: $playbackPosition")
        }
        player = null
    }

    /**
     * On SDK above 23 the player lives from onStart to onStop. On 23 and below it lives from
     * onResume to onPause.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        // On newer SDKs this only rebuilds a player that splashHidden released while the fragment
        // stayed started.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * Writes currentVideoPosition under PLAYBACK_TIME, which onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState -> currentPosition: $currentVideoPosition")
        outState.putInt(PLAYBACK_TIME, currentVideoPosition)
    }

    companion object {

        internal val TAG = SplashVideoFragment::class.java.simpleName

        private const val PLAYBACK_TIME = "play_time"
    }
}
