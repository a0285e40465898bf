/*
 * Declares what a host activity provides to screens: fragment transactions and the back stack, tab
 * and bottom-navigation control, toolbar access, snackbars, info and update prompts, onboarding
 * steps and audio playback. Code that has no activity of its own reaches an implementation through
 * NavHelper.mainNav, which is null when no activity is set.
 */
package com.bradara.android.core.util

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment

/**
 * What the main activity offers the screens: moving between fragments and tabs, the bottom
 * navigation, the toolbar, snackbars and prompts, and the audio players.
 */
interface MainNav {
    fun goBack()
    fun attachFragment(fragment: Fragment)
    fun isDefaultPhaseCompetition(competitionSlug: String?): Boolean
    fun resetNavigation()
    /**
     * The block has MainNav as its receiver, so it calls these same methods on the implementation
     * that runs it.
     */
    fun runInActivityScope(activityScope: MainNav.() -> Unit)
    fun onOnboardingFinished()
    /**
     * The three flags are positional booleans, so swapping two of them at a call site still
     * compiles.
     */
    fun showFragment(fragment: Fragment, addToStack: Boolean, animate: Boolean, transparentBg: Boolean)
    fun replaceFragment(fragment: Fragment, addToStack: Boolean, shouldClearNav: Boolean)
    fun isCurrentScreen(type: String): Boolean
    fun addFragment(fragment: Fragment, show: Boolean, addToStack: Boolean, userInitiated: Boolean)
    fun showSnackbar(data: SnackbarData)
    fun showBottomNavigation()
    fun selectMenuEntry(menuType: CoreContent.Type, selected: Boolean, userInitiated: Boolean)
    fun openAudioDescriptiveLanguageSelector(languages: ArrayList<String>, matchId: String)
    fun hideBottomNavigation()
    fun resumeOnboarding()
    fun pushFragment(fragment: Fragment, addToStack: Boolean)
    fun showUpdateDialog(fragment: UpdateDialogFragment)
    fun showRadioMiniPlayer()
    fun playCurrentAudioShow()
    fun navigationClickListener(): View.OnClickListener
    /**
     * The return type allows null, so callers must handle a screen that has no toolbar set.
     */
    fun currentToolbar(): Toolbar?
    fun setToolbar(toolbar: Toolbar?)
    fun openComposeScreen(fragment: ComposeScreenFragment)
    fun isUserInitiatedNavigation(): Boolean
    fun clearBackStack()
    fun showInfoPrompt(model: InfoPromptDataModel)
    fun openSiblingApp(packageName: String, url: String)
    fun playAudioDescriptive(matchId: String, languageId: String?)
}
