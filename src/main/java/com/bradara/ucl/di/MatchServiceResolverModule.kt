/*
 * Hilt singleton-component module that binds IMatchServiceResolver to an implementation built from
 * MatchService, MatchPollingService and the application context.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.lineups.presentation.di.IMatchServiceResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The lineups feature's view of match updates and the app name.
 */
@Module
@InstallIn(SingletonComponent::class)
public class MatchServiceResolverModule {

    /**
     * There is no scope annotation, so each injection builds a new resolver. The services it wraps
     * are whatever instances the graph supplies for them.
     */
    @Provides
    fun provideTicketingLinkResolver(
        matchService: MatchService,
        matchPollingService: MatchPollingService,
        @ApplicationContext context: Context,
    ): IMatchServiceResolver = MatchServiceResolverModuleProvideTicketingLinkResolver1(matchService, matchPollingService, context)
}
