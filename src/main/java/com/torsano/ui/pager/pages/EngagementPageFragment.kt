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
import com.torsano.databinding.EngagementBinding
import com.torsano.databinding.ImageFourAnswerBinding
import com.torsano.databinding.PollShortBinding
import com.torsano.databinding.PollTextBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ImageLoadListener
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.pollui.ImagePollUi
import com.torsano.ui.pager.pages.pollui.PollResultsView
import com.torsano.ui.pager.pages.pollui.PollUi
import com.torsano.ui.pager.pages.pollui.PollViewComponents
import com.torsano.ui.pager.pages.pollui.ShortPollUi
import com.torsano.ui.pager.pages.pollui.TextPollUi
import com.torsano.ui.util.FocusNavigator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment representing a poll page in the Storyteller Story Pager.
 *
 * This fragment is responsible for:
 * - Showing the page's background image.
 * - Inflating the poll layout that fits the poll (image, short or text answers) and taking the vote.
 * - Resetting the page progress on request.
 */
internal class EngagementPageFragment : Fragment(), EngagementCallbacks {

    /** Resolved at construction, including recreation by the fragment manager. */
    private val component = StorytellerComponentHolder.component
    private val loadingManager = component.loadingManagerProvider.get()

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
    internal val pageViewModel: Lazy<PageViewModel> = viewModels {
        viewModelFactory {
            initializer {
                PageViewModel(
                    storyViewModel.pagerViewModel.dataSource,
                    storyViewModel,
                    storyId,
                    pageId,
                    storyViewModel.scopeContainer,
                    analyticsContext,
                    component.storytellerPlayerProvider.get(),
                    component.settingsServiceProvider.get()
                )
            }
        }
    }

    private var binding: EngagementBinding? = null

    /**
     * Resets the progress value of the page to 0.
     */
    override fun resetProgress() {
        pageViewModel.value.progressSource.positionMillis = 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EngagementBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which the fragment outlives.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = pageViewModel.value
        if (viewModel.poll.question.isNotEmpty() && viewModel.pageState.value == null) {
            binding?.root?.announceForAccessibility("Poll: ${viewModel.poll.question}, vote to see results")
        }
    }

    /**
     * Called immediately after onCreateView().
     * Inflates the poll layout matching the poll, binds it to the view model's vote and loads the
     * page's background.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = pageViewModel.value
        // An EMPTY page has nothing to show: no observer, loading or poll is set up.
        if (viewModel.page.type == ClipMediaType.EMPTY) return
        // The view model follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)
        val binding = binding ?: return
        val overlayContainer = binding.storytellerEngagementOverlayContainer
        val components = PollViewComponents(
            overlayContainer,
            viewModel,
            ThemeHolder(requireContext()),
            viewLifecycleOwner.lifecycleScope,
            loadingManager,
            FocusNavigator(overlayContainer)
        )
        val poll = viewModel.poll
        val layoutInflater = components.inflater
        // A poll is an image poll only when every answer has an image; a two-answer text poll
        // takes the short layout.
        val isImagePoll = poll.answers.isNotEmpty() && poll.answers.none { it.imageUrl.isNullOrEmpty() }
        val pollLayout: PollUi = when {
            isImagePoll -> ImagePollUi(ImageFourAnswerBinding.inflate(layoutInflater, overlayContainer, true))
            poll.answers.size <= 2 -> ShortPollUi(PollShortBinding.inflate(layoutInflater, overlayContainer, true))
            else -> TextPollUi(PollTextBinding.inflate(layoutInflater, overlayContainer, true))
        }
        val pollView = PollResultsView(components, pollLayout)
        pollView.bindPoll()
        // A vote given on this page shows as it arrives.
        viewModel.pageFlow
            .onEach { index -> if (index != null) pollView.animateSelection() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The loading bar shows until the background is there.
        viewModel.loaded
            .onEach { loaded -> binding.storytellerContentProgressBar.isVisible = !loaded }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.storytellerContentProgressBar.setProgressTint(
            ThemeHolder(requireContext()).activeTheme().colors.primary
        )
        loadingManager.loadImage(
            binding.storytellerEngagementBackgroundImage,
            // As a quiz page's: the page's background, else its play card.
            viewModel.page.background?.url ?: viewModel.page.playcardUrl,
            ImageLoadListener(
                onSuccess = { viewModel.loaded.value = true },
                onError = { viewModel.loaded.value = false }
            )
        )
    }

    companion object
}
