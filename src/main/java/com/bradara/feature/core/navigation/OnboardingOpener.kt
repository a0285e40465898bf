/*
 * Opens one onboarding step for the given gender.
 */
package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.Gender

interface OnboardingOpener {

    fun openOnboardingStep(onboardingStep: OnboardingStep, gender: Gender)
}
