package com.bradara.ucl.di

import android.content.res.Resources
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.playerpages.api.model.IStatsCoroutineService
import com.bradara.feature.playerpages.api.model.ITeamServiceCoroutine
import com.bradara.feature.playerpages.ui.matches.config.IPlayerDetailMatchConfig
import com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider.StatsLoginManagerProvider
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the player pages read from the app: sign-in state, team and stats services and the
 * player's matches.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerDetailsModule {

    @Provides
    fun provideStatsLoginManagerProvider(loginManagerProvider: LoginManagerProvider): StatsLoginManagerProvider =
        StatsLoginManagerProviderImpl(loginManagerProvider)

    @Provides
    fun provideTeamServiceCoroutine(teamService: TeamService): ITeamServiceCoroutine =
        TeamServiceCoroutineImpl(teamService)

    @Provides
    fun provideStatsCoroutineService(
        competitionStatsRepository: CompetitionStatsRepository,
        resources: Resources,
        matchStatsRepository: MatchStatsRepository
    ): IStatsCoroutineService = StatsCoroutineServiceImpl(competitionStatsRepository, resources, matchStatsRepository)

    @Provides
    fun providePlayerDetailMatchConfig(
        matchPollingService: MatchPollingService,
        mapper: MatchUnitCompositionMapper,
        itemRepository: ItemRepository
    ): IPlayerDetailMatchConfig = PlayerDetailMatchConfigImpl(matchPollingService, mapper, itemRepository)
}
