/*
 * Declares how callers build or navigate to the event companion and its onboarding, each call
 * driven by an args object.
 */
package com.bradara.feature.eventcompanion

import androidx.fragment.app.Fragment

interface EventCompanionOpener {
    /**
     * The create methods hand back a fragment for the caller to host, while the open and show
     * methods return nothing.
     */
    fun createEventCompanionFragment(
        args: EventCompanionArgs
    ): Fragment

    fun createOnboardingFragment(
        args: OnBoardingArgs
    ): Fragment

    fun openEventCompanion(args: EventCompanionArgs)
    fun showEventCompanion(args: EventCompanionArgs)
    fun openOnboarding(args: OnBoardingArgs)
}
