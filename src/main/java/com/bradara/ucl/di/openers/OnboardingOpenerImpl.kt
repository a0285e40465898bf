/*
 * Maps an onboarding step to that step's screen fragment and shows it through the navigator's
 * compose-screen call. The two club pickers receive the user's gender, and their builders turn
 * bottom navigation off. The permission screen gets bottom navigation turned off by a write into
 * its arguments after build. Steps without a screen yield null, and the final safe call then shows
 * nothing.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.OnboardingStep
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragmentBuilder
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragmentBuilder
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragmentBuilder
import javax.inject.Singleton

@Singleton
class OnboardingOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : OnboardingOpener {

    override fun openOnboardingStep(step: OnboardingStep, gender: Gender) {
        // Used as an expression over the enum with no else branch, the when must name each
        // OnboardingStep value, so adding a step requires a branch here.
        val fragment = when (step) {
            OnboardingStep.PICK_FOLLOWING_TEAMS -> OnboardingFollowingClubsSelectorFragmentBuilder()
                    .gender(gender)
                .hasBottomNavigation(false)
                    .build()
            OnboardingStep.PICK_FAVOURITE_TEAM -> OnboardingFavouriteClubsFragmentBuilder()
                    .gender(gender)
                .hasBottomNavigation(false)
                    .build()
            OnboardingStep.NOTIFICATION_PERMISSION -> {
                // The permission builder gets true here, unlike the standalone permission opener,
                // which passes false; gender is not used for this step.
                val nextScreenFragemnt = NotificationPermissionScreenFragmentBuilder(true).build()
                // If the fragment has no arguments bundle, the safe call skips writing the
                // bottom-navigation flag.
                nextScreenFragemnt.arguments?.putBoolean("hasBottomNavigation", false)
                nextScreenFragemnt
            }


            // steps without a screen open nothing
            OnboardingStep.NO_ONBOARDING_NEEDED,
            OnboardingStep.UNKNOWN,
            OnboardingStep.DONE -> null
        }

        // Example: DONE gives null, so nothing is shown; PICK_FAVOURITE_TEAM with any gender shows
        // the favourite clubs fragment.
        fragment?.let { navigator.showComposeScreen(it) }
    }

}
