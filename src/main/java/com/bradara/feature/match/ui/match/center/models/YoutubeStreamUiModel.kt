package com.bradara.feature.match.ui.match.center.models

/**
 * UI model for YouTube stream video content.
 *
 * @property videoId YouTube video identifier
 * @property videoTitle Human-readable title for display and accessibility
 * @property videoPosition Video position
 */
data class YoutubeStreamUiModel(
    /** YouTube video identifier */
    val videoId: String,

    /** Human-readable title for display and accessibility */
    val videoTitle: String,

    /** Video position */
    val videoPosition: Float,
) : MatchHeaderVideoUiModel()
