/*
 * Passes the current audio show data to the view model so it updates the audio show card; null
 * data does nothing.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.MutableState
import com.bradara.feature.podcast.components.AudioShowData

internal class HomeFeedAudioShowEffect(
    private val audioShowData: MutableState<AudioShowData?>,
    private val viewModel: HomeFeedV2ViewModel
) {
    operator fun invoke() {
        audioShowData.value?.let {
            viewModel.updateAudioShowCard(it)
        }
    }
}
