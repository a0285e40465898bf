package com.torsano.cliprefactoring.presentation.model

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.search.SearchInput

/**
 * What the clip list knew of its current clip when it was selected; the screen reports the
 * dismissal from it when it closes.
 */
class EventData(
    val clipModel: ClipModel,
    val clipKey: ClipKey,
    val searchInput: SearchInput?,
    val isMuted: Boolean,
    val totalClips: Int,
    val carouselTabs: List<String>,
    val extras: HashMap<String, Any?>?,
)
