/*
 * Handles Back on the TV clip pager. It ends the view in analytics and logs any current clip as
 * dismissed by the back button, with its 1-based position and the milliseconds since
 * viewStartTime. It then finishes the activity, which must be a ClipTvActivity.
 */
package com.torsano.ui.tv.videopager

import android.content.Context
import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.tv.ClipTvActivity
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class BackPressedLambda(
  val analytics: ClipTvAnalyticsService,
  val context: Context,
) : () -> Unit {

  override fun invoke() {
    analytics.reportViewEnd()
    analytics.currentClipWithIndex()?.let { (index, clip) ->
      analytics.clipAnalyticsManager.trackClipDismissed(
        clip, index + 1, ClosedReason.BACK_BUTTON_TAPPED,
        analytics.pageChangeCount, 0,
        (System.currentTimeMillis() - analytics.viewStartTime).toFloat(),
        analytics.collection, analytics.clipKey.type,
        analytics.settledPage(), false, false, analytics.extras,
      )
    }
    (context as ClipTvActivity).finish()
  }
}
