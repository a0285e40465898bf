/*
 * Extension helpers that let screens inside the fantasy game navigate within one nav host: the
 * nearest ancestor that is a FantasyFragment, whose child FragmentManager swaps screens in
 * fl_fragment_container. fantasyNavigate checks three maintenance conditions in turn (coming-soon
 * config, game level, section level for the tag). If one matches, it shows a MaintenanceFragment
 * under the requested tag in place of the target. Otherwise it gives the target a transition
 * chosen by its type and replaces the container. The popup, restart and removal helpers pop that
 * same back stack or remove the fragment tagged "uclFantasyFragment". Every Fragment helper that
 * changes the back stack first requires the fragment to be added and its child manager not to have
 * saved state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.transition.Fade
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceBundle
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceFragment
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashFragment

/**
 * Forces the font scale back to 1.0 so text ignores the system font-size setting; when it is
 * already 1.0 nothing changes. It edits the resources configuration in place and recomputes
 * scaledDensity from density. For example, density 2.75 gives scaledDensity 2.75 rather than 2.75
 * × 1.3. It then pushes both into baseContext's resources. Any exception is printed and swallowed,
 * so a failure leaves the old scale.
 */
fun Activity.adjustFontScale() {
    try {
        val configuration: Configuration? = resources.configuration
        if (configuration != null) {
            if (configuration.fontScale != 1.0f) {
                // If the system font scale is not 1.0f, set it to 1.0f
                configuration.fontScale = 1.0f

                // Update the configuration to apply the font scale change
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                if (wm != null) {
                    val metrics = resources.displayMetrics
                    // Refreshes the metrics from the default display before scaledDensity is
                    // overwritten.
                    wm.defaultDisplay.getMetrics(metrics)
                    metrics.scaledDensity = configuration.fontScale * metrics.density
                    baseContext.resources.updateConfiguration(configuration, metrics)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The home screen fades in over 250 ms. When another screen replaces it, it slides out forward
 * along X, and it slides back in the backward direction when the user returns. The overlap flags
 * let its enter and return animations run alongside the outgoing fragment's.
 */
fun Fragment.applyHomeFragmentTransition() {
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true
    enterTransition = Fade().apply {
        setDuration(250L)
        setInterpolator(LinearInterpolator())
    }
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
        setDuration(350L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
        setDuration(300L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
        setDuration(300L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
}

/**
 * Forward direction (true) for enter and exit at 350 ms, backward (false) for reenter and return
 * at 300 ms, so back navigation slides the opposite way. The overlap flags are left as they are.
 */
fun Fragment.applyMaterialAxisTransition() {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
        setDuration(350L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
        setDuration(350L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
        setDuration(300L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
        setDuration(300L)
        setInterpolator(AccelerateDecelerateInterpolator())
    }
}

/**
 * Used for the splash screen: a 250 ms linear crossfade in every direction.
 */
fun Fragment.applyMaterialFadeTransition() {
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true
    // One fade instance is shared by all four transitions
    val fade = Fade().apply {
        setDuration(250L)
        setInterpolator(LinearInterpolator())
    }
    enterTransition = fade
    exitTransition = fade
    reenterTransition = fade
    returnTransition = fade
}

/**
 * Recurses up the parent chain until it finds a FantasyFragment; that fragment's child manager is
 * the nav stack all helpers here use. requireParentFragment throws if the chain runs out first.
 */
fun Fragment.getNavFragment(): Fragment {
    return if (this is FantasyFragment) {
        this
    } else {
        requireParentFragment().getNavFragment()
    }
}

/**
 * Returns null instead of touching childFragmentManager, which throws when the fragment is not
 * added.
 */
fun Fragment.getSafeChildFragmentManager(): FragmentManager? {
    return if (isAdded) {
        childFragmentManager
    } else {
        null
    }
}

/**
 * Returns true when a transaction was committed, either the maintenance screen or the target, and
 * false when the fragment is detached or its state is saved, so callers can tell whether
 * navigation happened.
 */
fun Fragment.fantasyNavigate(
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean = true,
    enterAnim: Int = R.anim.uclfantasy_from_right,
    exitAnim: Int = R.anim.uclfantasy_to_left,
    popEnterAnim: Int = R.anim.uclfantasy_from_left,
    popExitAnim: Int = R.anim.uclfantasy_to_right,
): Boolean {
    // Committing after state has been saved would throw, so the whole navigation is skipped in
    // that case.
    if (isAdded && !childFragmentManager.isStateSaved) {
        val uclFantasyFragment = getNavFragment() as? FantasyFragment
        // WebViewFragment targets skip every maintenance check, so pages opened in a web view
        // always get through.
        val isNavigatedToMaintenanceFragment = if (uclFantasyFragment != null && fragment !is WebViewFragment) {
            Logger.i("currAppVersion:3.4.23")

            // Only the first matching condition is shown: coming soon beats game level, which
            // beats section level. A null config counts as not coming soon.
            if (uclFantasyFragment.store.config?.comingSoonMaintenance == true) {
                uclFantasyFragment.getNavFragment().childFragmentManager.apply {
                    commit {
                        setReorderingAllowed(true)
                        // The maintenance screen takes the requested tag and back-stack name, so
                        // later pops by that tag remove it just as they would the target. The
                        // target fragment itself is dropped.
                        replace(
                            R.id.fl_fragment_container,
                            MaintenanceFragment.newInstance(
                                MaintenanceBundle(
                                    mode = "coming_soon",
                                    affectedVersion = "",
                                    tryOnWeb = false,
                                    tryOnWebUrl = "",
                                    showUpdateButton = false,
                                    tag = tag,
                                ),
                            ).apply {
                                applyMaterialAxisTransition()
                            },
                            tag,
                        )

                        if (addToBackStack) {
                            addToBackStack(tag)
                        }
                    }
                }
                true
            } else if (uclFantasyFragment.maintenanceHelper.isGameMaintenanceEnabled(
                    "3.4.23",
                )
            ) {
                Logger.i("GameMaintenanceEnabled")
                // gameLL may be null; its missing fields fall back to an empty string or false.
                // tryOnWebUrl comes from the store config, not from gameLL.
                val gameLL = uclFantasyFragment.maintenanceHelper.getGameLevelMaintenance()
                uclFantasyFragment.getNavFragment().childFragmentManager.apply {
                    commit {
                        setReorderingAllowed(true)
                        replace(
                            R.id.fl_fragment_container,
                            MaintenanceFragment.newInstance(
                                MaintenanceBundle(
                                    mode = "game",
                                    affectedVersion = gameLL?.affectedVersion ?: "",
                                    tryOnWeb = gameLL?.tryOnWeb ?: false,
                                    tryOnWebUrl = uclFantasyFragment.store.config?.tryOnWebUrl ?: "",
                                    showUpdateButton = gameLL?.showUpdateButton ?: false,
                                    tag = tag,
                                ),
                            ).apply {
                                applyMaterialAxisTransition()
                            },
                            tag,
                        )

                        if (addToBackStack) {
                            addToBackStack(tag)
                        }
                    }
                }
                true
            } else if (uclFantasyFragment.maintenanceHelper.isSectionLevelMaintenanceEnabled(
                    tag,
                    "3.4.23",
                )
            ) {
                Logger.i("SectionLevelMaintenance")
                // The section is looked up by the navigation tag, so the tag also serves as the
                // section key.
                val sectionLL = uclFantasyFragment.maintenanceHelper.getSectionLevelMaintenance(tag)
                uclFantasyFragment.getNavFragment().childFragmentManager.apply {
                    commit {
                        setReorderingAllowed(true)
                        replace(
                            R.id.fl_fragment_container,
                            MaintenanceFragment.newInstance(
                                MaintenanceBundle(
                                    mode = "section",
                                    affectedVersion = sectionLL?.affectedVersion ?: "",
                                    tryOnWeb = sectionLL?.tryOnWeb ?: false,
                                    tryOnWebUrl = uclFantasyFragment.store.config?.tryOnWebUrl ?: "",
                                    showUpdateButton = sectionLL?.showUpdateButton ?: false,
                                    tag = tag,
                                ),
                            ).apply {
                                applyMaterialAxisTransition()
                            },
                            tag,
                        )

                        if (addToBackStack) {
                            addToBackStack(tag)
                        }
                    }
                }
                true
            } else {
                false
            }
        } else {
            false
        }
        Logger.i("isNavigatedToMaintenanceFragment:$isNavigatedToMaintenanceFragment")
        if (!isNavigatedToMaintenanceFragment) {
            // The transition follows the target type: splash fades, home uses the home transition,
            // and every other screen slides on X.
            if (fragment is SplashFragment) {
                fragment.applyMaterialFadeTransition()
            } else if (fragment is HomeFragment) {
                fragment.applyHomeFragmentTransition()
            } else {
                fragment.applyMaterialAxisTransition()
            }

            // replace removes whatever fragment is in the container. With addToBackStack, the
            // entry is named tag so that fantasyPopup(tag, ...) can undo it.
            getNavFragment().childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fl_fragment_container, fragment, tag)

                if (addToBackStack) {
                    addToBackStack(tag)
                }
            }
            return true
        }
    }
    return false
}

/**
 * Pops the top entry of the nav stack asynchronously.
 */
fun Fragment.fantasyPopup() {
    if (isAdded && !childFragmentManager.isStateSaved) {
        getNavFragment().childFragmentManager.popBackStack()
    }
}

/**
 * Popping the splash inclusively means leaving the game: the game fragment is removed and the game
 * closed instead of popping.
 */
fun Fragment.fantasyPopup(tag: String, inclusive: Boolean) {

    if (isAdded && !childFragmentManager.isStateSaved) {

        if (tag == "SplashFragment" && inclusive) {

            // When isGHHost() is false, the game fragment is searched for in the child manager of
            // the activity fragment tagged "GamingHostFragment". If no fragment has that tag, the
            // last fragment in the activity manager is used. The game fragment is then removed
            // synchronously with commitNow.
            if (!FantasyCalmeTraConstant.isGHHost()) {

                val gamingHostFragment =
                    requireActivity().supportFragmentManager.fragments.find { it.tag == "GamingHostFragment" }
                        ?: requireActivity().supportFragmentManager.fragments.last()
                gamingHostFragment?.childFragmentManager?.run {
                    findFragmentByTag("uclFantasyFragment")?.let {
                        beginTransaction().apply {
                            remove(it)
                            commitNow()
                        }
                    }
                }

            }
            // close() is posted to the current looper, so it runs after this call and the removal
            // above have returned. The return skips the normal pop.
            Handler(Looper.myLooper()!!).post { FantasyCalmeTra.close() }
            return
        }
        // Flag 0 pops the entries above the one named tag and keeps it; POP_BACK_STACK_INCLUSIVE
        // also pops that entry.
        getNavFragment().childFragmentManager.popBackStack(tag, if (inclusive) {
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        } else {
            0
        })
    }
}

fun Fragment.fantasyPopupImmediate(tag: String, inclusive: Boolean) {
    if (isAdded && !childFragmentManager.isStateSaved) {
        // Same as fantasyPopup(tag, inclusive), but it runs pending transactions and pops
        // synchronously before returning.
        getNavFragment().childFragmentManager.popBackStackImmediate(tag, if (inclusive) {
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        } else {
            0
        })
    }
}

/**
 * Removes the "uclFantasyFragment" fragment with commitNow, so it is gone when this returns.
 * Unlike the Fragment helpers, it does not check for saved state.
 */
fun FragmentActivity.removeFantasyGame() {
    if (!FantasyCalmeTraConstant.isGHHost()) {

        val gamingHostFragment =
            supportFragmentManager.fragments.find { it.tag == "GamingHostFragment" }
                ?: supportFragmentManager.fragments.last()
        gamingHostFragment?.childFragmentManager?.run {
            findFragmentByTag("uclFantasyFragment")?.let {
                beginTransaction().apply {
                    remove(it)
                    commitNow()
                }
            }
        }
        Logger.i("removeFantasyGame: uclfantasy")
    } else {
        // When isGHHost() is true, the game fragment sits directly in the activity's own manager.
        supportFragmentManager.findFragmentByTag("uclFantasyFragment")?.let {

            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commitNow()
            }

        }
    }

}

/**
 * Pops the stack down to and including the splash entry, then navigates to a new SplashFragment
 * under the same tag. Both are queued on the same manager and run in that order. The maintenance
 * checks in fantasyNavigate still apply to the restart.
 */
fun Fragment.restartGame() {

    if (isAdded && !childFragmentManager.isStateSaved) {
        getNavFragment().childFragmentManager.popBackStack(
            "SplashFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )

        fantasyNavigate(
            fragment = SplashFragment(),
            tag = "SplashFragment",
            enterAnim = android.R.anim.fade_in,
        )
    }
}

/**
 * Wraps the context in the game's theme, so views inflated through it resolve that theme's
 * attributes.
 */
fun Context.getContextThemeWrapper(): Context {
    return ContextThemeWrapper(this, R.style.uclfantasy_FantasyTheme)
}
