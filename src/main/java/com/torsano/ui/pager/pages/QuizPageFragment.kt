package com.torsano.ui.pager.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.data.ClipDataSource
import com.torsano.data.NavigationInterceptor
import com.torsano.data.StoryNavigator
import com.torsano.databinding.EngagementBinding
import com.torsano.databinding.QuizSummaryBinding
import com.torsano.databinding.QuizTextBinding
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ImageLoadListener
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.quizui.QuizQuestionRenderer
import com.torsano.ui.util.FocusNavigator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Quiz page. It sits in the navigator's pagers set only between onResume and onPause.
 */
class QuizPageFragment() : Fragment(), NavigationInterceptor,
    EngagementCallbacks {

    var binding: EngagementBinding? = null

    val pagerViewModel: StoryViewModel by viewModels(ownerProducer = StoryViewModelOwnerLambda(this))
    val quizViewModel: PagerViewModel by viewModels(
        ownerProducer = QuizViewModelOwnerLambda(this),
        factoryProducer = QuizViewModelFactoryLambda(this),
    )
    val eventLazy = lazy(EventLambda(this))

    val interactionsLazy = lazy(InteractionsLambda(this))
    val analyticsLazy = lazy(AnalyticsLambda(this))
    val timerLazy = lazy(TimerLambda(this))

    val dataRepository: ClipDataSource
    val navigator: StorytellerNavigator
    val loadingManager: LoadingManager

    val formatterLazy = lazy(FormatterLambda(this))
    val loadingLazy = lazy(LoadingLambda(this))
    val lazyNavigationInterceptor: Lazy<StoryNavigator> = lazy(NavigatorLambda(this))
    val themeHolderLazy: Lazy<ThemeHolder> = lazy(ThemeHolderLambda(this))
    val errorLazy = lazy(ErrorLambda(this))
    val focusNavigatorLazy: Lazy<FocusNavigator> = lazy(FocusNavigatorLambda(this))

    /**
     * Resolved at construction, so the component must already exist whenever the system recreates
     * this fragment. Each cast throws if its provider yields another type.
     */
    init {
        val component = StorytellerComponentHolder.component
        dataRepository = component.storageProvider.get() as ClipDataSource
        navigator = component.pageFactory4.navigator as StorytellerNavigator
        loadingManager = component.interactionsProvider.get() as LoadingManager
    }

    override fun resetTimer() {
        quizViewModel.timeScope.timestamp = 0L
    }

    lateinit var quizUI: QuizQuestionRenderer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = EngagementBinding.inflate(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not retained. The binding!! reads elsewhere assume a
        // live view.
        binding = null
    }

    /**
     * Reverse order of onResume: answers are unbound before the page leaves the pagers.
     */
    override fun onPause() {
        super.onPause()
        quizUI.bindAnswers(false)
        lazyNavigationInterceptor.value.pagers.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // quizUI is assigned in onViewCreated, which runs before onResume, so this lateinit read
        // is initialized.
        lazyNavigationInterceptor.value.pagers.add(this)
        quizUI.bindAnswers(true)
        if (quizViewModel.isAnnouncementPending) {
            binding!!.root.announceForAccessibility("Quiz question: ${quizViewModel.quiz.question}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the fragment lifecycle, not the view's, so it keeps observing across view
        // recreation.
        lifecycle.addObserver(quizViewModel)
        val binding = binding!!
        quizUI = QuizQuestionRenderer(
            binding,
            quizViewModel,
            themeHolderLazy.value,
            viewLifecycleOwner.lifecycleScope,
            focusNavigatorLazy.value,
        )
        quizUI.pageListener = QuizPageListenerLambda(this)
        quizUI.apply {
            // The summary page and the question page use different layouts.
            if (viewModel.isSummary) {
                summaryBinding = QuizSummaryBinding.inflate(inflater, container, true)
            } else {
                textBinding = QuizTextBinding.inflate(inflater, container, true)
            }
            // Rendered once, after exactly one of the two layouts has been bound.
            render(false)
        }

        // Collected in the view lifecycle scope. These collectors end with the view, so a
        // recreated view never collects twice.
        quizViewModel.eventListenerFlow.onEach(QuizStateCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        val quiz = quizViewModel.quiz
        loadingManager.loadImage(
            binding.backgroundImage, quiz.background,
            ImageLoadListener(
                onSuccess = LoadedFlagLambda(this),
                onError = ErrorFlagLambda(this),
            )
        )

        // A null summary or error flow is simply not collected. resetFlow is always collected.
        quizViewModel.summaryFlow?.onEach(ResumeStateLambda(this))?.launchIn(viewLifecycleOwner.lifecycleScope)
        quizViewModel.errorFlow?.onEach(ResumedStateLambda(this))?.launchIn(viewLifecycleOwner.lifecycleScope)
        quizViewModel.resetFlow.onEach(ResumedStateSyncLambda(this)).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
