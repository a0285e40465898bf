/*
 * Timeline screen data: events drawn in list order, plus a live flag.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.ui.timeline.models.EventUiModel

data class TimelineUiState(
    val isLive: Boolean,
    val events: List<EventUiModel>,
)
