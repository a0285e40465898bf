/*
 * Single-argument callback for the main activity, with kind choosing the branch and deciding what
 * the argument means. Kinds 0 to 2 handle bottom-navigation events, kinds 3 and 4 serve dialog
 * buttons built in MainActivityDialogContent, and any other kind stores radio availability. Kinds
 * 0 to 4 read the argument with a safe cast, so a value that is not an Int becomes null there.
 */
package com.bradara.ucl.ui

import androidx.lifecycle.lifecycleScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.ucl.helper.idp.IdpSyncController

class MainActivityEventHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bottomNavItemId = p1 as? Int
                activity.spectatorCards.get().removeCard()
                activity.sponsorService.loadSponsors(SponsorsService.CompetitionSource.CURRENT)
                val gender = activity.onboardingFlowManager.getGenderToOnboard(activity)
                // Only the first matching case runs: a pending GDPR screen wins over a pending
                // deep link, which wins over onboarding for a known gender, and home opens only
                // when none of them apply. The mini player is shown afterwards in every case.
                when {
                    activity.uclAppPreferences.shouldShowGdpr(activity) -> activity.gdprOpener.dismissGdpr()

                    activity.uclAppPreferences.hasPendingDeepLink() ->
                        activity.handleDeepLinkIntent(null)

                    gender != null ->
                        activity.onboardingFlowManager.startFlow(activity.lifecycleScope, gender)

                    else ->
                        activity.navigateToContent(
                            CoreContent.Type.HOME,
                            true,
                            false
                        )
                }
                activity.showMiniPlayer(activity.audioShowViewModel)
            }
            1 -> {
                val bottomNavItemId = p1 as? Int
                // Navigation is ignored while onboarding is shown or pending. A null item id
                // selects home, and an id equal to the already selected item does nothing.
                if (!activity.onboardingFlowManager.isOnboardingVisible() && !activity.onboardingFlowManager.isOnboardingPending()) {
                    bottomNavItemId?.let {
                        if (activity.binding.bottomNavigation.selectedItemId != it) {
                            activity.showBottomNavigationItem(
                                bottomNavItemId,
                                isFromHandleEvent = true,
                                isBackButtonPressed = false
                            )
                        }
                    }
                        ?: activity.bottomNavigationController.selectHome(activity.binding.bottomNavigation)
                }
            }
            2 -> {
                val bottomNavItemId = p1 as? Int
                if (!activity.onboardingFlowManager.isOnboardingVisible() && !activity.onboardingFlowManager.isOnboardingPending()) {
                    activity.bottomNavigationController.selectHome(activity.binding.bottomNavigation)
                }
            }
            3 -> {
                val trigger = p1 as? Int
                activity.reviewDialogFlow.value = false
                activity.idpSyncController.sync(IdpSyncController.SyncTriggeredBy.LOGOUT)
            }
            4 -> {
                val trigger = p1 as? Int
                activity.notificationPermissionDialogFlow.value = false
            }
            else -> {
                // This branch needs a non-null Boolean argument; any other value makes the cast
                // throw.
                val b = p1 as Boolean
                activity.radioAvailableState.value = b
            }
        }
    }
}
