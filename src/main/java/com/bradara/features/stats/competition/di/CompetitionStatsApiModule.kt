package com.bradara.features.stats.competition.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so bindings added here are available application-wide.
 */
@InstallIn(SingletonComponent::class)
@Module
internal class CompetitionStatsApiModule
