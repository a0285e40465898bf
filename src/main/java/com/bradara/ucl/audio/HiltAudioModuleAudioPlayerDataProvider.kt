/*
 * Supplies the audio player with article tags read from settings content: the podcast tag from the
 * podcast entry and the live radio tag from the radio entry.
 */
package com.bradara.ucl.audio

import com.example.android.uamp.common.AudioPlayerDataProvider
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider

class HiltAudioModuleAudioPlayerDataProvider(
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>
) : AudioPlayerDataProvider {
    override fun getPodcastArticleTag(): String? {
        // Yields null when getContent finds no podcast content.
        return SettingsHelper.getContent(CoreContent.Type.PODCAST, null)?.articleTag
    }
    override fun getLiveRadioArticleTag(): String? {
        return SettingsHelper.getContent(CoreContent.Type.RADIO, null)?.audioShowLiveArticleTag
    }
}
