package com.bradara.ucl.di.push

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no bindings and contributes nothing to the singleton graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchChannelModule {
}
