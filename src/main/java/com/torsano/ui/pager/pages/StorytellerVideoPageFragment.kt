package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.torsano.databinding.PageBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ImageLoadListener
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.PlayerOwner
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Video page of a story pager; it shares the SDK's one story player and the parent's
 * StoryViewModel with its sibling pages, and takes the player (as its owner) while it plays.
 */
internal class StorytellerVideoPageFragment : Fragment(), EngagementCallbacks, PlayerOwner {

    /** Resolved at construction, including recreation by the fragment manager. */
    private val component = StorytellerComponentHolder.component
    private val debugTools = component.debugToolsProvider.get()
    private val storytellerPlayer: PlayerBase = component.storytellerPlayerProvider.get()
    private val loadingManager = component.loadingManagerProvider.get()
    private val storyAudioFocusManager = component.storyAudioFocusManagerProvider.get()

    /** Shared with the story (the parent fragment); throws if this fragment has no parent fragment. */
    internal val storyViewModel: StoryViewModel by viewModels({ requireParentFragment() })

    /** The arguments that StoryPagerAdapter puts; the first access before they are set throws. */
    private val storyId: String by lazy {
        requireArguments().getString("ARG_STORY_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
    private val pageId: String by lazy {
        requireArguments().getString("ARG_PAGE_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
    }
    @Suppress("UNCHECKED_CAST")
    private val analyticsContext: HashMap<String, String>? by lazy {
        BundleCompat.getSerializable(requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java) as HashMap<String, String>?
    }

    /** Built on first access from the story's data source and scope and the SDK's component. */
    internal val pageViewModel: Lazy<VideoViewModel> = viewModels {
        viewModelFactory {
            initializer {
                VideoViewModel(
                    storyViewModel.pagerViewModel.dataSource,
                    storyViewModel,
                    storyId,
                    pageId,
                    storyViewModel.scopeContainer,
                    analyticsContext,
                    storytellerPlayer,
                    component.settingsServiceProvider.get()
                )
            }
        }
    }

    private var binding: PageBinding? = null

    override fun resetProgress() {
        pageViewModel.value.progressSource.positionMillis = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // The player is given back while the view it draws into still exists.
        PlayerBase.unbind(storytellerPlayer, this)
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        storyAudioFocusManager.startAudioFocusJob()
    }

    override fun onResume() {
        super.onResume()
        storyAudioFocusManager.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = pageViewModel.value
        // An EMPTY page has nothing to show: no player, play card or observer is set up.
        if (viewModel.page.type == ClipMediaType.EMPTY) return
        // The view model follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)
        val binding = binding ?: return
        showPlaycard(binding)
        // The play card and the loading bar show until the video's first frame is there.
        viewModel.loaded
            .onEach { loaded ->
                binding.storytellerContentProgressBar.isVisible = !loaded
                binding.storytellerVideoPagePlaycardImage.isVisible = !loaded
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A playback error of this page's video shows the reload button, which binds the video anew.
        val player = storytellerPlayer as StorytellerPlayer
        combine(player.errorStateFlow, player.activeVideoIdState) { error, videoId -> error != null && videoId == pageId }
            .onEach { failed -> binding.storytellerStoryFragmentRefreshBtn.isVisible = failed }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.storytellerStoryFragmentRefreshBtn.setOnClickListener { bindVideo() }
        binding.storytellerContentProgressBar.setProgressTint(
            ThemeHolder(requireContext()).activeTheme().colors.primary
        )
        // The pager keeps neighbouring pages' views alive, so the page takes the shared player
        // only when it plays (resumed, shown, the pager standing still), and takes it back then
        // if another page or screen holds it.
        viewModel.adState
            .onEach { playing -> if (playing && player.ownerRef.get() != this) bindVideo() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The play card shows the page's play card image until the video draws. */
    private fun showPlaycard(binding: PageBinding) {
        binding.storytellerVideoPagePlaycardImage.isVisible = true
        loadingManager.loadImage(
            binding.storytellerVideoPagePlaycardImage,
            pageViewModel.value.page.playcardUrl,
            ImageLoadListener(
                onSuccess = { binding.storytellerVideoPagePlaycardImage.bringToFront() },
                onError = { binding.storytellerVideoPagePlaycardImage.isVisible = false }
            )
        )
    }

    /** Takes the shared player for this page's video (its id is the page id) into this page's view. */
    private fun bindVideo() {
        val binding = binding ?: return
        val page = pageViewModel.value.page
        storytellerPlayer.bindOwner(page.id, page.url, this, binding.storytellerVideoPagePlayerView)
        // Volume and the debug overlay need the player that is bound just above.
        val exoPlayer = (storytellerPlayer as StorytellerPlayer).exoPlayer
        storyAudioFocusManager.updateVolume(exoPlayer)
        debugTools.applyOverlay(exoPlayer, binding.storytellerVideoPagePlayerView)
    }

    internal companion object
}
