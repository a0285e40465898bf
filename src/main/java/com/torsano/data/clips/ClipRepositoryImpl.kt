/*
 * Loads a clip feed from the remote source and stores it in the in-memory source. The feed comes
 * from a search when search input is set, from a paged request, or from a full fetch. A full fetch
 * can also load a requested clip by id when the feed lacks it, and that clip is placed first. If
 * the load fails, an ApiException keeps the cached feed and any other error returns an empty feed;
 * screen events report the state either way.
 */
package com.torsano.data.clips

import android.content.Context
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.clips.ports.ClipsInMemoryDataSource
import com.torsano.data.clips.ports.ClipsPrefsDataSource
import com.torsano.data.clips.ports.ClipsRemoteDataSource
import com.torsano.data.platform.BaseLogger
import com.torsano.data.stories.StatusRepository
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.entities.ClipFeed
import com.torsano.domain.clips.ports.ClipsRepository
import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.ApiException
import com.torsano.ui.common.ScreenEvents
import com.torsano.ui.di.provider.MainDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

/** Repository that loads clip feeds from the remote source and keeps them in memory */
internal class ClipRepositoryImpl(
  private val clipsRemoteDataSource: ClipsRemoteDataSource,
  private val clipsInMemoryDataSource: ClipsInMemoryDataSource,
  clipsPrefsDataSource: ClipsPrefsDataSource,
  storytellerDelegateProvider: StorytellerDelegateProvider,
  private val loggingService: BaseLogger,
  private val storyRepoFlow: ScreenEvents,
  private val ioDispatcher: CoroutineDispatcher,
  mainDispatcher: MainDispatcherProvider,
  context: Context,
  private val statusRepo: StatusRepository,
) : ClipsRepository {

  val cacheDir: File = context.cacheDir

  suspend fun prefetchClips(clipIds: List<String>): Int {
    // distinct drops repeated ids before summing the counts the remote source returns, so ["a",
    // "a", "b"] makes two prefetch calls.
    return clipIds.distinct().sumOf { clipsRemoteDataSource.prefetchClip(it) }
  }

  override suspend fun fetchClipFeed(
    reset: Boolean,
    forceRefresh: Boolean,
    paged: Boolean,
    initialClipId: String?,
    onLoaded: (suspend (Boolean) -> Unit)?,
  ): ClipFeed {
    // The cursor is always null here, so every request asks for the first page and the save
    // condition below always holds.
    val cursor: String? = null
    // Clears any earlier not-found state before this load starts.
    storyRepoFlow.discardContentNotFound()
    var success = true
    // These values are read once before the fetch, and cachedFeed is what an ApiException falls
    // back to.
    val collectionId = clipsInMemoryDataSource.collectionId.value
    val searchInput = clipsInMemoryDataSource.searchInput.value
    val cachedFeed = clipsInMemoryDataSource.clipFeed.value
    var initialClip: Clip? = null
    val feed =
      try {
        when {
          // Search input takes precedence over both the paged and the full fetch.
          searchInput != null -> clipsRemoteDataSource.searchClips(searchInput)
          paged -> clipsRemoteDataSource.getClipFeedPage(collectionId, 0, cursor)
          else -> {
            val fetched =
              clipsRemoteDataSource.getClipFeed(forceRefresh, collectionId, 0, cursor)
            if (initialClipId != null) {
              // Viewed status is cleared for any non-null id, even an empty one that skips the
              // lookup below.
              statusRepo.clearViewedFor(initialClipId)
            }
            if (!initialClipId.isNullOrEmpty()) {
              // Only ids that parse as UUIDs get fetched one by one.
              val isUuid =
                try {
                  UUID.fromString(initialClipId)
                  true
                } catch (e: IllegalArgumentException) {
                  false
                }
              // Load the requested clip separately when the feed does not contain it
              if (isUuid && fetched.clips.none { it.id == initialClipId }) {
                initialClip =
                  try {
                    clipsRemoteDataSource.getClip(initialClipId, fetched.isPreview)
                  } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops rather than logging it as a
                    // fetch error.
                    if (e is CancellationException) throw e
                    loggingService.error(
                      message = "Error fetching clip by id ${initialClipId}",
                      tag = "Storyteller",
                      error = e,
                    )
                    // A failed single-clip load only drops the extra clip, and success stays true.
                    null
                  }
              }
            }
            fetched
          }
        }
      } catch (e: ApiException) {
        success = false
        // Keep showing the cached feed when the API call fails
        storyRepoFlow.emitContentNotFound(true, null, cachedFeed.clips.size)
        cachedFeed
      } catch (e: Exception) {
        if (e is CancellationException) throw e
        success = false
        loggingService.error(
          message =
            searchInput?.let { "Error fetching clip feed for search query ${it}" }
              ?: "Error fetching clip feed for collection ${collectionId}",
          tag = "Storyteller",
          error = e,
        )
        // Other failures report zero clips with a not-found error.
        storyRepoFlow.emitContentNotFound(false, StorytellerError.ContentNotFoundError, 0)
        ClipFeed.EMPTY
      }

    if (feed.clips.isNotEmpty() || cursor == null) {
      val clips = feed.clips.toMutableList()
      // Index 0 puts the requested clip first, and distinctBy keeps the first clip for each id.
      // For example, feed [a, b] with initial clip c becomes [c, a, b].
      initialClip?.let { clips.add(0, it) }
      val updatedFeed = feed.copy(clips = clips.distinctBy { it.id })
      // reset is passed to the in-memory source, and the returned feed does not include the
      // inserted clip.
      clipsInMemoryDataSource.saveClipFeed(updatedFeed, reset)
    }

    onLoaded?.invoke(success)
    // Runs on every path, including after a failure, and reports the returned feed's clip count.
    storyRepoFlow.emitContentNotFound(true, null, feed.clips.size)
    return feed
  }
}
