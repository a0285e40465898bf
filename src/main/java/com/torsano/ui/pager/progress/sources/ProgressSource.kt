package com.torsano.ui.pager.progress.sources

/**
 * Where a page's progress bar reads its progress: how far in (positionMillis) of how long
 * (durationMillis), and a listener told on every advance.
 */
internal abstract class ProgressSource {
    var positionMillis: Long = 0L
    var durationMillis: Long = 0L
    var listener: (() -> Unit)? = null

    /** position / duration; 0 while the duration is unknown. */
    fun currentProgress(): Float =
        if (durationMillis <= 0L) 0f else positionMillis.toFloat() / durationMillis
}
