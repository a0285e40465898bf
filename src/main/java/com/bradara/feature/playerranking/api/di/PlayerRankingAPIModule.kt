package com.bradara.feature.playerranking.api.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings added here live in SingletonComponent, so for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class PlayerRankingAPIModule
