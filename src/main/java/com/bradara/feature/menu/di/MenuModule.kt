/*
 * A Hilt module that makes an AudioStreamAvailabilityProvider injectable app-wide by exposing the
 * audio stream service's show state.
 */
package com.bradara.feature.menu.di

import androidx.media3.common.util.UnstableApi
import com.bradara.feature.menu.AudioStreamAvailabilityProvider
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.presentation.AudioStreamService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.StateFlow

/**
 * The provider has no scope annotation, so each injection builds a new wrapper around the injected
 * service's flow.
 */
@Module
@InstallIn(SingletonComponent::class)
object MenuModule {

    /** The audio show state comes from the app's audio stream service. */
    @UnstableApi
    @Provides
    fun provideAudioStreamAvailabilityProvider(audioStreamService: AudioStreamService): AudioStreamAvailabilityProvider =
        object : AudioStreamAvailabilityProvider {
            // The flow is read once when the wrapper is built; collectors then follow that flow's
            // values.
            override val audioShowData: StateFlow<AudioShowData?> = audioStreamService.audioShowState
        }
}
