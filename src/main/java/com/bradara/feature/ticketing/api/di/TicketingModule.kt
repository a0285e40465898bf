package com.bradara.feature.ticketing.api.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared here share the application's singleton component lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class TicketingModule
