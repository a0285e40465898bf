package com.torsano.ui.pager.pages

/**
 * What a story's page fragment (image, video, poll) offers its story: its timer set back to the
 * page's start.
 */
internal interface EngagementCallbacks {
    fun resetProgress()
}
