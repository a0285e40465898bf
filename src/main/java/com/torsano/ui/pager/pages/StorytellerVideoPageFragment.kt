package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsano.databinding.PageBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.ImageLoadListener
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.common.debounceBy
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.common.loadDrawable
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.PlayerBinder
import com.torsano.ui.debugtools.DebugTools
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Video page of a story pager; it shares a single player and the parent's StoryViewModel with its
 * sibling pages.
 */
internal class StorytellerVideoPageFragment : Fragment(), EngagementCallbacks {
    private val viewRouter: PageFactory = StorytellerComponentHolder.component.pageFactory2
    private val debugTools: DebugTools = StorytellerComponentHolder.component.debugToolsProvider.get()
    val storytellerPlayer: PlayerBase = StorytellerComponentHolder.component.storytellerPlayerProvider.get()
    private val loadingManager: LoadingManager = StorytellerComponentHolder.component.loadingManagerProvider.get()
    private val storyAudioFocusManager: AudioFocusManager = StorytellerComponentHolder.component.storyAudioFocusManagerProvider.get()
    /**
     * Scoped to the parent fragment so every page reads the same StoryViewModel; throws if this
     * fragment has no parent fragment.
     */
    internal val storyPagerViewModel by viewModels<StoryViewModel>({ requireParentFragment() })
    private val playbackListener: PlaybackListener = PagerViewModelDelegate()
    private var resumePosition: Long = 0

    private val analyticsProvider: Lazy<AnalyticsReporter> = lazy { AnalyticsReporterImpl(requireArguments()) }

    private val playerOwner: Lazy<PlayerOwner> = lazy {
        PlayerOwner(requireArguments(), PlayEvent.Sound())
    }

    /**
     * Throws on first use if the arguments lack KEY_MEDIA_URIS or its videoUrl is null, e.g. when
     * KEY_VIDEO_URL was not passed to createFragment.
     */
    private val videoUrl: Lazy<String> = lazy {
        val mediaUris = requireArguments().getParcelable<MediaUris>(KEY_MEDIA_URIS)!!
        mediaUris.videoUrl!!
    }

    private val playerFactory: Lazy<PlayerProvider> = lazy {
        val loggingService: LoggingService = StorytellerComponentHolder.component.loggingProvider.get()
        val playerModule = DefaultPlayerModule()
        playerModule.providePlayerProvider(
            context = requireContext(),
            component = StorytellerComponentHolder.component,
            loggingService = loggingService
        )
    }

    private val playerViewFactory: Lazy<PlayerViewProvider> = lazy {
        val loggingService: LoggingService = StorytellerComponentHolder.component.loggingProvider.get()
        val playerModule = DefaultPlayerModule()
        playerModule.providePlayerViewProvider(
            loggingService = loggingService
        )
    }

    private val playbackConfig: Lazy<PlaybackConfig> = lazy {
        val bundle = requireArguments()
        val videoUrl = videoUrl.value
        // Absent keys read as 0 and false, because createFragment only writes the keys it was
        // given.
        val buffer = bundle.getInt(KEY_BUFFER)
        val needUpdateVideoVolume = bundle.getBoolean(KEY_VIDEO_NEED_UPDATE_VOLUME)
        val accessibilityManager = StorytellerComponentHolder.component.accessibilityManagerProvider.get()
        val playEvent = playerOwner.value.playEvent
        
        // Anything other than a Sound event counts as already matching the global volume.
        val isVideoVolumeMatchingGlobalVolume = if (playEvent is PlayEvent.Sound) {
            playEvent.isVideoVolumeMatchingGlobalVolume
        } else {
            true
        }

        PlaybackConfig(
            videoUrl = videoUrl,
            bufferingMs = buffer,
            needUpdateVolume = needUpdateVideoVolume,
            accessibilityManager = accessibilityManager,
            isVideoVolumeMatchingGlobalVolume = isVideoVolumeMatchingGlobalVolume
        )
    }

    private var _binding: PageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    private val clipViewModel: Lazy<PollCoordinator> = viewModels(
        factoryProducer = { analyticsProvider.value.viewModelFactory }
    )

    private val themeProvider by lazy {
        StorytellerComponentHolder.component.themeManagerProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detach while the binding still exists, because the player view is read from it.
        storytellerPlayer.detachFromView(binding.storytellerVideoPagePlayerView)
        super.onDestroyView()
        viewLifecycleOwner.lifecycleScope.cancel()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        storyAudioFocusManager.startAudioFocusJob()
    }

    override fun onResume() {
        super.onResume()
        binding.storytellerStoryFragmentRefreshBtn.setOnClickListener {
            playbackListener.notifyStoryReloadRequested()
        }
        storyAudioFocusManager.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Rebind the player when it is currently owned by someone else
        if (storytellerPlayer.isNotOwnedBy(PlayerBinder.ownerOf(this))) {
            loadVideo(clipViewModel.value.selectedPage.value)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saved only when a page is selected; loadVideo seeks to this position on the next bind.
        if (clipViewModel.value.selectedPage.value != null) {
            resumePosition = storytellerPlayer.savedPosition
        }
    }

    override fun resetPlayback() {
        clipViewModel.value.storytellerPlayer3.seekTo2(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = clipViewModel.value.story.type

        // Empty clips skip the player, the playcard and all observers below.
        if (type == ClipMediaType.EMPTY) {
            lifecycleScope.launch {
                playbackListener.notifyBarEvent()
            }
            return
        }

        // Observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(clipViewModel.value)

        showPlaycard()

        // Both flows drive the same progress bar, so whichever emits last decides its visibility.
        clipViewModel.value.isVisible.debounceBy(2000L).onEach { isVisible ->
            binding.storytellerContentProgressBar.isVisible = !isVisible
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        clipViewModel.value.isPlaying2.debounceBy(2000L).onEach { isPlaying ->
            binding.storytellerContentProgressBar.isVisible = !isPlaying
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A null selection rewinds the saved position and shows the playcard again.
        clipViewModel.value.selectedPage.onEach(::loadVideo).launchIn(viewLifecycleOwner.lifecycleScope)

        // The player is shared, so only a first frame rendered for this fragment's owner hides
        // this playcard.
        storytellerPlayer.firstFrameOwnerFlow
            .filter { owner -> owner == PlayerBinder.ownerOf(this) }
            .onEach {
                // hide playcard when first frame ready
                binding.storytellerVideoPagePlaycardImage.isVisible = false
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.storytellerStoryFragmentRefreshBtn.apply {
            loadDrawable(themeProvider.getColorPalette(requireContext()).buttons.refresh.icon)
        }

        binding.storytellerContentProgressBar.apply {
            setProgressTint(themeProvider.getColorPalette(requireContext()).colors.primary)
        }

        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Collects only while the view lifecycle is at least CREATED, and stops when the
                // view is destroyed.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    playbackListener.onStoryPlaybackEvent.collect { result ->
                        when (result) {
                            PlaybackEvent.PlaybackStart -> {
                                // Events that arrive while no page is selected are dropped.
                                val clip = clipViewModel.value.selectedPage.value ?: return@collect
                                playbackListener.notifyPlaying(clip)
                            }
                            PlaybackEvent.PlaybackStop -> {
                                val clip = clipViewModel.value.selectedPage.value ?: return@collect
                                playbackListener.notifyPaused(clip)
                            }
                            PlaybackEvent.PlaybackAction -> {
                                val clip = clipViewModel.value.selectedPage.value ?: return@collect
                                playbackListener.notifyActionButtonClicked(clip)
                            }
                            PlaybackEvent.PlaybackReset -> resetPlayback()
                            // Seeking backwards restarts the clip from zero, the same as a reset.
                            PlaybackEvent.PlaybackBackwards -> {
                                resetPlayback()
                            }
                            PlaybackEvent.PlaybackForwards -> {
                                val clip = clipViewModel.value.selectedPage.value ?: return@collect
                                playbackListener.notifyCompleted(clip)
                            }
                            PlaybackEvent.PlaybackPause -> playbackListener.notifyPaused(
                                clipViewModel.value.selectedPage.value ?: return@collect
                            )
                            PlaybackEvent.PlaybackResume -> playbackListener.notifyPlaying(
                                clipViewModel.value.selectedPage.value ?: return@collect,
                            )
                            PlaybackEvent.PlaybackCompleted -> playbackListener.notifyCompleted(
                                clipViewModel.value.selectedPage.value ?: return@collect
                            )
                            PlaybackEvent.PlaybackError -> return@collect
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the playcard before its image loads. On success it is drawn above the player view; on
     * error it is hidden so the player view shows.
     */
    private fun showPlaycard() {
        val listener = ImageLoadListener(
            onSuccess = {
                binding.storytellerVideoPagePlaycardImage.bringToFront()
            },
            onError = { binding.storytellerVideoPagePlaycardImage.isVisible = false }
        )
        binding.storytellerVideoPagePlaycardImage.apply {
            isVisible = true
        }

        loadingManager.load(
            imageView = binding.storytellerVideoPagePlaycardImage,
            url = clipViewModel.value.story.playCardUri,
            listener = listener
        )
    }

    private fun loadVideo(videoId: String?) {
        if (videoId == null) {
            // reset resumePosition so that we start from beginning when the
            // player is attached
            resumePosition = 0
            showPlaycard()
            return
        }
        // The seek comes before binding so the clip starts at the saved position, which is 0 after
        // a null selection.
        storytellerPlayer.seekTo2(resumePosition)

        storytellerPlayer.bindOwner(
            videoUrl = videoUrl.value,
            videoId = videoId,
            owner = PlayerBinder.ownerOf(this),
            playerView = binding.storytellerVideoPagePlayerView
        )
        // Volume and the debug overlay need the player that is bound just above.
        storyAudioFocusManager.updateVolume(storytellerPlayer.exoPlayer)
        debugTools.applyOverlay(storytellerPlayer.exoPlayer, binding.storytellerVideoPagePlayerView)
    }

    companion object {
        /**
         * Keys missing from args are left out of the bundle. A non-numeric buffer throws
         * NumberFormatException, and toBoolean is true only for "true" in any case.
         */
        internal fun createFragment(args: Map<String, String>): StorytellerVideoPageFragment {
            val mediaUris = MediaUris(
                videoUrl = args[KEY_VIDEO_URL],
            )
            return StorytellerVideoPageFragment().apply {
                arguments = Bundle().apply {
                    args[KEY_CLIP_ID]?.let { clipId -> putString(KEY_CLIP_ID, clipId) }
                    putParcelable(KEY_MEDIA_URIS, mediaUris)
                    args[KEY_BUFFER]?.let { buffer -> putInt(KEY_BUFFER, buffer.toInt()) }
                    args[KEY_VIDEO_NEED_UPDATE_VOLUME]?.let { needUpdateVideoVolume ->
                        putBoolean(
                            KEY_VIDEO_NEED_UPDATE_VOLUME,
                            needUpdateVideoVolume.toBoolean()
                        )
                    }
                    args[KEY_ENGAGEMENT]?.let { engagement -> putParcelable(KEY_ENGAGEMENT, PlayEvent.fromString(engagement)) }
                }
            }
        }
    }
}
