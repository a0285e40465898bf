/*
 * Exposes the home feed's preference checks: the app preferences as given, and hasFavouriteTeams,
 * which is true whenever the onboarding preferences list at least one onboarding step for the
 * context.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.data.AppPreferences
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences

class HomeFeedPreferences(
    override val appPreferences: AppPreferences,
    private val onboardingPreferences: OnboardingPreferences,
    private val context: Context
) : IHomeFeedPreferences {

    override fun hasFavouriteTeams(): Boolean {
        return onboardingPreferences.onboardingSteps(context).isNotEmpty()
    }
}
