package com.bradara.feature.match.ui.match.center.models

/**
 * UI model for video streaming section containing the actual video list.
 *
 * @property videos List of video content available for the match
 */
data class StreamingUiModel(
    /** List of video content available for the match */
    val videos: List<MatchHeaderVideoUiModel>,
)
