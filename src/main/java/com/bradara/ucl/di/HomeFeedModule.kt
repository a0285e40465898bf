/*
 * Binds the home feed feature's configuration interfaces to app classes in Hilt's singleton
 * component. The consent manager opener is the injected ConsentManagerOpener returned as its
 * interface, while the favourite-team store, preferences and repository config are new wrappers
 * around injected app objects, built on every request. The home feed config is the exception:
 * being scoped with @Singleton, its eleven dependencies are resolved once and every consumer
 * receives the same instance for the lifetime of the component. The dispatcher it takes is the
 * unqualified CoroutineDispatcher binding of the graph.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.service.SelriTiaPostCounterService
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.data.repository.config.IHomeFeedRepositoryConfig
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamPreferencesProvider
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.ucl.helper.opener.ConsentManagerOpener
import com.bradara.ucl.rest.LegacyHomeFeedRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Singleton

/**
 * What the home feed reads from the app: its configuration, preferences, repository settings,
 * the consent manager and the favourite-team dialog's store.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object HomeFeedModule {

    /**
     * No wrapper is made: the injected ConsentManagerOpener itself is handed out as
     * IConsentManagerOpener.
     */
    @Provides
    fun providesConsentManagerOpener(consentManagerOpener: ConsentManagerOpener): IConsentManagerOpener =
        consentManagerOpener

    /**
     * Each call wraps the controller in a new object.
     */
    @Provides
    fun providesElriFenFavTeamPreferences(followedTeamsController: FollowedTeamsController): ElriFenFavTeamPreferencesProvider =
        ElriFenFavTeamPreferences(followedTeamsController)

    /**
     * Combines the app and onboarding preference stores; the application context is passed instead
     * of an activity's, so the object can outlive any screen.
     */
    @Provides
    fun providesHomeFeedPreferences(
        appPreferences: AppPreferences,
        onboardingPreferences: OnboardingPreferences,
        @ApplicationContext context: Context
    ): IHomeFeedPreferences = HomeFeedPreferences(appPreferences, onboardingPreferences, context)

    /**
     * Built from the followed-teams controller and the competition switcher, in that constructor
     * order; unscoped, so each injection gets its own config.
     */
    @Provides
    fun providesHomeFeedRepositoryConfig(
        followedTeamsController: FollowedTeamsController,
        competitionSwitcher: CompetitionSwitcher
    ): IHomeFeedRepositoryConfig = HomeFeedRepositoryConfig(followedTeamsController, competitionSwitcher)

    /**
     * One for the app, so the live blog post counters it polls are polled once, whichever home
     * feed asks.
     */
    @Provides
    @Singleton
    fun providesHomeFeedConfig(
        selriTiaPostCounterService: SelriTiaPostCounterService,
        matchPollingService: IMatchPollingService,
        loginManagerProvider: LoginManagerProvider,
        legacyHomeFeedRepository: LegacyHomeFeedRepository,
        dispatcher: CoroutineDispatcher,
        matchRepository: MatchRepository,
        @ApplicationContext context: Context,
        compositionMapper: MatchUnitCompositionMapper,
        rsRepository: RSRepository,
        appPreferences: AppPreferences,
        selriTiaContentProvider: EidosSelriTiaContentProvider,
    ): IHomeFeedConfig = HomeFeedConfig(
        selriTiaPostCounterService, matchPollingService, loginManagerProvider, legacyHomeFeedRepository,
        dispatcher, matchRepository, context, compositionMapper, rsRepository, appPreferences, selriTiaContentProvider
    )
}
