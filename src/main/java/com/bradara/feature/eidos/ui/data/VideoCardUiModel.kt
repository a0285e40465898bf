/*
 * UI state for a video card, combining the player asset, title model and lock state with display
 * flags.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Title and play icon default to shown, and the competition label and sponsor fields default to
 * null, so callers may omit them.
 */
data class VideoCardUiModel(
    val id: String,
    val videoTitleModel: VideoTitleUiModel,
    val isPlaying: Boolean?,
    val videoAsset: VideoAsset,
    val videoDuration: String?,
    val isLocked: Boolean,
    val subType: String?,
    val showTitle: Boolean = true,
    val showPlayIcon: Boolean = true,
    val competitionLabelUiModel: CompetitionLabelUiModel? = null,
    val sponsorLogoUrl: String? = null,
    val sponsorName: String? = null,
)
