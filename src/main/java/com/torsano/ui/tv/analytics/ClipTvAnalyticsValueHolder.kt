package com.torsano.ui.tv.analytics

/**
 * The view timing of one clip of the TV pager: whether it is being viewed, since when, and the
 * time viewed before that.
 */
class ClipTvAnalyticsValueHolder {
    var isViewing: Boolean = false
    var viewStartTime: Long = 0L
    var accumulatedViewTime: Long = 0L
}
