package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsano.data.ClipDataSource
import com.torsano.databinding.EngagementBinding
import com.torsano.databinding.ImageFourAnswerBinding
import com.torsano.databinding.PollShortBinding
import com.torsano.databinding.PollTextBinding
import com.torsano.domain.entities.polls.PollType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ImageLoadListener
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.PlayerBinder
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.debugtools.DebugTools
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.pages.pollui.BasePollView
import com.torsano.ui.pager.pages.pollui.ImagePollUi
import com.torsano.ui.pager.pages.pollui.PollUi
import com.torsano.ui.pager.pages.pollui.PollViewComponents
import com.torsano.ui.pager.pages.pollui.ShortPollUi
import com.torsano.ui.pager.pages.pollui.TextPollUi
import com.torsano.ui.util.FocusNavigator
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment representing a poll page in the Storyteller Story Pager.
 *
 * This fragment is responsible for:
 * - Inflating the poll layout that fits the poll (image, short or text answers).
 * - Playing the page's video in the background, or showing its background image.
 * - Resetting the page progress on request.
 */
internal class EngagementPageFragment : Fragment(), EngagementCallbacks {
    lateinit var dataSource: ClipDataSource
    lateinit var debugTools: DebugTools
    lateinit var storytellerPlayer: PlayerBase
    lateinit var storyPagerFragment: StoryFragment
    lateinit var loadingManager: LoadingManager
    lateinit var storyAudioFocusManager: AudioFocusManager

    /**
     * Dependencies are resolved at construction, before any lifecycle callback runs.
     */
    init {
        // Resolve dependencies from the SDK component
        val declaredResource = StorytellerComponentHolder.component()
        this.dataSource = declaredResource.clipDataSourceProvider.get()
        this.debugTools = declaredResource.debugToolsProvider.get()
        this.storytellerPlayer = declaredResource.storytellerPlayerProvider.get()
        this.storyPagerFragment = declaredResource.storyPagerFragmentProvider.get() as StoryFragment
        this.loadingManager = declaredResource.loadingManagerProvider.get()
        this.storyAudioFocusManager = declaredResource.audioFocusManagerProvider.get()
    }

    /**
     * Read on first use, so requireArguments() throws if the arguments are not set by then. A
     * missing key yields an empty string rather than null.
     */
    private val scopeId: String by lazy { requireArguments().getString("scopeId").orEmpty() }
    private val playerKey: String by lazy { requireArguments().getString("playerKey").orEmpty() }
    private val storyId: String by lazy { requireArguments().getString("storyId").orEmpty() }
    private val pageId: String by lazy { requireArguments().getString("pageId").orEmpty() }

    /**
     * Scoped to the parent fragment, so all pages in the pager share this instance.
     * requireParentFragment() throws if this fragment is not nested.
     */
    private val storyPagerViewModel: StoryPagerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val playbackViewHelper = PlaybackViewHelper()

    /**
     * getInt returns 0 when the key is absent.
     */
    private val indexInPager: Int by lazy { requireArguments().getInt("indexInPager") }
    private val analyticsContext: String? by lazy { requireArguments().getString("analyticsContext") }
    private val theme: ThemeHolder by lazy { storyPagerViewModel.theme }
    private val categoryId: String? by lazy { requireArguments().getString("categoryId") }

    private val pageViewModel: PageViewModel by viewModels(factoryProducer = {
        ViewModelFactory(this, scopeId, analyticsContext, playerKey)
    })

    private val focusNavigator: FocusNavigator by lazy { FocusNavigator(requireContext()) }

    private var binding: EngagementBinding? = null

    /**
     * Resets the progress value of the page to 0.
     */
    override fun resetProgress() {
        pageViewModel.progressSource.elapsedTime = 0L
    }

    /**
     * Loads and binds the page's video to the shared player.
     * Without a media id the background image is shown instead.
     */
    fun loadStoryMedia(pageId: String?) {
        if (pageId == null) {
            loadBackgroundImage()
            return
        }
        // This needs the view to exist: call it only between onCreateView and onDestroyView, or
        // the binding access throws.
        val playerView = binding!!.storytellerEngagementPlayerView
        storytellerPlayer.bindOwner(playerKey, pageId, PlayerBinder.from(this), playerView)
        // The cast throws if the injected player is not a StorytellerPlayer.
        storyAudioFocusManager.requestFocus((storytellerPlayer as StorytellerPlayer).exoPlayer)
        debugTools.applyOverlay((storytellerPlayer as StorytellerPlayer).exoPlayer, playerView)
    }

    /**
     * Loads and displays the page's background image: the play card for video pages,
     * the background url otherwise.
     */
    private fun loadBackgroundImage() {
        val page = pageViewModel.page
        // Video pages show the play card until playback starts.
        val str: String? = if (page.isVideo()) {
            page.background?.playCardUrl
        } else {
            page.background?.url
        }
        val createImageListener = ImageLoadListener(
            { binding?.storytellerEngagementBackgroundImage?.visibility = View.VISIBLE },
            { _ ->
                // No op
            }
        )
        // Shown before loading, so the view is visible even if the load fails, since the failure
        // callback does nothing.
        binding!!.storytellerEngagementBackgroundImage.visibility = View.VISIBLE
        loadingManager.loadImage(binding!!.storytellerEngagementBackgroundImage, str, createImageListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The block runs each time the fragment reaches RESUMED and is cancelled on pause, so
            // onPageShown fires again on every return to this page.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                storyPagerViewModel.onPageShown(pageId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding = EngagementBinding.inflate(inflater, viewGroup, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        val player = storytellerPlayer as StorytellerPlayer
        val playerView = binding!!.storytellerEngagementPlayerView
        // Detaching first stops the player from rendering into a view that is being destroyed.
        playerView.player = null
        // Release the video surface only if it still belongs to this page's view
        if (player.playerViewRef.get() == playerView) {
            player.playerViewRef.clear()
            player.exoPlayer?.setVideoTextureView(null)
            player.exoPlayer?.setVideoSurfaceView(null)
        }
        // Dropping the binding releases the view hierarchy, which the fragment outlives.
        this.binding = null
        super.onDestroyView()
    }

    /**
     * Called when the fragment is paused.
     * If the page has media, audio focus is released.
     */
    override fun onPause() {
        super.onPause()
        // A non-null page id means the page has media, the only case in which loadStoryMedia
        // requested audio focus.
        if (pageViewModel.pageIdSignal.value != null) {
            storyAudioFocusManager.abandonFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pageViewModel.hasPollQuestion) {
            binding!!.root.announceForAccessibility("Poll: ${pageViewModel.poll.question}, vote to see results")
        }
    }

    /**
     * Called when the fragment starts and is about to become visible.
     * If the player is not associated with this owner, reattach and start playback.
     */
    override fun onStart() {
        super.onStart()
        val player = storytellerPlayer as StorytellerPlayer
        val playerBinder = PlayerBinder.from(this)
        // Media is rebound on start only when another owner holds the player, so a page returning
        // to the foreground takes it back without rebinding on every start.
        if (player.ownerRef.get() != playerBinder) {
            loadStoryMedia(pageViewModel.pageIdSignal.value)
        }
    }

    /**
     * Called when the fragment is no longer visible to the user.
     * Reads the current playback position if the page has media.
     */
    override fun onStop() {
        super.onStop()
        if (pageViewModel.pageIdSignal.value != null) {
            binding!!.storytellerEngagementPlayerView.player?.currentPosition
        }
    }

    /**
     * Called immediately after onCreateView().
     * Inflates the poll layout matching the poll, binds it to the view model's state
     * and starts collecting media and player updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(pageViewModel)
        val overlayContainer = binding!!.storytellerEngagementOverlayContainer
        val components = PollViewComponents(
            overlayContainer,
            pageViewModel,
            theme,
            viewLifecycleOwner.lifecycleScope,
            StorytellerComponentHolder.component().storiesRepositoryProvider.get(),
            focusNavigator
        )
        val poll = pageViewModel.poll

        // A poll is an image poll only when every answer has an image
        val answerImageUrls = poll.answers.map { answer ->
            answer.imageUrl
        }
        val pollType = if (answerImageUrls.any { it.isEmpty() }) PollType.TEXT else PollType.IMAGE
        val layoutInflater = components.layoutInflater
        // Image polls are checked first, so isShort only chooses between the short and the full
        // text layout.
        val pollView: BasePollView = when {
            pollType == PollType.IMAGE ->
                ImagePollUi(ImageFourAnswerBinding.inflate(layoutInflater, overlayContainer, false))
            poll.isShort ->
                ShortPollUi(PollShortBinding.inflate(layoutInflater, overlayContainer, false))
            else ->
                TextPollUi(PollTextBinding.inflate(layoutInflater, overlayContainer, false))
        }
        val pollUi = PollUi(
            components.container,
            pollView,
            components.viewModel,
            components.theme,
            components.scope,
            components.repository,
            components.focusNavigator
        )

        pageViewModel.pollResults.onEach { pollUi.showResults(it) }.launchIn(lifecycleScope)
        pageViewModel.selectedAnswer.onEach { pollUi.selectAnswer(it) }.launchIn(lifecycleScope)
        pageViewModel.pageIdSignal.onEach { loadStoryMedia(it) }.launchIn(lifecycleScope)
        (storytellerPlayer as StorytellerPlayer).playerState
            .filter { (storytellerPlayer as StorytellerPlayer).ownerRef.get() == PlayerBinder.from(this) }
            .onEach { isPlaying ->
                binding?.storytellerEngagementBackgroundImage?.visibility =
                    if (isPlaying) View.GONE else View.VISIBLE
            }
            .launchIn(lifecycleScope)

        // The background is shown at first and is hidden only once this page's playback reports
        // playing.
        loadBackgroundImage()
        lifecycleScope.launch {
            pageViewModel.trackPageViewed()
        }
    }

    companion object
}
