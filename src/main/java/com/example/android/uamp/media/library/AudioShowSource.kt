/*
 * Builds a playable catalog from one audio article and the podcast nodes of a container, both
 * fetched by tag, and exposes it for iteration. Construction marks the source as initializing, so
 * performWhenReady queues callbacks until load swaps in the catalog and flushes them. load also
 * picks the refresh delay, shorter when the single audio exists.
 */
package com.example.android.uamp.media.library

import android.support.v4.media.MediaMetadataCompat
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.NodesSys
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class AudioShowSource(
    private val environment: Environment,
    private val eidosRepository: EidosRepository
) : AbstractMusicSource() {

    var catalog: List<MediaMetadataCompat> = emptyList()
    var refreshDelayMs: Long = 60000L

    init {
        state = STATE_INITIALIZING
    }

    suspend fun load(audioUrl: String, podcastUrl: String) {
        // Fetching runs on the IO dispatcher; catalog and delay are assigned back after the switch
        // returns.
        val (newCatalog, delay) = withContext(Dispatchers.IO) {
            val singleAudioParam = EidosUrlParamBuilder(audioUrl, "EN").buildUpperParam()
            val singleAudio = eidosRepository.loadArticleByTag(singleAudioParam, true)
                .firstOrNull()

            val podcastParam = EidosUrlParamBuilder(podcastUrl, "EN").buildUpperParam()
            val podcastSection = eidosRepository.loadWebContainerByTag(podcastParam, false)
            // Keeps only podcast-type nodes; null when the container result is null.
            val podcastIds = podcastSection?.nodes?.filter { it.value.sys.type == NodesSys.SysType.PODCAST }?.values?.toList()
            val source = mutableListOf<MediaMetadataCompat>()

            // Refresh sooner while a single audio show is available
            if (singleAudio != null) {
                refreshDelayMs = 60000L
                source.add(
                    MediaMetadataCompat.Builder().from(singleAudio, environment, "__AUDIO_SHOW__")
                        .build()
                )
            } else {
                refreshDelayMs = 300000L
            }
            // Newest first; each item gets its index and the total, e.g. three podcasts give 0 to
            // 2 of 3.
            podcastIds?.sortedByDescending { it.date }?.forEachIndexed { index, node ->
                source += MediaMetadataCompat.Builder().from(node, environment, index, podcastIds.size, "__PODCASTS__")
                    .build()
            }
            Pair(source, refreshDelayMs)
        }
        catalog = newCatalog
        refreshDelayMs = delay
        synchronized(pendingActions) {
            state = STATE_INITIALIZED
            // Every queued callback receives true, since the state was just set to initialized.
            pendingActions.forEach { it(state == STATE_INITIALIZED) }
        }
    }

    override fun iterator(): Iterator<MediaMetadataCompat> {
        return catalog.iterator()
    }
}
