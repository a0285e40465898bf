/*
 * Shows one story's pages in a ViewPager2 that the user cannot swipe, with the header, progress
 * indicator, buttons and the layouts for native and banner ad pages. Taps and edge accessibility
 * clicks go to showNeighbourPage, which emits either the neighbouring page on viewModel.commands
 * or a story change request to the story pager. The data model's active page comes back through
 * pageIndex and the page flow to navigateToPage, which moves the pager. The pager's page callback
 * then refreshes the overlays through pageChangeFlow. setStoryPage redraws the header and
 * indicator and then calls applyPageLayout, skipping any repeat of the last story and page pair.
 * The binding, adapter and nearly all collectors live only as long as the fragment's view, and
 * onDestroyView clears the view-bound state.
 */
package com.torsano.ui.pager

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import android.view.accessibility.AccessibilityNodeInfo
import com.torsano.data.AfterLastChange
import com.torsano.data.BeforeFirstChange
import com.torsano.data.StoryChangeRequest
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.gestures.PageDrag
import com.torsano.ui.pager.gestures.PageTapped
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.databinding.StoryFragmentBinding
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.data.DataScope
import com.torsano.data.SearchScope
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.common.putArguments
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.BaseFragment2
import com.torsano.ui.common.applyFont
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.setVerticalBias
import com.torsano.ui.common.loadDrawable
import com.torsano.ui.customviews.roundCorners
import com.torsano.ui.pager.gestures.TouchGestureHandler
import com.torsano.ui.util.FocusOwner
import com.torsano.ui.util.ListItem2
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.XmlFocusableItem
import com.torsano.ui.workarounds.releasePager
import com.bradara.euro2016.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The fragment is its own touch listener: onViewCreated registers it on the root view, and onTouch
 * hands every event to the gesture handler.
 */
@SuppressLint("ClickableViewAccessibility")
class StoryFragment :
    BaseFragment2(R.layout.storyteller_fragment_story), View.OnTouchListener {

    companion object {
        /** The fragment of one story in the pager; its initializers read these arguments back. */
        fun newInstance(scopeId: DataScope, storyId: String, playbackMode: PlaybackMode) =
            StoryFragment().apply {
                // The playback mode is stored by its mode value, not as the PlaybackMode object.
                putArguments(
                    "ARG_SCOPE_ID" to scopeId,
                    "ARG_STORY_ID" to storyId,
                    "ARG_PLAYBACK_MODE" to playbackMode.mode
                )
            }
    }

    /**
     * Assigned once in init and used only to load the story's profile picture in onViewCreated.
     */
    private val loadingManager: LoadingManager

    /**
     * Dependencies are pulled from the SDK's component during construction. The component must
     * therefore be ready whenever the fragment is instantiated, including when it is recreated from
     * saved state.
     */
    init {
        val component = StorytellerComponentHolder.component
        loggingService = component.loggerProvider.get()
        loadingManager = component.loadingManagerProvider.get()
    }

    /**
     * The argument-backed values are read on first access, so they need the arguments that
     * newInstance puts on the fragment.
     */
    internal val playbackMode: PlaybackMode by lazy(PlaybackModeArgumentLambda(this))
    internal val storyId: String by lazy(StoryIdArgumentLambda(this))
    /** The pager's data scope; a search scope is a search already under way. */
    private val scope: DataScope by lazy(ScopeArgumentProvider(this))
    /**
     * Lazy because it needs a context, which exists only once the fragment is attached; uiTheme()
     * asks it for the active theme on every call.
     */
    private val themeBuilder: ThemeHolder by lazy { ThemeHolder(requireContext()) }
    /**
     * Nullable: every check that reads it goes through orFalse, so a null theme hides the eyebrow
     * and the sound button.
     */
    internal val settingsTheme: SettingsTheme? by lazy { SettingsThemeProvider(storyPagerViewModel)() }
    /**
     * Read once per fragment instance; a later change to the setting is not seen by this fragment.
     */
    private val searchEnabled: Boolean by lazy {
        StorytellerComponentHolder.component.settingsServiceProvider.get().getSettings().enableSearch
    }

    private val viewModelDelegate: FragmentViewModelDelegate = FragmentViewModelDelegate()
    internal val viewModel: StoryViewModel by viewModels(factoryProducer = StoryViewModelProvider(this))
    /**
     * The one-slot buffer lets tryEmit from the page callback succeed without suspending. A signal
     * that arrives while another is still pending is dropped, which is enough because every signal
     * means the same thing: refresh the overlays.
     */
    private val pageChangeFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Null unless the hosting activity is a FocusOwner; then the overlay buttons are never
     * registered for focus navigation.
     */
    private val focusNavigator: FocusNavigator? by lazy { (requireActivity() as? FocusOwner)?.getFocusNavigator() }
    /**
     * Bound to the binding in onViewCreated and released in onDestroyView, so it lives as long as
     * one view.
     */
    private val layoutHelper = PlayerActionLayoutManager().apply { lastAutoplay = true }

    /**
     * The blur transformer is used only for animated moves to or from an ad page; every other move
     * uses the default transformer.
     */
    private val pageTransformer: BlurPageTransformer = BlurPageTransformer()
    private val defaultPageTransformer: DefaultPageTransformer = DefaultPageTransformer()
    /** Swiping is off, so a page is selected only by navigateToPage; each selection is told on. */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageChangeFlow.tryEmit(Unit)
        }
    }
    private val touchGestureHandlerLazy: TouchGestureHandler by lazy(GesturesProvider(this))

    internal val storyPagerViewModel: StoryPagerViewModel by viewModelDelegate

    /**
     * Rebuilt in each onViewCreated and emptied in onDestroyView.
     */
    private var pagerAdapter: StoryPagerAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every view access checks it, so work
     * that arrives late does nothing.
     */
    private var binding: StoryFragmentBinding? = null

    private var loadJob: Job? = null
    private var gestureJob: Job? = null
    private var isInitialized: Boolean = false

    // Last story and page shown, to skip repeated updates for the same pair
    private var lastStoryId: String? = null
    private var lastPageId: String? = null
    /**
     * Zero means no pager height is known yet. It takes the first non-zero height measured in
     * applyPageLayout, or any non-zero value from heightFlow, and regular pages set it back on the
     * pager after an ad has made the pager full height.
     */
    private var cachedPagerHeight: Int = 0

    @Synchronized
    fun navigateToPage(index: Int, instantLoad: Boolean) {
        // Moves the pager only for an index inside the page list, only while isPlaying is false,
        // and only when the pager's current item has a page. Example: with three pages, an index
        // of 3 or -1 does nothing.
        val pages = viewModel.pageState.pages.value
        if (index < pages.size && index >= 0 && !viewModel.isPlaying.value) {
            val currentPage = pages.getOrNull(pagerOrNull()?.currentItem ?: 0) ?: return

            val newPage = pages[index]
            // Only a move to or from an ad page, and not an instant load, animates. Example: going
            // from a regular page to an ad with instantLoad false uses the blur transformer and a
            // smooth scroll; going between two regular pages jumps with the default transformer.
            val isOneAd = currentPage.isAd() || newPage.isAd()
            val isAnimationActive = !instantLoad && isOneAd
            // Runs before the pager moves, so the header and indicator already show the new page.
            // It does nothing if that story and page pair was the last one shown.
            setStoryPage(viewModel.pageState.story, newPage)

            try {
                pagerOrNull()?.apply {
                    if (isAnimationActive) {
                        setPageTransformer(pageTransformer)
                        setCurrentItem(index, true)
                    } else {
                        setPageTransformer(null)
                        setPageTransformer(defaultPageTransformer)
                        setCurrentItem(index, false)
                    }
                }
            } catch (e: IllegalStateException) {
                // The failure is only logged; setStoryPage above has already run for the new page.
                loggingService.error("s1" + ": internalSetCurrentItem", "Storyteller", e)
            }
        }
    }

    /**
     * Sets one of three layouts: native ad, banner ad, or regular page. It does nothing for a null
     * page or when there is no view. Each branch sets the card's bottom guideline, the card ratio,
     * the edge and action visibility and the pager height again, so nothing from an earlier page's
     * layout is left behind.
     */
    fun applyPageLayout(page: Page?, story: Story) {
        if (page == null) return
        val binding = binding ?: return

        val adIndicator = binding.storytellerStoryFragmentAdIndicator
        val rightEdge = binding.storytellerStoryFragmentRightEdge
        val leftEdge = binding.storytellerStoryFragmentLeftEdge
        val eyeBrowText = binding.storytellerStoryFragmentHeaderEyeBrow
        val titleTv = binding.storytellerStoryFragmentHeaderTitle
        val hintGradientTop = binding.storytellerStoryFragmentHintGradientTop
        val actionGroup = binding.storytellerStoryFragmentActionGroup
        val root = binding.root

        when {
            page.isNativeAd -> {
                // A native ad without metadata counts as having no custom controls.
                val isScrollable = page.standardAdMetaData?.nativeAd?.isCustomControlsEnabled ?: false
                adIndicator.isVisible = false
                hintGradientTop.isVisible = false
                titleTv.isVisible = false
                eyeBrowText.isVisible = false

                // A zero end lets the card reach the bottom; regular pages put the tablet bottom
                // margin back.
                root.findViewById<Guideline>(R.id.storyteller_storyFragment_guideLine_cardBottom)
                    ?.setGuidelineEnd(0)

                // Adjust cardView
                root.findViewById<ConstraintLayout>(R.id.storyteller_storyFragment_cardView_Container)?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Ad pages use this ratio, and the regular branch sets 9:16 back.
                        dimensionRatio = "7.9:16"
                        it.layoutParams = this
                    }
                }
                // The tap edges and the action group are shown for a native ad only when it has
                // custom controls.
                leftEdge.isVisible = isScrollable
                rightEdge.isVisible = isScrollable
                actionGroup.isVisible = isScrollable

                // Adjust pager
                pagerOrNull()?.run {
                    // The pager fills its parent for a native ad; the regular branch restores
                    // cachedPagerHeight.
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = params
                }
            }

            page.isBannerAd -> {
                adIndicator.isVisible = true
                hintGradientTop.isVisible = true
                titleTv.isVisible = false
                eyeBrowText.isVisible = false

                root.findViewById<Guideline>(R.id.storyteller_storyFragment_guideLine_cardBottom)
                    ?.setGuidelineEnd(0)

                // Adjust cardView
                root.findViewById<ConstraintLayout>(R.id.storyteller_storyFragment_cardView_Container)?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "7.9:16"
                        it.layoutParams = this
                    }
                }
                leftEdge.isVisible = true
                rightEdge.isVisible = true
                actionGroup.isVisible = false

                // Adjust banner ad view
                root.findViewById<View>(R.id.storyteller_bannerAdContainer)?.setVerticalBias(0f)

                // Only a story with a single page gives a banner ad a full-height pager.
                if (story.pageCount == 1) {
                    // Adjust pager
                    pagerOrNull()?.run {
                        val params = layoutParams as ViewGroup.LayoutParams
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams = params
                    }
                }
            }

            else -> {
                if (story.pageCount != 1) {
                    // Adjust banner ad view
                    val typedValue = TypedValue()
                    resources.getValue(
                        R.dimen.storyteller_standard_ads_top_margin,
                        typedValue,
                        true
                    )
                    // The dimension's packed data is turned into its plain number, without
                    // converting units, and that number is used directly as the vertical bias.
                    val bannerMarginTop = TypedValue.complexToFloat(typedValue.data)

                    root.findViewById<View>(R.id.storyteller_bannerAdContainer)
                        ?.setVerticalBias(bannerMarginTop)
                }

                hintGradientTop.isVisible = true
                binding.storytellerStoryFragmentHeaderGroup.isVisible = true
                titleTv.isVisible = true
                // The eyebrow shows only for a non-ad page whose story has a non-blank eyebrow and
                // whose theme allows eyebrows.
                eyeBrowText.isVisible = !page.isAd()
                        && !story.eyebrow.isNullOrBlank()
                        && (settingsTheme?.isEyebrowAvailable()).orFalse()
                root.findViewById<ConstraintLayout>(R.id.storyteller_storyFragment_cardView_Container)
                    ?.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = "9:16"
                        it.layoutParams = layoutParams
                    }

                leftEdge.isVisible = true
                rightEdge.isVisible = true
                // The same margin is applied again in onConfigurationChanged.
                root.findViewById<Guideline>(R.id.storyteller_storyFragment_guideLine_cardBottom)
                    ?.setGuidelineEnd(
                        resources.getDimensionPixelSize(R.dimen.storyteller_story_tablet_marginBottom)
                    )
                actionGroup.isVisible = true
                pagerOrNull()?.let { pager ->
                    if (pager.height != 0 && cachedPagerHeight == 0) {
                        // Cached only once, from the first laid-out height. Example: if the pager
                        // first measures 1600 px, a later native ad makes it full height, and the
                        // next regular page sets it back to 1600 px.
                        cachedPagerHeight = pager.height
                    }

                    // actionGroup was made visible just above, so it is switched to INVISIBLE
                    // here. It keeps its layout space while hidden, and is shown again in a post
                    // that runs after the requested pager layout.
                    val willBeActionLayoutVisible = actionGroup.isVisible

                    if (willBeActionLayoutVisible) {
                        actionGroup.visibility = View.INVISIBLE
                    }

                    // While no height is known, the pager keeps whatever height its params already
                    // have.
                    pager.layoutParams =
                        (pager.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                            if (cachedPagerHeight != 0) {
                                params.height = cachedPagerHeight
                            }
                            params
                        }

                    pager.requestLayout()

                    if (willBeActionLayoutVisible) {
                        // Shown again once the pager is laid out, unless the view was destroyed
                        // meanwhile.
                        pager.post {
                            if (this@StoryFragment.binding != null) actionGroup.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Dimension resources can differ between configurations, so the card's bottom margin and the
     * indicator margins are read again here. Nothing else in the layout is recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val marginBottom = resources.getDimensionPixelSize(R.dimen.storyteller_story_tablet_marginBottom)
        binding?.storytellerStoryFragmentGuideLineCardBottom?.setGuidelineEnd(marginBottom)
        val progressMargin = resources.getDimensionPixelSize(R.dimen.storyteller_story_tablet_progress_margin)
        (binding?.storytellerStoryFragmentIndicator?.layoutParams as ViewGroup.MarginLayoutParams?)
            ?.setMargins(progressMargin, progressMargin, progressMargin, progressMargin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates the view model before the fragment itself
        val pageViewModel: StoryViewModel = viewModel
        if (requireActivity().isFinishing) {
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The player actions composition below is disposed with the view tree's lifecycle, so it
        // does not outlive this binding.
        binding = StoryFragmentBinding.inflate(inflater, container, false)
        binding?.storytellerStoryFragmentPlayerActions?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayerActionsContent(this@StoryFragment)
            }
        }
        binding?.storytellerStoryFragmentBottomSheet?.setContent {
            BottomSheetContent(this@StoryFragment)
        }
        return binding?.root ?: View(requireContext())
    }

    override fun onDestroyView() {
        // Runs while the binding is still set, because items() returns an empty list once it is
        // null and nothing would be removed.
        focusNavigator?.run {
            items().forEach {
                removeItem(it)
            }
        }
        layoutHelper.release()
        super.onDestroyView()
        // The callback is unregistered before the pager is released, so a release cannot send a
        // selection into pageChangeFlow.
        pagerOrNull()?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.storytellerStoryFragmentPagePager?.releasePager()
        binding = null
        // Clearing the last pair makes the setStoryPage call in the next onViewCreated draw
        // everything, even for the same story and page.
        lastStoryId = null
        lastPageId = null
        pagerAdapter?.onPagesChanged(emptyList())
    }

    override fun onPause() {
        super.onPause()
        loggingService.debug("s1 Lifecycle: onPause, storyId = $storyId", "Storyteller")
    }

    override fun onResume() {
        super.onResume()
        loggingService.debug("s1: Lifecycle onResume, storyId = $storyId", "Storyteller")
    }

    // Hands touch events on the root view to the gesture handler
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return touchGestureHandlerLazy.onTouch(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches on the root view reach onTouch and, through it, the gesture handler.
        binding?.root?.setOnTouchListener(this)

        focusNavigator?.apply {
            items().forEach {
                addItem(it)
            }
        }

        // Sets the initial state of the sound button
        updateSoundButtonFor(viewModel.pageState.page.value)

        binding?.storytellerStoryFragmentAdCountdownBar?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProgressIndicatorContent(this@StoryFragment).Content()
            }
        }

        // The overlays are recomputed whenever the story's playback UI state changes.
        viewModel.uiState
            .onEach { refreshOverlays() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // The story is captured once here, for the profile picture and for the final setStoryPage
        // call.
        val story = viewModel.pageState.story
        pagerAdapter = StoryPagerAdapter(
            scope,
            storyId,
            playbackMode,
            this,
            storyPagerViewModel.pageLookup
        )
        // The pager's first child is made unfocusable, so focus navigation moves between the
        // overlay buttons instead.
        pagerOrNull()?.getChildAt(0)?.isFocusable = false
        pagerOrNull()?.getChildAt(0)?.isFocusableInTouchMode = false

        val titleColor = uiTheme().colors.primaryText.primary
        val timestampColor = uiTheme().colors.primaryText.faded
        binding?.let { binding ->
            val titles = listOf(
                binding.storytellerStoryFragmentHeaderTitle,
                binding.storytellerStoryFragmentHeaderSubTitle
            )
            val actionBtn = binding.storytellerStoryFragmentActionBtn
            actionBtn.setTextColor(uiTheme().buttons.secondaryTextColor)
            actionBtn.applyFont(uiTheme().font)
            actionBtn.setBackgroundColor(uiTheme().buttons.primaryTextColor)
            val cornerRadius = uiTheme().buttons.cornerRadius
            val context = requireContext()
            // The theme gives the corner radius in dp, and it is turned into pixels here. Example:
            // 8 dp at a density of 2.0 becomes a 16 px radius.
            actionBtn.roundCorners(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerRadius.toFloat(),
                    context.resources.displayMetrics
                )
            )
            val eyeBrow = binding.storytellerStoryFragmentHeaderEyeBrow
            eyeBrow.setTextColor(uiTheme().colors.primaryText.muted)
            eyeBrow.applyFont(uiTheme().font)
            titles.forEach {
                it.setTextColor(titleColor)
                it.applyFont(uiTheme().font)
            }
            listOf(binding.storytellerStoryFragmentHeaderTimestamp).forEach {
                it.setTextColor(timestampColor)
                it.applyFont(uiTheme().font)
            }
        }

        binding?.let {
            // A click on an edge (as accessibility services send it) moves as a tap there does.
            val accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // The left edge shows the previous page; any other host, meaning the right
                        // edge, shows the next one. The action counts as handled.
                        showNeighbourPage(previous = host == it.storytellerStoryFragmentLeftEdge)
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            it.storytellerStoryFragmentLeftEdge.accessibilityDelegate = accessibilityDelegate
            it.storytellerStoryFragmentRightEdge.accessibilityDelegate = accessibilityDelegate
        }

        binding?.let {
            val coroutineScope = viewLifecycleOwner.lifecycleScope
            // Passed as a function, so the layout helper reads settingsTheme when it needs it
            // rather than at bind time.
            val settingsThemeProvider = { settingsTheme }
            // The right-side actions are visible only while both the actions flow and the overlay
            // flow are true.
            val rightActionsVisibility = combine(
                viewModel.actionsVisibility,
                viewModel.overlayVisibility
            ) { actionsVisible, overlayVisible -> actionsVisible && overlayVisible }
            layoutHelper.bind(
                binding = it,
                coroutineScope = coroutineScope,
                settingsThemeProvider = settingsThemeProvider,
                rightActionsVisibilityFlow = rightActionsVisibility,
                actionButtonVisibleFlow = viewModel.ctaVisibility
            )
        }

        binding?.storytellerStoryFragmentActionBtn?.setOnClickListener(StoryClickListener(this, 0))

        pagerOrNull()?.let { pager ->
            pager.roundCorners(null)
            pager.adapter = pagerAdapter
            // With user input off, swiping cannot change pages; only navigateToPage moves the
            // pager.
            pager.isUserInputEnabled = false
            // One page on each side is kept alive off screen.
            pager.offscreenPageLimit = 1
            // The adapter gets the pages before the first move, so the target index exists. An
            // instant load makes that move without animation. If the current page is not in the
            // list, indexOf gives -1 and the pager stays where it is.
            pagerAdapter?.onPagesChanged(viewModel.pageState.pages.value)
            navigateToPage(viewModel.pageState.pages.value.indexOf(viewModel.pageState.page.value), true)
            // Registered after the initial move, so that move is not reported through
            // pageChangeFlow.
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }

        binding?.storytellerStoryFragmentCloseBtn?.setOnClickListener(StoryClickListener(this, 1))
        // After each page change the overlays follow the new page.
        viewLifecycleOwner.lifecycleScope.launch {
            pageChangeFlow.collect { refreshOverlays() }
        }
        binding?.storytellerStoryFragmentSoundBtn?.setOnClickListener(StoryClickListener(this, 2))
        binding?.storytellerStoryFragmentSearchBtn?.setOnClickListener(StoryClickListener(this, 3))

        // A page emitted by showNeighbourPage becomes the data model's active page here.
        viewModel.commands
            .onEach { viewModel.storiesDataModel.changeActivePage(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding?.storytellerStoryFragmentCloseBtn?.loadDrawable(uiTheme().player.icons.close)

        lifecycle.addObserver(viewModel)

        // The shown page's timer fills that page's section of the progress indicator.
        viewModel.progressUpdates
            .onEach { binding?.storytellerStoryFragmentIndicator?.progress = it.fraction }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The story's shown page (the data model's) is the one the pager moves to.
        combine(viewModel.pageIndex, viewModel.pageState.page) { index, _ -> navigateToPage(index, false) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ctaVisibility
            .onEach { binding?.storytellerStoryFragmentActionBtn?.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A known height is the one regular pages get back after an ad's full-height pager.
        viewModel.heightFlow
            .onEach { if (it != 0) cachedPagerHeight = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        loggingService.debug("s1" + ": Lifecycle onViewCreated", "Storyteller")

        // The sound button follows the ads' mute state, the playback and the story's pages.
        combine(
            viewModel.adsState.shouldMuteAds,
            viewModel.isPlaying,
            viewModel.pageState.pages
        ) { _, _, _ -> updateSoundButtonFor(viewModel.pageState.page.value) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // ... and the player of the shown page, once there is one.
        combine(
            viewModel.mediaController.player.filterNotNull(),
            viewModel.pageState.page
        ) { _, page -> updateSoundButtonFor(page) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // An updated story is shown with its current page.
        viewModel.pageEvents
            .onEach { setStoryPage(it, viewModel.pageState.page.value) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This collector runs in the fragment's scope rather than the view's. Cancelling the
        // previous job first keeps a recreated view from adding a second collector.
        gestureJob?.cancel()
        // A tap shows the page on its side. A drag is passed on only when the host is a
        // StoryPagerActivity, and any other gesture is ignored.
        gestureJob = touchGestureHandlerLazy.gestureEvents
            .onEach { gesture ->
                when (gesture) {
                    is PageTapped -> showNeighbourPage(previous = gesture.nearLeftEdge)
                    // Drags move the pager's card: the activity acts on them.
                    is PageDrag -> (activity as? StoryPagerActivity)?.let { GestureEventHandler(it).invoke(gesture) }
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)

        storyPagerViewModel.uiState
            .onEach { refreshOverlays() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding?.storytellerStoryFragmentHeaderProfileImage?.let {
            // The picture is loaded only if the image view is visible at this point.
            if (it.visibility == View.VISIBLE) {
                loadingManager.loadImage(it, story.profilePictureUrl)
            }
        }

        // The header and indicator follow this story's page while it is the pager's shown page.
        combine(storyPagerViewModel.activePage, viewModel.pageState.page) { activePage, page ->
            if (activePage?.id == page.id) setStoryPage(viewModel.pageState.story, page)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first full draw for this view; it always runs, because onDestroyView cleared the
        // last pair.
        setStoryPage(story, viewModel.pageState.page.value)
    }

    /** The overlays for the shown page, the pager paused or not. */
    private fun refreshOverlays() {
        val page = viewModel.pageState.page.value
        // The story pager's UI state value is passed as the paused flag.
        updateOverlayVisibility(page, isSearchAvailable(page), storyPagerViewModel.uiState.value)
    }

    /**
     * A tap (or an edge's accessibility click) shows the story's previous or next page; past its
     * first or last page the pager moves to the previous or next story, or past the ends.
     */
    private fun showNeighbourPage(previous: Boolean) {
        val pages = viewModel.pageState.pages.value
        // If the shown page is not in the list, the index is -1. Then "next" finds the first page
        // and "previous" finds nothing. Example: with pages a, b, c and b shown, previous gives a;
        // with c shown, next goes to the story navigation below.
        val index = pages.indexOf(viewModel.pageState.page.value)
        val page = pages.getOrNull(if (previous) index - 1 else index + 1)
        if (page != null) {
            viewModel.commands.tryEmit(page)
            return
        }
        val stories = viewModel.storiesDataModel.pagerStoriesFlow.value
        val storyIndex = stories.indexOf(viewModel.pageState.story)
        val story = stories.getOrNull(if (previous) storyIndex - 1 else storyIndex + 1)
        // The neighbouring story is requested when there is one. Otherwise the request is the
        // before-first change when going back, or the after-last change when going forward.
        val request = when {
            story != null -> StoryChangeRequest(story, OpenedReason.TAP, true)
            previous -> BeforeFirstChange(OpenedReason.TAP, true, false)
            else -> AfterLastChange(OpenedReason.TAP, true)
        }
        storyPagerViewModel.dataSource.storiesNavigator.storyChangeRequestFlow.tryEmit(request)
    }

    fun updateOverlayVisibility(page: Page, allowsSearch: Boolean, isPaused: Boolean) {
        // The overlays are hidden only when all three hold: the pager is paused, the gesture
        // handler is not keeping overlays, and nothing is playing. Example: paused with isPlaying
        // true still shows them.
        val shouldShowOverlays =
            !(isPaused && !touchGestureHandlerLazy.keepOverlays && !viewModel.isPlaying.value)
        val playbackState = viewModel.uiState.value
        binding?.apply {
            storytellerStoryFragmentOverlayGroup.isVisible = shouldShowOverlays
            // The top gradient is never shown on a native ad.
            storytellerStoryFragmentHintGradientTop.isVisible = shouldShowOverlays && !page.isNativeAd
            storytellerStoryFragmentHeaderEyeBrow.isVisible =
                !viewModel.pageState.story.eyebrow.isNullOrBlank()
                        && (settingsTheme?.isEyebrowAvailable()).orFalse()
                        && shouldShowOverlays
                        && !page.isNativeAd
                        && !page.isBannerAd
                        && !page.isAd()
            storytellerStoryFragmentSearchBtn.isVisible = shouldShowOverlays && allowsSearch
            // Sound button visibility is computed with the overlay flag, so it hides together with
            // the other overlays.
            storytellerStoryFragmentSoundBtn.isVisible = isSoundButtonVisible(page, true, shouldShowOverlays)
            storytellerStoryFragmentHeaderTitle.isVisible =
                shouldShowOverlays && !page.isNativeAd && !page.isBannerAd
            // In the ripple playback state, the countdown bar shows and the close button hides.
            // The indicator becomes INVISIBLE, keeping its space, while it is GONE only when the
            // overlays are hidden.
            storytellerStoryFragmentAdCountdownBar?.isVisible =
                shouldShowOverlays && playbackState.isEnableripplePlaybackState
            storytellerStoryFragmentCloseBtn.isVisible =
                shouldShowOverlays && !playbackState.isEnableripplePlaybackState
            storytellerStoryFragmentIndicator.visibility =
                if (!shouldShowOverlays) View.GONE
                else if (playbackState.isEnableripplePlaybackState) View.INVISIBLE
                else View.VISIBLE
        }
    }

    @Synchronized
    fun setStoryPage(story: Story, page: Page?) {
        page?.isAd()
        // A null page counts as non-ad, so content is server content unless the story or the page
        // is an ad.
        val isServerContent = !story.isAd && (page == null || !page.isAd())

        val isLiveAvailable = story.isLive && isServerContent

        // The same story and page ID pair as last time returns at once. Example: calling this
        // twice with page p2 redraws once, while switching to p3 redraws again.
        if (lastStoryId == story.id && lastPageId == page?.id) {
            return
        }

        lastStoryId = story.id
        lastPageId = page?.id

        binding?.apply {
            val progress = storytellerStoryFragmentIndicator
            progress.progress = 0f
            // Ads and a null page fill section 0 of a one-section indicator. Otherwise the page's
            // originalIndex is the section, out of the page count of the view model's story.
            progress.section = if (page != null && page.isAd() || page == null) 0 else page.originalIndex
            progress.pageCount = (
                if (page != null && page.isAd()) {
                    1
                } else {
                    viewModel.pageState.story.pageCount
                }
            )
            val headerTitle = storytellerStoryFragmentHeaderTitle
            // Ads show the advertiser name, and other pages show the story's long title, trimmed.
            // The same text becomes the content description for accessibility.
            headerTitle.text = (if (page != null && page.isAd()) page.advertiserName else story.titles.longDisplay).trim()
            headerTitle.contentDescription = headerTitle.text

            val headerEyeBrow = storytellerStoryFragmentHeaderEyeBrow
            headerEyeBrow.isVisible = (page == null || !page.isAd())
                    && !story.eyebrow.isNullOrBlank()
                    && (settingsTheme?.isEyebrowAvailable()).orFalse()
            headerEyeBrow.text = story.eyebrow ?: ""

            // The action button is updated only for a non-null page; with a null page it keeps its
            // earlier state.
            page?.run {
                val actionBtn = storytellerStoryFragmentActionBtn
                actionBtn.isVisible = viewModel.isActionButtonVisible(page)
                actionBtn.text = action?.text
            }

            storytellerStoryFragmentHeaderProfileImage.isVisible =
                uiTheme().player.showStoryIcon && isServerContent
            val isAdContent: Boolean = story.isAd || page != null && page.isAd()
            val adIndicator = storytellerStoryFragmentAdIndicator
            // Rounds the indicator's background to its measured height
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            adIndicator.measure(measureSpec, measureSpec)
            (adIndicator.background as? GradientDrawable)?.let { drawable ->
                drawable.cornerRadii = FloatArray(8) { adIndicator.measuredHeight.toFloat() }
            }
            adIndicator.isVisible = isAdContent
            // The live chip composition is set again for each new story and page pair, and its
            // container is visible only for live server content.
            storytellerStoryFragmentLiveContainer.setContent {
                StoryChipContent(this@StoryFragment, story).Content()
            }
            // The search button is hidden for a null page.
            storytellerStoryFragmentSearchBtn.visibility = if (page != null && isSearchAvailable(page)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateSoundButtonFor(page)

            storytellerStoryFragmentLiveContainer.isVisible = isLiveAvailable
        }

        // The layout for the page type comes last, after the header and indicator are set.
        applyPageLayout(page, story)
    }

    /**
     * Search is offered only for a non-ad page of a non-ad story, outside a search scope, with
     * search enabled in settings, and when the page is not Page.EMPTY.
     */
    fun isSearchAvailable(page: Page): Boolean {
        if (!page.isAd() && !viewModel.pageState.story.isAd) {
            if (scope !is SearchScope
                && searchEnabled
                && page != Page.EMPTY
            ) {
                return true
            }
        }
        return false
    }

    fun uiTheme(): UiTheme.Theme {
        // The theme is resolved on every call; requireContext throws if the fragment is not
        // attached.
        return themeBuilder.activeTheme(requireContext())
    }

    fun updateSoundButtonFor(page: Page?) {
        // A null page leaves the sound button as it is.
        if (page != null) {
            binding?.storytellerStoryFragmentSoundBtn?.isVisible = isSoundButtonVisible(page, false, true)
        }
    }

    fun isSoundButtonVisible(page: Page, withOverlay: Boolean, shouldShow: Boolean): Boolean {
        // Only a video page, with the sound button enabled in the theme, can show it. A regular
        // page shows it, a banner ad never does, and a native ad does only with custom controls.
        // Example: a native video ad without custom controls returns false.
        val isVideo = page.type == ClipMediaType.VIDEO
        if ((settingsTheme?.isSoundButtonEnabled()).orFalse() && isVideo) {
            val customControlsEnabled =
                page.standardAdMetaData?.nativeAd?.isCustomControlsEnabled ?: false
            val isVisible = !page.isBannerAd && !page.isNativeAd || page.isNativeAd && customControlsEnabled
            // Each call also reports the result to a native ad's player action listener, even when
            // withOverlay is false.
            page.standardAdMetaData?.nativeAd?.onPlayerAction
                ?.invoke(StorytellerPlayerAction.MuteButtonEnabled(isVisible))
            // Without the overlay check, the result is isVisible alone. With it, shouldShow must
            // also be true.
            if (!withOverlay) {
                return isVisible
            }
            if (shouldShow && isVisible) {
                return true
            }
        }
        return false
    }

    fun items(): List<ListItem2> {
        // Returns an empty list when there is no view, which makes the focus navigator loops do
        // nothing.
        val binding = binding ?: return emptyList()
        return listOf<View>(
            binding.storytellerStoryFragmentSearchBtn,
            binding.storytellerStoryFragmentCloseBtn,
            binding.storytellerStoryFragmentPlayerActions,
            binding.storytellerStoryFragmentActionBtn,
            binding.storytellerStoryFragmentSoundBtn
        ).map { XmlFocusableItem(it) }
    }

    /**
     * Null whenever there is no view, so every pager call through it is skipped outside the view's
     * lifetime.
     */
    fun pagerOrNull(): ViewPager2? = binding?.storytellerStoryFragmentPagePager
}
