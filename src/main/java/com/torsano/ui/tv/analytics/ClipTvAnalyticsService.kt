package com.torsano.ui.tv.analytics

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Tracks opens and view durations for the TV clip pager. clipFeed, pager and initialOpenedReason
 * are assigned (TrackClipOpenedCoroutine) before pages are collected.
 */
internal class ClipTvAnalyticsService(
  val clipAnalyticsManager: ClipAnalyticsManager,
  val clipKey: ClipKey,
  val collection: String,
) {

  lateinit var clipFeed: ClipFeedModel
  lateinit var pager: PagerState
  lateinit var initialOpenedReason: OpenedReason

  var pageChangeCount: Int = 0
  var viewStartTime: Long = 0L
  var extras: HashMap<String, Any?>? = null

  var collectionJob: Job? = null
  /**
   * One holder per clip id, created on first lookup and kept in insertion order.
   */
  val clipHolders: LinkedHashMap<String, ClipTvAnalyticsValueHolder> = linkedMapOf()
  /**
   * SupervisorJob keeps one failing child from cancelling the others. Work runs on the main
   * thread.
   */
  val scope: CoroutineScope = CoroutineScope(
    context = CoroutineName("ClipTvAnalyticsServiceImpl") + SupervisorJob() + Dispatchers.Main,
  )

  fun holderFor(clipId: String): ClipTvAnalyticsValueHolder =
    clipHolders.getOrPut(clipId) { ClipTvAnalyticsValueHolder() }

  fun currentClipWithIndex(): Pair<Int, ClipModel>? {
    // Null until the feed is set, or when the current page has no clip. pager is read unguarded,
    // so it must be set along with clipFeed.
    if (!::clipFeed.isInitialized) return null
    val pageIndex = pager.currentPage
    val clip = clipFeed.clips.getOrNull(pageIndex) ?: return null
    return pageIndex to clip
  }

  /**
   * The page the pager last came to rest on, which can differ from currentPage mid-scroll.
   */
  fun settledPage(): Int = pager.settledPage

  /**
   * Ends the current clip's view and returns how long it was viewed in all, in ms. For example,
   * 3000 ms accumulated plus a start 2000 ms ago gives 5000.
   */
  fun reportViewEnd(): Int {
    val (_, clip) = currentClipWithIndex() ?: return 0
    val holder = holderFor(clip.id)
    if (holder.isViewing) {
      holder.accumulatedViewTime += System.currentTimeMillis() - holder.viewStartTime
      holder.isViewing = false
    }
    return holder.accumulatedViewTime.toInt()
  }

  /**
   * Calls [track] with the current clip, its one-based position and whether it is the feed's
   * last; nothing is tracked when there is no current clip.
   */
  fun trackCurrentClip(track: ClipAnalyticsManager.(clip: ClipModel, position: Int, isLast: Boolean) -> Unit) {
    val (pageIndex, clip) = currentClipWithIndex() ?: return
    clipAnalyticsManager.track(clip, pageIndex + 1, pageIndex == clipFeed.clips.lastIndex)
  }

  /** The viewer left the player with the back key while [elapsedMs] into the current clip. */
  fun trackBackButtonClicked(elapsedMs: Int) = trackCurrentClip { clip, position, isLast ->
    trackClipDismissed(clip, position, ClosedReason.BACK_BUTTON_TAPPED, elapsedMs, elapsedMs, 0f, collection,
      clipKey.type, 0, false, isLast, extras)
  }

  companion object
}
