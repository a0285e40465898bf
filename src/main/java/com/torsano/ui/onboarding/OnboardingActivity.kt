/*
 * Shows the gesture instructions screen and dismisses it once the user taps Start. onCreate pulls
 * the storage, logger and preference services from the shared component, inflates the layout,
 * registers the start button with the focus navigator and adapts the system bars. It then styles
 * the titles, subtitles, button and gesture icons from the active theme. Tapping Start records the
 * onboarded flag through the preference service before finishing. Key events go to the focus
 * navigator first, and only reach the default dispatch when it does not consume them.
 */
package com.torsano.ui.onboarding

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsControllerCompat

import com.torsano.data.storage.PreferenceStorage
import com.torsano.databinding.StorytellerFragmentOnboardingBinding
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.BaseActivity2
import com.torsano.ui.common.isDarkMode
import com.torsano.ui.common.applyFont
import com.torsano.ui.common.applyTextCase
import com.torsano.ui.common.enableEdgeToEdge
import com.torsano.ui.common.loadDrawable
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.FocusOverlayView
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R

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

internal open class OnboardingActivity : BaseActivity2(R.layout.storyteller_fragment_onboarding) {
    /**
     * Assigned in onCreate from the component and read only by the start button's click listener.
     */
    private lateinit var prefsService: PreferenceStorage
    /**
     * Set in onCreate right after super.onCreate, so any read through getContainerBinding before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StorytellerFragmentOnboardingBinding

    /** The onboarding is shown over the story pager (StoryPagerActivity starts it there). */
    fun getContainerBinding() = binding

    /**
     * Lazy, so the ThemeHolder is first built inside onCreate's styling block rather than when the
     * activity object is constructed.
     */
    private val uiController by lazy { ThemeHolder(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate so they exist before anything reads
        // them.
        val component = StorytellerComponentHolder.component
        datasourceManager = component.storageProvider.get()
        loggingService = component.loggerProvider.get()
        prefsService = component.prefsServiceProvider.get()

        overridePendingTransition(R.anim.storyteller_slide_up, -1)
        super.onCreate(savedInstanceState)

        // region View Binding assignment
        binding = StorytellerFragmentOnboardingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // endregion

        // SetUp
        // region FocusNavigator
        getFocusNavigator()?.let { navigator ->
            val layoutRes = if (this@OnboardingActivity.isDarkMode())
                R.drawable.focus_overlay_dark_background
            else
                R.drawable.focus_overlay_light_background

            val context = navigator.rootView.context

            navigator.overlay = FocusOverlayView(context, layoutRes)
        }

        getFocusNavigator()?.apply {
            // Focus is turned off for the whole inflated tree, so key navigation reaches only the
            // items added to the navigator afterwards.
            FocusNavigator.disableFocus(binding.root)
        }

        // The start button is the one item this activity registers, so key navigation lands on it.
        getFocusNavigator()?.addItem(XmlFocusableItem(binding.storytellerOnboardingStartBtn))
        // endregion

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            enableEdgeToEdge(binding.root)
        else
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightStatusBars = !this@OnboardingActivity.isDarkMode()

        // On phones the window is stretched to fill the screen, while tablets keep the window size
        // the theme gives them.
        if (!resources.getBoolean(R.bool.storyteller_isTablet)) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Start closes the instructions over the story pager and keeps them from showing again.
        getContainerBinding().storytellerOnboardingStartBtn.setOnClickListener {
            // The flag is saved before finish so the choice persists even though the activity is
            // closing.
            prefsService.setOnboarded()
            finish()
        }

        // Styling onBoardingActivity
        uiController.activeTheme(this@OnboardingActivity).let { theme ->
            val instructionsTheme = theme.instructions
            val uiTheme = theme.font
            val uiButtonStyler = theme.buttons
            // The background uses the lists section's color, while all the text colors below come
            // from the instructions section.
            getContainerBinding().root.setBackgroundColor(theme.lists.backgroundColor)

            // The titles take the primary color and the instructions font, but only the main title
            // gets the text case.
            listOf<AppCompatTextView>(
                getContainerBinding().storytellerOnboardingTitleView,
                getContainerBinding().storytellerOnboardingBackGestureTitleView,
                getContainerBinding().storytellerOnboardingForwardGestureTitleView,
                getContainerBinding().storytellerOnboardingMoveGestureTitleView,
                getContainerBinding().storytellerOnboardingPauseGestureTitleView,
            ).let {
                it.forEach { uiView ->
                    uiView.run {
                        setTextColor(instructionsTheme.primaryTextColor)
                        this.applyFont(instructionsTheme.font)
                    }
                }
                getContainerBinding().storytellerOnboardingTitleView.run {
                    this.applyTextCase(instructionsTheme.textCase)
                }
            }

            // The subtitles use the muted color and the theme's general font instead of the
            // instructions font.
            listOf<AppCompatTextView>(
                getContainerBinding().storytellerOnboardingSubTitleView,
                getContainerBinding().storytellerOnboardingBackGestureSubTitleView,
                getContainerBinding().storytellerOnboardingForwardGestureSubTitleView,
                getContainerBinding().storytellerOnboardingMoveGestureSubTitleView,
                getContainerBinding().storytellerOnboardingPauseGestureSubTitleView
            ).let {
                it.forEach { uiView ->
                    uiView.run {
                        setTextColor(instructionsTheme.mutedTextColor)
                        this.applyFont(uiTheme)
                    }
                }
            }

            listOf(
                getContainerBinding().storytellerOnboardingStartBtn
            ).forEach { uiButton ->
                uiButton.run {
                    this.applyFont(uiTheme)
                    setBackgroundColor(instructionsTheme.button.backgroundColor)
                    setTextColor(instructionsTheme.button.textColor)
                    // The button's text case comes from the theme's buttons section, while its
                    // colors come from the instructions section.
                    this.applyTextCase(uiButtonStyler.textCase)
                }
            }

            // Each gesture row gets its own icon from the instructions icon set.
            with(theme.instructions.icons) {
                getContainerBinding().storytellerOnboardingBackGestureIconView.loadDrawable(back)
                getContainerBinding().storytellerOnboardingForwardGestureIconView.loadDrawable(forward)
                getContainerBinding().storytellerOnboardingMoveGestureIconView.loadDrawable(move)
                getContainerBinding().storytellerOnboardingPauseGestureIconView.loadDrawable(pause)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The navigator gets the event first; if it is null or returns false, the event falls
        // through to the normal dispatch.
        return getFocusNavigator()?.handleKeyEvent(event) == true || super.dispatchKeyEvent(event)
    }

    companion object
}
