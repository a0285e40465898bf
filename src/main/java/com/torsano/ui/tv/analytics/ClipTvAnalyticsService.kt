package com.torsano.ui.tv.analytics

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.usecases.analytics.AnalyticsEvents
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipEventLogger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Tracks opens and view durations for the TV clip pager. clipFeed, pager and initialOpenedReason
 * must be assigned before pages are collected.
 */
class ClipTvAnalyticsService(
  val clipAnalyticsManager: ClipAnalyticsManager,
  val playbackAnalyticsUseCase: AnalyticsEvents,
  val clipKey: ClipKey,
  val collection: String,
) : ClipTvAnalytics {

  lateinit var clipFeed: ClipFeedModel
  lateinit var pager: PagerState
  lateinit var initialOpenedReason: OpenedReason

  var pageChangeCount: Int = 0
  var viewStartTime: Long = 0L
  var extras: HashMap<String, Any>? = null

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
   * Reports how long the current clip was viewed and resets its view timing.
   */
  fun trackCurrentClipView() {
    val (pageIndex, clip) = currentClipWithIndex() ?: return
    val holder = holderFor(clip.id)
    val position = pageIndex + 1
    // Running time counts only while viewing. For example, 3000 ms accumulated plus a start 2000
    // ms ago reports 5000.
    val elapsed = if (holder.isViewing) System.currentTimeMillis() - holder.viewStartTime else 0L
    val viewDuration = (holder.accumulatedViewTime + elapsed).toFloat()
    ClipEventLogger.trackClipView(
      clipAnalyticsManager,
      clip,
      position,
      0,
      viewDuration,
      collection,
      null,
      clipKey.type,
      settledPage(),
      false,
      false,
      extras,
    )
    // Reset after reporting so the next view of this clip starts from zero.
    val resetHolder = holderFor(clip.id)
    resetHolder.viewStartTime = 0L
    resetHolder.accumulatedViewTime = 0L
    resetHolder.isViewing = false
  }

  companion object
}
