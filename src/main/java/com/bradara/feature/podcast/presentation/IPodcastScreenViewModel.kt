/*
 * The contract the podcast composables use: state is collected for rendering, loadPodcast runs
 * from a launched effect, and the two selection methods receive row clicks.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.EpisodeItem
import kotlinx.coroutines.flow.MutableStateFlow

interface IPodcastScreenViewModel {
    val state: MutableStateFlow<*>
    suspend fun loadPodcast(podcastId: String?)
    fun onEpisodeSelected(episode: EpisodeItem)
    fun onAudioShowSelected(audioShow: AudioShowData)
}
