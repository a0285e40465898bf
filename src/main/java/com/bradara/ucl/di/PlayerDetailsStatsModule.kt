/*
 * Builds the player pages' stats service from the competition and match stats repositories plus
 * the application context's Resources.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.playerpages.api.model.IStatsCoroutineService
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * PlayerDetailsModule's stats service. The graph binds no Resources: they are the application's.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerDetailsStatsModule {

    /**
     * Resources are taken from the application context on each call and passed between the two
     * repositories; unscoped, so every injection builds a new StatsCoroutineServiceImpl.
     */
    @Provides
    fun provideStatsCoroutineService(
        competitionStatsRepository: CompetitionStatsRepository,
        @ApplicationContext context: Context,
        matchStatsRepository: MatchStatsRepository
    ): IStatsCoroutineService = StatsCoroutineServiceImpl(competitionStatsRepository, context.resources, matchStatsRepository)
}
