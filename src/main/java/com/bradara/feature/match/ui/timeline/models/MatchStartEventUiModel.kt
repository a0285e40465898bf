package com.bradara.feature.match.ui.timeline.models

/** The kick-off marker on the timeline. */
object MatchStartEventUiModel : EventUiModel()
