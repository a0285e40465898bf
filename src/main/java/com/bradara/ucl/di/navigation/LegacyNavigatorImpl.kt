/*
 * Implements Navigator by driving the MainActivity held in mainActivity; while that field is null,
 * the activity-dependent calls do nothing or return false. Screen changes funnel into addFragment,
 * which replaces the content of fragment_place and tags each fragment, and names its back-stack
 * entry, by its simple class name. replaceFragment wraps addFragment by first clearing the back
 * stack, and showFragment wraps it by optionally pushing onto it; both then refresh the back
 * button. goHome and openNotifications read the back-stack count and fragments found by those tags
 * to choose between popping, selecting the home tab, restarting the entry flow or finishing.
 * Several methods catch exceptions and return silently, leaving the screen as it was.
 */
package com.bradara.ucl.di.navigation

import android.content.Intent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.data.AppPreferences
import com.bradara.euro2016.R
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.backPress.FragmentBackPressHandler
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.areBundlesEqual
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.base.DismissDialogIfNeeded
import com.bradara.ucl.ui.alviro.AlviRoBackComposeFragment
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.webview.InAppBrowserFragment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so the activity stored in mainActivity is the one every Navigator caller
 * acts on.
 */
@Singleton
class LegacyNavigatorImpl @Inject constructor(
    rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val appPreferences: AppPreferences,
    private val onboardingPreferences: OnboardingPreferences
) : Navigator {

    /**
     * Four animation resource ids, kept in the order setCustomAnimations takes them.
     */
    data class FragmentAnimations(
        val enter: Int,
        val exit: Int,
        val popEnter: Int,
        val popExit: Int
    )

    /**
     * Used for every fragment class not listed in alternateAnimationFragments.
     */
    private val defaultAnimations = FragmentAnimations(
        enter = R.anim.slide_in,
        exit = R.anim.do_nothing,
        popEnter = R.anim.slide_out,
        popExit = R.anim.do_nothing
    )

    /**
     * Vertical set, with each pop animation running the reverse direction of its push counterpart.
     */
    private val alternateAnimations = FragmentAnimations(
        enter = R.anim.slide_in_from_bottom,
        exit = R.anim.slide_out_to_top,
        popEnter = R.anim.slide_in_from_top,
        popExit = R.anim.slide_out_to_bottom
    )

    // Fragments that slide in vertically instead of horizontally
    private val alternateAnimationFragments = listOf(
        AlviRoBackComposeFragment::class.java,
    )

    /**
     * Must be set before navigating; while it is null, hasPendingNavigation, handleDeepLink and
     * isGameFragmentActive return false and the other activity-based calls return early.
     */
    var mainActivity: MainActivity? = null

    /**
     * Clears the whole back stack, then swaps the container content without pushing. The swap is
     * skipped only when nothing was popped, the displayed fragment has the same simple class name,
     * its arguments compare equal and force is false.
     */
    override fun replaceFragment(
        fragment: Fragment,
        animated: Boolean,
        transition: Boolean,
        force: Boolean
    ) {
        try {
            val activity = mainActivity ?: return
            // A finishing activity or destroyed fragment manager cannot take a transaction, so the
            // call is dropped.
            if (activity.isFinishing || activity.supportFragmentManager.isDestroyed) return

            val fragmentTag = fragment::class.java.simpleName
            // The fragment shown now is about to be popped when the back stack holds an entry.
            val currentIsPopped = activity.supportFragmentManager.backStackEntryCount > 0
            // Popping everything is asynchronous, so findFragmentById below can still return the
            // old top of the stack; currentIsPopped keeps that fragment from counting as the one
            // on screen.
            try {
                activity.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {
                // Ignored; the replacement below still runs
            }
            val currentFragment = activity.supportFragmentManager
                .findFragmentById(R.id.fragment_place)
            // Example: with two back-stack entries, currentIsPopped is true, sameFragment is
            // false, and the new fragment is always added.
            val sameFragment = !currentIsPopped && currentFragment?.let { it::class.java.simpleName == fragmentTag } ?: false
            // Differing bundles make this false, so a fragment of the same class with new
            // arguments still replaces the current one.
            val arguments = currentFragment?.arguments.areBundlesEqual(fragment.arguments)
            if (force || !sameFragment || !arguments) {
                addFragment(
                    fragment = fragment,
                    addToBackStack = false,
                    animated = animated,
                    transition = transition
                )
            }
            // Runs even when the swap was skipped, because the back stack was cleared either way.
            activity.manageBackButtonVisibility()
        } catch (exception: IllegalStateException) {
            // Only IllegalStateException is caught here; other exceptions reach the caller.
            exception.printStackTrace()
        }

    }

    /**
     * Runs the callback with the activity; with none, the call is dropped, not queued.
     */
    override fun navigateWithCallback(callback: (Any?) -> Unit) {
        mainActivity?.let(callback)
    }

    /**
     * Runs the block with the activity as receiver; with none, the call is dropped.
     */
    private fun withActivity(activityScope: MainActivity.() -> Unit) {
        mainActivity?.activityScope()
    }

    override fun closeScreen() {
        // Closing a screen resumes the activity's onboarding sequence rather than popping.
        withActivity { continueOnboarding() }
    }

    /**
     * Pushed onto the back stack, as showFragment does.
     */
    override fun pushFragment(fragment: Fragment, withAnimations: Boolean) {
        showFragment(fragment, true, withAnimations)
    }

    /** Goes back as the system back does (MainActivity.onBackPressed). */
    override fun goBack() {
        withActivity {
            onBackPressed()
        }
    }

    override fun openDrawer() {
        withActivity {
            openDrawer()
        }
    }

    override fun showInfoPrompt(model: InfoPromptDataModel) {
        withActivity {
            showInfoPrompt(model)
        }
    }

    override fun showSnackbar(data: SnackbarData) {
        withActivity {
            showSnackbar(data)
        }
    }

    override fun dismissDialog() {
        withActivity {
            dismissDialog()
        }
    }

    override fun setBottomNavigationVisible(visible: Boolean) {
        withActivity { setBottomNavigationVisible(visible) }
    }

    /** Video mode hides the bottom navigation; leaving it shows the navigation again. */
    override fun setVideoMode(isVideoMode: Boolean) {
        withActivity { if (isVideoMode) hideBottomNavigation() else showBottomNavigation() }
    }

    /** The system bars come back too, since a video screen can stop while in full screen. */
    override fun resetVideoMode() {
        exitFullScreen()
        setVideoMode(false)
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    override fun enterFullScreen() {
        withActivity {
            WindowInsetsControllerCompat(window, window.decorView).run {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    override fun exitFullScreen() {
        withActivity {
            WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun hasPendingNavigation(): Boolean {
        // True while the bottom navigation is in the middle of selecting an item.
        return mainActivity?.bottomNavigationController?.isSelectingItem ?: false
    }

    override fun openMatchCenter(matchId: String, competitionId: String?) {
        withActivity {
            openMatchCenter(matchId, competitionId)
        }
    }

    override fun openLanguageSelection(languages: ArrayList<String>, matchId: String) {
        withActivity {
            openAudioDescriptiveLanguageSelector(languages, matchId)
        }
    }

    override fun openSettings() {
        withActivity {
            openSettings()
        }
    }

    override fun openAppStore(packageName: String, url: String) {
        withActivity {
            openSiblingApp(packageName, url)
        }
    }

    /**
     * Acts as a back handler with three cases in priority order: the consent screen, the game host
     * without a browser, and then any visible fragment that intercepts back.
     */
    override fun openNotifications() {
        try {
            val activity = mainActivity ?: return
            val onboardingGdprFragment = activity.supportFragmentManager.findFragmentByTag("OnboardingGdprScreenFragment")
            val gameFragment = activity.supportFragmentManager
                .findFragmentByTag("GamingHostFragment") as? GamingHostFragment
            val inAppBrowserFragment = activity.supportFragmentManager
                .findFragmentByTag("InAppBrowserFragment") as? InAppBrowserFragment

            when {
                onboardingGdprFragment != null -> {
                    // A consent screen that is tagged but hidden behind another fragment falls
                    // back to goHome.
                    if (!onboardingGdprFragment.isVisible) {
                        goHome()
                        return
                    }

                    // Send the app to the launcher
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    // A new task flag is needed to start the launcher from outside its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }

                // The game host is handled only when no in-app browser is tagged.
                gameFragment != null && inAppBrowserFragment == null -> {
                    // When the game matches the competition's fantasy content and has no child
                    // fragments, the user goes home; otherwise system back is dispatched so the
                    // game can handle it.
                    if (isGameFragmentActive()
                        && gameFragment.childFragmentManager.fragments.size <= 0
                    ) {
                        goHome()
                    } else {
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }

                else -> {
                    // The first visible fragment implementing FragmentBackPressHandler handles the
                    // press; when there is none, goHome runs.
                    val visibleFragmentInterceptBack = activity.supportFragmentManager.fragments
                        .filter { it.isVisible }
                        .filterIsInstance<FragmentBackPressHandler>()
                        .firstOrNull()
                    visibleFragmentInterceptBack?.handleBackPress() ?: goHome()
                }
            }
        } catch (t: Throwable) {
            return
        }
    }

    override fun showUpdateDialog(fragment: UpdateDialogFragment) {
        try {
            val activity = mainActivity ?: return
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The fragment is added on top rather than replacing, and it is pushed under its own
            // name, so back removes it and the screen beneath stays.
            transaction.addToBackStack("UpdateDialogFragment")
            transaction.add(
                R.id.fragment_place,
                fragment,
                "UpdateDialogFragment"
            )
            transaction.commit()
        } catch (t: Throwable) {
            return
        }
    }

    override fun startExternalIntent(intent: Intent) {
        withActivity { startActivity(intent) }
    }

    override fun restartApp() {
        withActivity { restartApp() }
    }

    override fun finishActivity() {
        withActivity { finish() }
    }

    override fun openOnboarding() {
        withActivity { resumeOnboarding() }
    }

    /**
     * Example: if the selected competition maps "defaultPhase" to a list holding "ucl", then
     * canNavigateTo("ucl") is true; a missing map or key gives false.
     */
    override fun canNavigateTo(competitionSlug: String): Boolean {
        return competitionSwitcher.getSelectedCompetition().competitionSlugsByPhase
            ?.get("defaultPhase")
            ?.contains(competitionSlug)
            ?: false
    }

    /**
     * Handled when the link's screen type is the one on screen (MainActivity.isCurrentScreen).
     */
    override fun handleDeepLink(type: String): Boolean {
        return mainActivity?.isCurrentScreen(type) ?: false
    }


    /**
     * The simple-name tag set here is what goHome, openNotifications and isGameFragmentActive
     * later look up by findFragmentByTag.
     */
    override fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        animated: Boolean,
        transition: Boolean
    ) {
        try {
            val activity = mainActivity ?: return
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (animated) {
                val animations =
                    if (alternateAnimationFragments.contains(fragment::class.java))
                        alternateAnimations
                    else
                        defaultAnimations
                transaction.setCustomAnimations(
                    animations.enter,
                    animations.exit,
                    animations.popEnter,
                    animations.popExit
                )
            }
            // The open transition is applied in addition to any custom animations.
            if (transition) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_MATCH_ACTIVITY_OPEN)
            }
            if (addToBackStack) {
                transaction.addToBackStack(fragment::class.java.simpleName)
            }
            transaction.replace(
                R.id.fragment_place,
                fragment,
                fragment::class.java.simpleName
            )
            // Commit is asynchronous; if the activity state is already saved it throws, which the
            // catch below drops.
            transaction.commit()
        } catch (t: Throwable) {
            return
        }
    }

    override fun attachFragment(fragment: Fragment) {
        // Pushes without animation.
        showFragment(fragment, true, false)
    }

    override fun showComposeScreen(fragment: ComposeScreenFragment) {
        // Clears the back stack, with no animation, the open transition and no force, so an
        // identical screen is not recreated.
        replaceFragment(fragment, false, true, false)
    }

    override fun navigateToContent(
        menuType: CoreContent.Type,
        addToBackStack: Boolean,
        shouldUseDefaultNavigation: Boolean
    ) {
        withActivity {
            navigateToContent(menuType, addToBackStack, shouldUseDefaultNavigation)
        }
    }

    /**
     * Unlike replaceFragment, this checks only isFinishing before committing.
     */
    override fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        animated: Boolean
    ) {
        try {
            val activity = mainActivity ?: return
            if (activity.isFinishing) return

            // Always with the open transition.
            addFragment(fragment, addToBackStack, animated = animated, transition = true)
            activity.manageBackButtonVisibility()
        } catch (t: Throwable) {
            return
        }
    }

    override fun clearBackStack() {
        withActivity {
            clearBackStack()
        }
    }

    /**
     * Decides by back-stack count and tagged fragments: finish during onboarding with an empty
     * stack, pop or restart the entry flow when entries exist, select the home tab when no home
     * feed is tagged, and otherwise finish.
     */
    override fun goHome() {
        try {
            val activity = mainActivity ?: return
            if (activity.isFinishing) return

            val visibleFragment = activity.supportFragmentManager.fragments
                .find { it.isVisible }
            val fragmentsOnBackStackCount = activity.supportFragmentManager.backStackEntryCount
            val hasOnboardingGdprFragmentOnScreen =
                activity.supportFragmentManager.findFragmentByTag("OnboardingGdprScreenFragment") != null
            // Example: with the onboarding flow active and zero back-stack entries, the activity
            // finishes.
            if (activity.onboardingFlowManager.isFlowActive() && fragmentsOnBackStackCount == 0) {
                activity.finish()
            } else if (fragmentsOnBackStackCount > 0) {
                // A normal pop happens only when the consent screen is not tagged and location is
                // disabled; if the bottom navigation was mid-selection, the home tab is then
                // selected.
                if (!hasOnboardingGdprFragmentOnScreen && !activity.appPreferences.isLocationEnabled()) {
                    if (visibleFragment is DismissDialogIfNeeded) {
                        activity.supportFragmentManager.popBackStack()
                    } else {
                        activity.supportFragmentManager.popBackStack()
                    }
                    if (activity.bottomNavigationController.isSelectingItem) {
                        activity.bottomNavigationController.selectHome(activity.binding.bottomNavigation)
                    }
                } else {
                    // Drop every fragment and restart the entry flow
                    activity.supportFragmentManager.fragments.forEach {
                        // Each removal is committed as its own transaction.
                        activity.supportFragmentManager.beginTransaction()
                            .remove(it).commit()
                    }
                    // Dark mode is switched off before the entry flow starts again.
                    activity.appPreferences.setDarkModeEnabled(false)
                    // First launch: the consent screen, with no pending deep link; else the feed.
                    if (onboardingPreferences.isFirstLaunch(activity)) {
                        UefaCoreConfiguration.getInstance().openers.gdprOpener.openGdpr(GdprExtraParams(null))
                    } else {
                        UefaCoreConfiguration.getInstance().openers.homeOpener.refreshHome()
                    }
                }
                // Runs after both the pop branch and the restart branch.
                activity.manageBackButtonVisibility()
            } else if (activity.supportFragmentManager.findFragmentByTag("HomeFeedFragmentV2") == null) {
                // With an empty back stack and no tagged home feed, selecting the home tab shows
                // it.
                if (visibleFragment is DismissDialogIfNeeded) {
                    activity.bottomNavigationController.selectHome(activity.binding.bottomNavigation)
                } else {
                    activity.bottomNavigationController.selectHome(activity.binding.bottomNavigation)
                }
            } else {
                // The home feed is present and there is nothing to pop, so back leaves the app.
                activity.finish()
            }
        } catch (t: Throwable) {
            return
        }
    }

    /**
     * Compares the tagged game host's gameId with the gameId of the FANTASY content for the
     * selected competition; when both sides are null they compare equal, and any exception gives
     * false.
     */
    fun isGameFragmentActive(): Boolean =
        try {
            val activity = mainActivity ?: return false
            val fragment = (activity.supportFragmentManager
                .findFragmentByTag("GamingHostFragment") as? GamingHostFragment)
            val content = activity.rsRepository.getContent2(
                CoreContent.Type.FANTASY,
                activity.competitionSwitcher.getSelectedCompetition().competitionId
            )
            content?.gameId == fragment?.gameId
        } catch (t: Throwable) {
            false
        }

    companion object
}
