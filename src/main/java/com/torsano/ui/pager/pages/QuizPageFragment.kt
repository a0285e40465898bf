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
import com.torsano.data.NavigationInterceptor
import com.torsano.databinding.EngagementBinding
import com.torsano.databinding.QuizSummaryBinding
import com.torsano.databinding.QuizTextBinding
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ImageLoadListener
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.quizui.QuizQuestionRenderer
import com.torsano.ui.util.FocusNavigator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Quiz page: a question of a quiz, or the quiz's summary. It sits in the navigator's pagers set
 * only between onResume and onPause.
 */
internal class QuizPageFragment : Fragment(), NavigationInterceptor, EngagementCallbacks {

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
    internal val quizViewModel: Lazy<QuizPage> = viewModels {
        viewModelFactory {
            initializer {
                QuizPage(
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

    private var quizUI: QuizQuestionRenderer? = null

    override fun resetTimer() {
        quizViewModel.value.progressSource.positionMillis = 0L
    }

    override fun resetProgress() {
        resetTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EngagementBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not retained.
        quizUI = null
        binding = null
    }

    /**
     * Reverse order of onResume: answers are unbound before the page leaves the pagers.
     */
    override fun onPause() {
        super.onPause()
        quizUI?.bindAnswers(false)
        storyViewModel.pagerViewModel.dataSource.storiesNavigator.pagers.remove(this)
    }

    override fun onResume() {
        super.onResume()
        storyViewModel.pagerViewModel.dataSource.storiesNavigator.pagers.add(this)
        quizUI?.bindAnswers(true)
        val viewModel = quizViewModel.value
        if (!viewModel.quiz.isSummary && !viewModel.isRevealed()) {
            binding?.root?.announceForAccessibility("Quiz question: ${viewModel.quiz.text}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = quizViewModel.value
        // An EMPTY page has nothing to show: no observer, loading or quiz is set up.
        if (viewModel.page.type == ClipMediaType.EMPTY) return
        // Tied to the fragment lifecycle, not the view's, so it keeps observing across view
        // recreation.
        lifecycle.addObserver(viewModel)
        val binding = binding ?: return
        val container = binding.storytellerEngagementOverlayContainer
        val quizUI = QuizQuestionRenderer(
            binding,
            viewModel,
            ThemeHolder(requireContext()),
            viewLifecycleOwner.lifecycleScope,
            FocusNavigator(container),
        )
        this.quizUI = quizUI
        // The summary page and the question page use different layouts.
        val inflater = LayoutInflater.from(container.context)
        if (viewModel.quiz.isSummary) {
            quizUI.summaryBinding = QuizSummaryBinding.inflate(inflater, container, true)
        } else {
            quizUI.questionBinding = QuizTextBinding.inflate(inflater, container, true)
        }
        // The question shows its answer as it is given; the summary's score follows every answer
        // of the quiz.
        viewModel.answered
            .onEach { quizUI.render(isResumed) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.answerEvents
            .onEach { if (viewModel.quiz.isSummary) quizUI.render(isResumed) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The loading bar shows until the background is there.
        viewModel.loaded
            .onEach { loaded -> binding.storytellerContentProgressBar.isVisible = !loaded }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.storytellerContentProgressBar.setProgressTint(
            ThemeHolder(requireContext()).activeTheme().colors.primary
        )
        // The quiz's subtitle is the page's background (or play card) image.
        loadingManager.loadImage(
            binding.storytellerEngagementBackgroundImage,
            viewModel.quiz.subtitle,
            ImageLoadListener(
                onSuccess = { viewModel.loaded.value = true },
                onError = { viewModel.loaded.value = false }
            )
        )
    }
}
