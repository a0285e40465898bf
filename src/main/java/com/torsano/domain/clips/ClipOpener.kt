/*
 * Picks the first clip that is neither locked nor sponsored from the in-memory clip cache, saves
 * its id for retries and hands it to the removal use case. openFirstClip turns any failure into
 * null, and awaitFirstClip follows a null with one feed refresh and a second lookup.
 * retryRemoveClip reuses the saved id and refreshes once between two removal attempts.
 */
package com.torsano.domain.clips

import com.torsano.cache.clips.ClipFeedCache
import com.torsano.data.clips.ClipRepositoryImpl
import com.torsano.data.clips.ports.ClipsInMemoryDataSource
import com.torsano.data.platform.BaseLogger
import com.torsano.data.stories.StatusRepository
import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.delay

internal class ClipOpener(
    val loggingService: BaseLogger,
    val clipsInMemoryDataSource: ClipsInMemoryDataSource,
    val selectClipUseCase: RemoveClipUseCase,
    selectClipByExternalIdUseCase: SelectClipByExternalIdUseCase,
    val refreshClipFeedUseCase: RefreshClipFeedUseCase,
    val statusRepo: StatusRepository,
) {

    fun openFirstClip(): String? {
        try {
            val filtered = (clipsInMemoryDataSource as ClipFeedCache).clipsFlow.value
            val preFiltered = (clipsInMemoryDataSource as ClipFeedCache).adsFlow.value.clips
            // The ads flow's clips are used only when the filtered list is empty; a non-empty
            // filtered list with no playable clip ends in the catch below.
            val clipId = (
                if (filtered.isNotEmpty()) firstPlayableClipId(filtered)
                else firstPlayableClipId(preFiltered)
            )
            retryClipId = clipId
            selectClipUseCase.removeClip(clipId)
            return clipId
        } catch (e: Exception){
            loggingService.error(
                "Error opening first clip\n" +
                    "clips in source ${(clipsInMemoryDataSource as ClipFeedCache).adsFlow.value}",
                "Storyteller",
                e
            )
            return null
        }
    }

    fun firstPlayableClipId(list: List<Clip>): String {
        // first throws NoSuchElementException when no clip qualifies, so an empty or all-locked
        // list makes openFirstClip return null.
        return list.first {
            !it.locked && !it.sponsored
        }.id
    }

    suspend fun awaitFirstClip(): String {
        if (openFirstClip() == null) {
            refreshAndWait()
        }
        // The returned id always comes from this second call, even when the first call succeeded.
        return openFirstClip() ?: throw FirstClipNotFoundException
    }

    suspend fun refreshAndWait(){
        val clipsRepo = refreshClipFeedUseCase.clipsRepository as ClipRepositoryImpl
        clipsRepo.fetchClipFeed(true, true, false, null, null)
        // Suspends 50 ms after the fetch call returns, before the caller reads the cache again.
        delay(50)
    }

    suspend fun openFirstClipAwaiting(): String {
        return awaitFirstClip()
    }

    /**
     * Null until openFirstClip succeeds; calling retryRemoveClip before that throws
     * NullPointerException, which neither catch handles.
     */
    private var retryClipId: String? = null

    suspend fun retryRemoveClip(){
        try {
            selectClipUseCase.removeClip(retryClipId!!)
        }catch (e: ClipNotFoundException){
            refreshAndWait()
        }
        try {
            selectClipUseCase.removeClip(retryClipId!!)
        }catch (e: ClipNotFoundException){
            // A second miss is rethrown as a new exception with a null argument, so the caught
            // exception is not passed on.
            throw ClipNotFoundException(null)
        }
    }

}
