/*
 * Turns the app's match polling service, repositories and settings into the interfaces that the
 * match feature injects. None of the three providers is scoped, so each injection builds new
 * wrapper objects around the injected services. The detail config is assembled in steps: a tabs
 * builder is made first, then handed both to the header mapper and to the config itself. The tabs
 * builder and the header mapper are built here rather than injected, so they belong to a single
 * provided config.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import android.content.SharedPreferences
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.push.channel.MatchChannel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.presentation.center.MatchDetailConfig
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The match screens' configs, built on the app's match polling.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchModule {

    /** All polled matches as match units (a new view on the shared polling each time). */
    @Provides
    fun providesIMatchPollingService(
        matchUnitCompositionMapper: MatchUnitCompositionMapper,
        matchPollingService: MatchPollingService,
        ecLanguageService: ECLanguageService
    ): IMatchPollingService =
        IMatchPollingServiceImpl(matchUnitCompositionMapper, matchPollingService, ecLanguageService)

    /** The match info tab's data: the polled match, else the repository's, with its display settings. */
    @Provides
    fun providesMatchInfoConfig(
        matchWrapperRepository: MatchWrapperRepository,
        matchPollingService: MatchPollingService,
        displaySettingsProvider: MatchInfoDisplaySettingsProvider
    ): MatchInfoConfig =
        MatchInfoConfigImpl(matchPollingService, matchWrapperRepository, displaySettingsProvider)

    /** The match detail screen's data and header, built on the app's match polling and push channels. */
    @Provides
    fun providesMatchDetailConfig(
        loginManagerProvider: LoginManagerProvider,
        preferences: SharedPreferences,
        @MatchChannel enabledTabs: Set<@JvmSuppressWildcards PushChannel>,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        matchService: MatchService,
        polling: MatchPollingService,
        followedTeams: FollowedTeamsController,
        application: Application,
        settingsHelper: SettingsHelperV2,
        rsRepository: RSRepository,
        videoPlayerManager: VideoPlayerManager,
        competitionGetterHelper: CompetitionGetterHelper,
        matchUnitCompositionMapper: MatchUnitCompositionMapper,
        eidosRepository: EidosRepository,
        environment: Environment,
        videosOpener: VideosOpener,
        vastUrlBuilder: VastUrlBuilder
    ): MatchDetailConfig {
        // This one instance goes into both the header mapper and the config below. As a result,
        // the header's tabs and the config's tabs are built by the same object from the same
        // settings sources.
        val tabsBuilder = MatchCenterTabsBuilder(settingsHelper, rsRepository)
        // The arguments are positional and must follow the mapper's constructor order.
        // settingsHelper and rsRepository reach the mapper twice: directly, and inside
        // tabsBuilder.
        val headerMapper = MatchHeaderUiModelMapper(
            application, videoPlayerManager, competitionGetterHelper, matchUnitCompositionMapper, eidosRepository,
            environment, videosOpener, tabsBuilder, rsRepository, settingsHelper, vastUrlBuilder
        )
        // enabledTabs is the set bound under the @MatchChannel qualifier. The
        // @JvmSuppressWildcards on its element type lets the Kotlin Set match the key that the
        // multibinding declares, rather than a wildcard set that Dagger would not find. The mapper
        // built above is the only one this config receives.
        return MatchDetailConfigImpl(
            loginManagerProvider, preferences, enabledTabs, scope, dispatcher, matchService, polling, headerMapper,
            followedTeams, application, tabsBuilder
        )
    }
}
