/*
 * Reports event companion onboarding as done by returning the season preference stored under the
 * given key.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.eventcompanion.preferences.IECPreferences

internal suspend fun isEventCompanionOnboardingDone(
    ecPreferences: IECPreferences,
    eventCompanionPreferencesKey: String,
): Boolean {
    return ecPreferences.getPreferencesForSeason(eventCompanionPreferencesKey)
}
