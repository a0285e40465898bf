package com.bradara.features.broadcasters.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so its bindings last for the whole application.
 */
@InstallIn(SingletonComponent::class)
@Module
internal class BroadcastersApiModule
