/*
 * Checks that a clip id is in the in-memory clip cache, then makes that clip the selected one.
 */
package com.torsano.domain.clips

import com.torsano.cache.clips.ClipFeedCache
import com.torsano.data.clips.ClipRepositoryImpl
import com.torsano.domain.clips.ports.ClipsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class RemoveClipUseCase @Inject constructor(
    private val clipsRepository: ClipsRepository
) {

    fun removeClip(id: String) {
        // Both casts throw ClassCastException unless the repository is a ClipRepositoryImpl backed
        // by a ClipFeedCache.
        val inMemorySource =
            (clipsRepository as ClipRepositoryImpl).inMemorySource as ClipFeedCache

        // Without loaded clips, the clips of the current feed are searched
        val clipExists = if (inMemorySource.clipsStateFlow.value.isEmpty()) {
            inMemorySource.feedStateFlow.value.clips.any { it.id == id }
        } else {
            inMemorySource.clipsStateFlow.value.any { it.id == id }
        }
        if (!clipExists) {
            // An unknown id throws before the selection is touched.
            throw ClipNotFoundException(id)
        }

        // The lookup is repeated inside update, whose lambda may run again. If the clip has gone
        // in the meantime, the current selection stays.
        inMemorySource.selectedClipFlowLazy
            .value.update { current ->
                val loadedClips = inMemorySource.clipsStateFlow.value
                if (loadedClips.isNotEmpty()) {
                    loadedClips.firstOrNull { it.id == id }
                } else {
                    inMemorySource.feedStateFlow.value.clips.firstOrNull { it.id == id }
                } ?: current
            }
    }
}
