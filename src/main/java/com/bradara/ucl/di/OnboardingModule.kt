/*
 * Hilt module that supplies the app's OnboardingFlowManager. It builds OnboardingFlowManagerImpl
 * from the application context, navigation, the onboarding opener, followed teams, onboarding
 * preferences, the competition switcher, remote settings, the team service and an injected
 * coroutine scope. The manager is a singleton, so all of its collaborators are fixed the first
 * time it is built.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.rest.service.TeamService
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.helper.onboarding.OnboardingFlowManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * One onboarding flow for the whole app, so every screen sees the same step and results.
 */
@Module
@InstallIn(SingletonComponent::class)
public class OnboardingModule {

    @Provides
    @Singleton
    fun provideOnboardingFlowManager(
        @ApplicationContext context: Context,
        navigator: Navigator,
        onboardingOpener: OnboardingOpener,
        followedTeamsController: FollowedTeamsController,
        onboardingPreferences: OnboardingPreferences,
        competitionSwitcher: CompetitionSwitcher,
        rsRepository: RSRepository,
        teamService: TeamService,
        coroutineScope: CoroutineScope,
    ): OnboardingFlowManager = OnboardingFlowManagerImpl(
        context, navigator, onboardingOpener, followedTeamsController, onboardingPreferences,
        competitionSwitcher, rsRepository, teamService, coroutineScope
    )
}
