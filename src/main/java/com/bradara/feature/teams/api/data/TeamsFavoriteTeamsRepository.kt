package com.bradara.feature.teams.api.data

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Holds only constructor dependencies; the class declares no members of its own.
 */
class TeamsFavoriteTeamsRepository(
    private val settingsHelper: SettingsHelperV2,
    private val onboardingFlowManager: OnboardingFlowManager,
    private val rsRepository: RSRepository,
    private val teamsPreferences: TeamsPreferences
)
