package com.bradara.ucl.audio

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.example.android.uamp.common.AudioPlayerDataProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides the audio player's data provider (the article tags of the podcast and live radio
 * contents), as its decompiled factory builds it.
 */
@Module
@InstallIn(SingletonComponent::class)
class HiltAudioModule {

    @Provides
    fun provideAudioPlayerDataProvider(
        resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
        competitionSwitcher: CompetitionSwitcher,
    ): AudioPlayerDataProvider = HiltAudioModuleAudioPlayerDataProvider(resourcesProvider)
}
