package com.bradara.feature.eventcompanion

import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment

/**
 * The create methods return a fragment for the caller to host; the other methods take only args
 * and return nothing.
 */
interface EventCompanionOpener {
    fun createEventCompanionFragment(
        args: EventCompanionArgs
    ): EventCompanionComposeFragment

    fun createOnboardingFragment(
        args: OnBoardingArgs
    ): EventCompanionOnboardingComposeFragment

    fun openEventCompanion(args: EventCompanionArgs)
    fun showEventCompanion(args: EventCompanionArgs)
    fun openOnboarding(args: OnBoardingArgs)
}
