package com.torsano.ui.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.IntentCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer

import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope
import com.torsano.data.StoriesDataSource
import com.torsano.databinding.StorytellerFragmentOnboardingBinding
import com.torsano.ui.ThemeHolder2
import com.torsano.ui.common.BaseActivity2
import com.torsano.ui.common.isDarkMode
import com.torsano.ui.common.applyFont
import com.torsano.ui.common.applyTextCase
import com.torsano.ui.common.SystemBarsHelper
import com.torsano.ui.common.loadDrawable
import com.torsano.ui.customviews.ButtonDimensions
import com.torsano.ui.di.ScopeComponentImpl
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.FocusOverlayView
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R

import javax.inject.Inject

/**
 * OnboardingActivity is responsible for displaying the initial onboarding UI.
 *
 * It introduces users to gesture-based interactions and navigation, ensuring a smooth and intuitive experience.
 *
 * Responsibilities:
 * - Hosts the onboarding layout and dynamically applies themes.
 * - Registers and handles focus navigation events via `FocusNavigator`.
 * - Manages system bars adaptation based on API level and color scheme.
 *
 */

internal class OnboardingActivity @Inject constructor() : BaseActivity2(R.layout.storyteller_fragment_onboarding) {
    /**
     * Read on first access, so a missing ARG_STORY_ID extra throws then rather than when the
     * activity is created.
     */
    private val storyId: String by lazy {
        intent.getStringExtra("ARG_STORY_ID")
            ?: throw IllegalArgumentException("Intent missing required extra: [storyId] ARG_STORY_ID")
    }
    /**
     * Falls back to ApplicationScope when the intent carries no scope of any supported type.
     */
    private val scopeId: DataScope by lazy { intent.byCommonScope() ?: ApplicationScope }
    private val storageProvider by lazy { StorytellerComponentHolder.component.storageProvider }
    private val storyteller: ScopeContainer by lazy {
        storageProvider.get().getSourceFor(scopeId, sourceKey)
    }
    /**
     * The factory is navigationHelper, a lateinit set in onCreate, so viewModel must not be
     * touched before that assignment.
     */
    private val viewModel: ContentState by viewModels { providers }
    private val providers by lazy { navigationHelper }
    private lateinit var navigationHelper: NativeAdActionCollector
    private lateinit var binding: StorytellerFragmentOnboardingBinding
    private val observer by lazy {
        // Only Completed acts; Clip, Idle and null states leave the screen as it is.
        Observer<ClipProgress?> { page ->
            when (page) {
                is ClipProgress.Clip -> {}
                ClipProgress.Completed -> {
                    try {
                        // Opens the pager at the first displayable story, or at an empty id when
                        // there is none.
                        navigationHelper.navigateTo(
                            this@OnboardingActivity,
                            StartPager(dataSource.firstDisplayableId() ?: ""),
                            event = MoKoEvent(rootView = binding.root, transition = FadeTransition())
                        )
                    } catch (e: Exception) {
                        // A failed navigation is only logged, because finally still closes the
                        // activity.
                        baseLogger.e("startOnboardingObserver", "Unable to start storyPages since ${e.message}")
                    } finally {
                        // Runs whether or not navigation succeeded, so onboarding is never left
                        // open after Completed.
                        finish()
                    }
                }

                ClipProgress.Idle,
                null -> {
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if the scope container is any other implementation.
     */
    private val dataSource: StoriesDataSource by lazy {
        (storyteller as ScopeComponentImpl).storiesDataSourceProvider.get()
    }

    fun getContainerBinding() = binding.storytellerOnboardingContainer

    private val uiController by lazy { ThemeHolder2(storyteller) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate so they exist before anything reads
        // them, including the viewModel factory.
        val component = StorytellerComponentHolder.component
        clipDataSource = component.storageProvider.get()
        baseLogger = component.platformProvider.get()
        navigationHelper = component.onboardingFactory.instance

        // Placed before super.onCreate so the slide-up enter animation applies to this launch.
        overridePendingTransition(R.anim.storyteller_slide_up, -1)
        super.onCreate(savedInstanceState)

        // region View Binding assignment
        binding = StorytellerFragmentOnboardingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // endregion

        // SetUp
        // region FocusNavigator
        focusNavigator?.let { navigator ->
            val layoutRes = if (this@OnboardingActivity.isDarkMode())
                R.drawable.focus_overlay_dark_background
            else
                R.drawable.focus_overlay_light_background

            // The overlay is built from the navigator's own root context, with a drawable that
            // matches the system dark mode.
            val context = navigator.rootView.context

            navigator.overlay = FocusOverlayView(context, layoutRes)
        }

        focusNavigator?.apply {
            with(binding.storytellerOnboardingContainer) {
                val root: FrameLayout = this.root
                // Focus is switched off across the container, so the start button registered next
                // is the only focus item.
                FocusNavigator.disableFocus(root)
            }
        }

        focusNavigator?.addItem(XmlFocusableItem(binding.storytellerOnboardingContainer.storytellerOnboardingStartBtn))
        // endregion

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            SystemBarsHelper.adaptInitialSystemBars(this, binding.root)
        else
            WindowInsetsControllerCompat(window, window.decorView)
                .d(!this@OnboardingActivity.isDarkMode())

        // Phones are forced full screen; tablets keep the window size from the theme.
        if (!resources.getBoolean(R.bool.storyteller_isTablet)) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }


        // Pressing start goes through the viewModel; navigation happens only when its state
        // reaches Completed.
        getContainerBinding().storytellerOnboardingStartBtn.setOnClickListener { viewModel.onStartClicked() }

        // Styling onBoardingActivity
        uiController.apply {
            val theme = uiTheme().build(this@OnboardingActivity, font)
            val instructionsTheme = theme.instructions
            val uiTheme = theme.font
            val uiButtonStyler = theme.buttons
            getContainerBinding().root.setBackgroundColor(instructionsTheme.backgroundColor)

            // Every heading gets the heading colour and font, but only the main title gets the
            // heading text case.
            listOf<AppCompatTextView>(
                getContainerBinding().storytellerOnboardingTitleView,
                getContainerBinding().storytellerOnboardingBackGestureTitleView,
                getContainerBinding().storytellerOnboardingForwardGestureTitleView,
                getContainerBinding().storytellerOnboardingMoveGestureTitleView,
                getContainerBinding().storytellerOnboardingPauseGestureTitleView,
            ).let {
                it.forEach { uiView ->
                    uiView.run {
                        setTextColor(instructionsTheme.headingColor)
                        this.applyFont(instructionsTheme.headingFont)
                    }
                }
                getContainerBinding().storytellerOnboardingTitleView.run {
                    this.applyTextCase(instructionsTheme.headingTextCase)
                }
            }

            listOf<AppCompatTextView>(
                getContainerBinding().storytellerOnboardingSubTitleView,
                getContainerBinding().storytellerOnboardingBackGestureSubTitleView,
                getContainerBinding().storytellerOnboardingForwardGestureSubTitleView,
                getContainerBinding().storytellerOnboardingMoveGestureSubTitleView,
                getContainerBinding().storytellerOnboardingPauseGestureSubTitleView
            ).let {
                // Subtitles use the theme's general font, not the heading font.
                it.forEach { uiView ->
                    uiView.run {
                        setTextColor(instructionsTheme.subHeadingColor)
                        this.applyFont(uiTheme)
                    }
                }
            }

            listOf(
                getContainerBinding().storytellerOnboardingStartBtn
            ).forEach { uiButton ->
                uiButton.run {
                    this.applyFont(uiTheme)
                    setBackgroundColor(instructionsTheme.button.bgColor)
                    setTextColor(instructionsTheme.button.textColor)
                    this.applyTextCase(uiButtonStyler.textCase)
                    // The text size is in dp and converted to pixels, e.g. 16 at density 2.0 gives
                    // 32 px.
                    ButtonDimensions.applyDimension(
                        this,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            uiButtonStyler.textSize.toFloat(),
                            this@OnboardingActivity.resources.displayMetrics
                        )
                    )
                }
            }

            with(theme.instructions.icons) {
                getContainerBinding().storytellerOnboardingBackGestureIconView.loadDrawable(backActionDrawable)
                getContainerBinding().storytellerOnboardingForwardGestureIconView.loadDrawable(nextActionDrawable)
                getContainerBinding().storytellerOnboardingMoveGestureIconView.loadDrawable(moveCardDrawable)
                getContainerBinding().storytellerOnboardingPauseGestureIconView.loadDrawable(holdCardDrawable)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so state changes are acted on only while the activity is started.
        viewModel.state.observe(this@OnboardingActivity, observer)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The focus navigator handles key events first; the default dispatch runs only when it is
        // absent or returns false.
        return focusNavigator?.handleKeyEvent(event) == true || super.dispatchKeyEvent(event)
    }

    override fun onStop() {
        super.onStop()
        viewModel.state.removeObserver(observer)
    }

    companion object
}

/**
 * Tries each scope type in turn and keeps the first match; returns null if none is present.
 */
internal fun Intent.byCommonScope(): DataScope? {
    return IntentCompat.getParcelableExtra(this, "ARG_SCOPE_ID", ParcelableScopeX::class.java)
        ?: IntentCompat.getParcelableExtra(this, "ARG_SCOPE_ID", CollectionScope::class.java)
        ?: IntentCompat.getParcelableExtra(this, "ARG_SCOPE_ID", SearchScope::class.java)
        ?: IntentCompat.getParcelableExtra(this, "ARG_SCOPE_ID", ApplicationScope::class.java)
}
