package com.bradara.feature.core.ads.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings and is installed in the application-wide singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class AdBannerModule
