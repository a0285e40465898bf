package com.torsano.domain.clips.entities

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.thumbnails.Thumbnails

/**
 * A clip of the legacy clip feed. Ad clips are made from an ad result and placed after the clip
 * they follow. The clip comparators read position, score and sortOrder directly.
 */
data class Clip(
    val id: String,
    val internalId: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val thumbnails: Thumbnails = Thumbnails.EMPTY,
    val url: String? = null,
    val brand: String? = null,
    val duration: Int = 0,
    val action1: Action? = null,
    val action2: Action? = null,
    val anchorIndex: Int? = null,
    val tags: List<String> = emptyList(),
    val type: String? = null,
    val locked: Boolean = false,
    val sponsored: Boolean = false,
    val isShared: Boolean = false,
    @JvmField val position: Int? = null,
    @JvmField val score: Double? = null,
    @JvmField val sortOrder: Int? = null,
) {
    /** Set by ClipPageSplitter on the first clip of each page. */
    var isPageStart: Boolean = false

    var pageNumber: Int = 0

    companion object {
        val EMPTY = Clip(id = "")
    }
}
