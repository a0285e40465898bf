/*
 * A play/pause callback that ignores the episode it receives and always reports the episode
 * captured at construction to onEpisodeSelected.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.EpisodeItem

internal class EpisodeSelectLambda(private val viewModel: IPodcastScreenViewModel, private val episode: EpisodeItem) :
    (EpisodeItem) -> Unit {
    override fun invoke(it: EpisodeItem) {
        viewModel.onEpisodeSelected(episode)
    }
}
