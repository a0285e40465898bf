package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton-component module whose empty body declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class TicketingLinkResolverModule
