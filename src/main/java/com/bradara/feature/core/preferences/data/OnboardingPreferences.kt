/*
 * Contract for onboarding state: completion and first-launch checks, the chosen gender, the
 * recorded step set, and whether onboarding is enabled at all.
 */
package com.bradara.feature.core.preferences.data

import android.content.Context
import com.bradara.feature.common.datamodels.general.Gender

interface OnboardingPreferences {

    fun isOnboardingCompleted(context: Context): Boolean

    fun isFirstLaunch(context: Context): Boolean

    fun showOnboarding(context: Context)

    fun setGender(context: Context, gender: Gender)

    fun clearOnboarding()

    fun onboardingSteps(context: Context): Set<String>

    val isOnboardingEnabled: Boolean

    companion object
}
