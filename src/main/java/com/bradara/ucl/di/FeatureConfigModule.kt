/*
 * Each provider takes its dependencies from the graph, passes them to an app class's constructor
 * and returns the result as the feature's interface. None is scoped, so every injection builds a
 * new object. Some inputs are shared between providers: Application feeds both the build variant
 * and the stats configuration, and FollowedTeamsController feeds both the my-teams and the
 * simulator preferences. Only the Eidos settings take the qualified application Context rather
 * than Application.
 */
package com.bradara.ucl.di

import android.app.Application
import android.content.Context
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.ui.EidosSettings
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.presentation.bracket.service.IBracketConfig
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.simulator.presentation.ISimulatorPreferences
import com.bradara.feature.stats.comparison.data.IMyTeamsPreferences
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import com.bradara.feature.uefatv.api.di.IUefaTvConfig
import dagger.Module
import dagger.Provides
import com.bradara.feature.core.configuration.BuildVariantProvider
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The app's answers to the feature configuration interfaces whose own modules were not kept: each
 * hands the feature the app's implementation in this package.
 */
@Module
@InstallIn(SingletonComponent::class)
object FeatureConfigModule {

    /**
     * BuildVariantProviderImpl reads the debuggable flag once, at construction, so each new
     * instance reads it again from the application's info.
     */
    @Provides
    fun provideBuildVariantProvider(application: Application): BuildVariantProvider =
        BuildVariantProviderImpl(application)

    /**
     * AppNameProvider receives the remote settings repository as its only input.
     */
    @Provides
    fun provideAppName(repository: RSRepository): IAppName = AppNameProvider(repository)

    @Provides
    fun provideStatsConfiguration(application: Application): IStatsConfiguration =
        StatsConfigurationImpl(application)

    /**
     * Shares its FollowedTeamsController input with the simulator preferences below, each wrapped
     * in its own object.
     */
    @Provides
    fun provideMyTeamsPreferences(followedTeamsController: FollowedTeamsController): IMyTeamsPreferences =
        MyTeamsPreferencesImpl(followedTeamsController)

    @Provides
    fun provideSimulatorPreferences(followedTeamsController: FollowedTeamsController): ISimulatorPreferences =
        SimulatorPreferencesImpl(followedTeamsController)

    /**
     * The TV config gets only the login manager provider.
     */
    @Provides
    fun provideUefaTvConfig(loginManagerProvider: LoginManagerProvider): IUefaTvConfig =
        UefaTvConfigImpl(loginManagerProvider)

    /**
     * The match service and composition mapper are passed positionally in the constructor's order.
     */
    @Provides
    fun provideBracketConfig(service: MatchService, mapper: MatchUnitCompositionMapper): IBracketConfig =
        BracketConfigProvider(service, mapper)

    /**
     * The Context is the application's, so the settings object never holds an activity; the six
     * arguments must stay in EidosSettingsImpl's constructor order.
     */
    @Provides
    fun provideEidosSettings(
        matchWrapperRepository: MatchWrapperRepository,
        @ApplicationContext context: Context,
        itemRepository: ItemRepository,
        matchPollingService: MatchPollingService,
        videosOpener: VideosOpener,
        uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    ): EidosSettings = EidosSettingsImpl(
        matchWrapperRepository, context, itemRepository, matchPollingService, videosOpener, uefaUiResourcesProvider
    )
}
