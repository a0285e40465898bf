/*
 * A click callback that, each time it is invoked, passes the audioShowData of the captured card
 * item to onAudioShowSelected on the view model.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowCardItem

internal class AudioShowSelectLambda(private val viewModel: IPodcastScreenViewModel, private val audioShowCardItem: AudioShowCardItem) : () -> Unit {
    override fun invoke() {
        viewModel.onAudioShowSelected(audioShowCardItem.audioShowData)
    }
}
