package com.bradara.features.stats.match.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Anything bound here lives in SingletonComponent, shared for the application's lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchStatsApiModule
