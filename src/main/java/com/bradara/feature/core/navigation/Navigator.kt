/*
 * Declares the navigation actions screens can request: stacking fragments, going back or home,
 * dialogs, snackbars, video and full-screen modes, and deep links. Most members have empty default
 * bodies, so an implementation overrides only what it supports. attachFragment, pushFragment,
 * showFragment, navigateToContent, navigateWithCallback, goBack, hasPendingNavigation,
 * canNavigateTo and handleDeepLink have no default and must be implemented.
 */
package com.bradara.feature.core.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment

interface Navigator {

    fun attachFragment(fragment: Fragment)

    /**
     * Animates by default and offers no back-stack choice, unlike showFragment.
     */
    fun pushFragment(fragment: Fragment, withAnimations: Boolean = true)

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, withAnimations: Boolean)

    /**
     * Empty default bodies like this one do nothing, so the call is silently dropped unless the
     * implementation overrides it.
     */
    fun clearBackStack() {}

    fun finishActivity() {}

    fun startExternalIntent(intent: Intent) {}

    fun restartApp() {}

    fun navigateToContent(coreContentType: CoreContent.Type, openMostRelevant: Boolean = true, skipDrawer: Boolean = false)

    fun navigateWithCallback(callback: (Any?) -> Unit)

    fun goBack()

    fun goHome() {}

    fun openDrawer() {}

    fun openMatchCenter(matchId: String, competitionId: String?) {}

    fun closeScreen() {}

    fun openAppStore(packageName: String, url: String) {}

    fun openNotifications() {}

    fun openSettings() {}

    fun openOnboarding() {}

    fun dismissDialog() {}

    fun showSnackbar(data: SnackbarData) {}

    fun showComposeScreen(fragment: ComposeScreenFragment) {}

    fun showInfoPrompt(model: InfoPromptDataModel) {}

    fun showUpdateDialog(fragment: UpdateDialogFragment) {}

    /**
     * By default this adds to the back stack, animates and keeps existing fragments; the empty
     * default body ignores the call unless overridden.
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true, withAnimations: Boolean = true, replaceAll: Boolean = false) {}

    fun addFragment(fragment: Fragment, addToBackStack: Boolean = true, withAnimations: Boolean = true, replaceAll: Boolean = false) {}

    fun hasPendingNavigation(): Boolean

    fun setBottomNavigationVisible(isVisible: Boolean) {}

    /** A video screen is shown (true) or left (false): the bottom navigation gives way to it. */
    fun setVideoMode(isVideoMode: Boolean) {}

    /** Puts back what video mode and full screen changed, when a video screen stops. */
    fun resetVideoMode() {}

    fun enterFullScreen() {}

    fun exitFullScreen() {}

    fun canNavigateTo(route: String): Boolean

    fun handleDeepLink(deepLink: String): Boolean

    fun openLanguageSelection(languages: ArrayList<String>, matchId: String) {}

}
