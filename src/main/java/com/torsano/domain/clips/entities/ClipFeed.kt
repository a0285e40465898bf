package com.torsano.domain.clips.entities

/**
 * One load of the legacy clip feed: its clips, whether more can be paged in, and the page size.
 * A preview feed also shows clips that are not published yet.
 */
data class ClipFeed(
    val clips: List<Clip> = emptyList(),
    val hasMore: Boolean = false,
    val pageSize: Int = 0,
    val isPreview: Boolean = false,
) {
    companion object {
        val EMPTY = ClipFeed()
    }
}
