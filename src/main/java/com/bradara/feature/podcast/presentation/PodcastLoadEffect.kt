/*
 * An effect body that ignores the given scope and calls loadPodcast for the captured id inside the
 * effect's coroutine.
 */
package com.bradara.feature.podcast.presentation

import kotlinx.coroutines.CoroutineScope

internal class PodcastLoadEffect(private val viewModel: IPodcastScreenViewModel, private val podcastId: String?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPodcast(podcastId)
    }
}
