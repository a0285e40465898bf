package com.torsano.ui.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.settings.entities.ClipPagingConfig

/**
 * UI state of the TV clip feed.
 */
data class ClipTvState(
    val isLoading    : Boolean,
    val clipFeed     : ClipFeedModel?,
    val initialPagerPosition : Int,
    val pagingConfig  : ClipPagingConfig?,
    val canPaginate  : Boolean,
    val listState    : ListScrollState
) {
    /** Clip at [initialPagerPosition], or null if there is none. */
    fun currentClip(): ClipModel? = clipFeed?.clips?.getOrNull(initialPagerPosition)
}
