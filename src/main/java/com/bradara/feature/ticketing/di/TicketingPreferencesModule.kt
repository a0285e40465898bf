package com.bradara.feature.ticketing.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so any binding it declares lives as long as the application.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class TicketingPreferencesModule
