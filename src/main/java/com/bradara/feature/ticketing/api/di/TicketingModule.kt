/*
 * Provides the ticketing repository through Hilt's singleton component, so each injection of
 * ITicketingRepository receives a TicketingRepository. It is built from the environment, the eidos
 * repository, remote settings and the competition data source.
 */
package com.bradara.feature.ticketing.api.di

import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.api.mapper.TicketingResponseMapper
import com.bradara.feature.ticketing.api.repository.ITicketingRepository
import com.bradara.feature.ticketing.api.repository.TicketingConstants
import com.bradara.feature.ticketing.api.repository.TicketingRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The provider has no scope annotation, so Dagger builds a new TicketingRepository and a new
 * TicketingConstants for each injection. Every instance shares the single TicketingResponseMapper
 * object.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object TicketingModule {

    /** The ticketing screen's repository, reading remote settings, eidos pages and the competition API. */
    @Provides
    fun provideTicketingRepository(
        environment: Environment,
        eidosRepository: EidosRepository,
        rsRepository: RSRepository,
        competitionApi: CompetitionRemoteDataSource,
    ): ITicketingRepository = TicketingRepository(
        environment,
        eidosRepository,
        TicketingResponseMapper,
        rsRepository,
        competitionApi,
        TicketingConstants(environment),
    )
}
