package com.torsano.data

/**
 * A request to move the story pager: to a given story, or past its first or last story.
 */
sealed class OpenRequest {
    abstract val isSmooth: Boolean
}
