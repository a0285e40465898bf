package com.bradara.ucl.di

import android.content.res.Resources
import com.bradara.feature.playerpages.api.model.IStatsCoroutineService
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * PlayerDetailsModule's stats service: apart from it because StatsCoroutineServiceImpl waits on the
 * stats feature's player data model.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerDetailsStatsModule {

    @Provides
    fun provideStatsCoroutineService(
        competitionStatsRepository: CompetitionStatsRepository,
        resources: Resources,
        matchStatsRepository: MatchStatsRepository
    ): IStatsCoroutineService = StatsCoroutineServiceImpl(competitionStatsRepository, resources, matchStatsRepository)
}
