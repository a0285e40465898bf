/*
 * Binds IHLSRSProvider to an HLSRSProvider built from the remote settings repository and the event
 * companion preferences.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.hls.IHLSRSProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The languages the hybrid language service may offer, from the remote settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object HLSModule {

    /**
     * Unscoped, so each injection gets its own provider.
     */
    @Provides
    fun providesHLSRSProvider(
        rsRepository: RSRepository,
        eventCompanionPreferences: EventCompanionPreferences,
    ): IHLSRSProvider = HLSRSProvider(rsRepository, eventCompanionPreferences)
}
