package com.bradara.feature.core.tracking.di

import com.bradara.feature.core.tracking.card.TrackingConfig
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The tracking labels that screens and trackers inject come from remote settings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TrackingConfigModule {

    @Binds
    abstract fun bindTrackingConfig(config: ProvidedTrackingConfig): TrackingConfig
}
