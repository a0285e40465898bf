/*
 * Holds the factory for the audio player data provider: its get method throws, so the provider
 * comes from the companion function, which builds a HiltAudioModuleAudioPlayerDataProvider around
 * the given resources provider.
 */
package com.bradara.ucl.audio

import com.example.android.uamp.common.AudioPlayerDataProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class HiltAudioModule_ProvideAudioPlayerDataProviderFactory : Factory<AudioPlayerDataProvider> {

    // Always fails; the provider is built through provideAudioPlayerDataProvider.
    override fun get(): AudioPlayerDataProvider {
        throw NullPointerException()
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method on the factory class for Java callers, and
         * each call returns a new instance.
         */
        @JvmStatic
        fun provideAudioPlayerDataProvider(
            resourcesProvider: UefaUiResourcesProvider,
            competitionSwitcher: CompetitionSwitcher,
        ): HiltAudioModuleAudioPlayerDataProvider {
            return HiltAudioModuleAudioPlayerDataProvider(resourcesProvider)
        }
    }
}
