package com.bradara.feature.match.ui.match.center.models

import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel

/**
 * UI model for UEFA video content.
 *
 * @property videoHeaderModel Video header data for the player
 */
data class UefaVideoUiModel(
    /** Video header data for the player */
    val videoHeaderModel: VideoHeaderModel,
) : MatchHeaderVideoUiModel()
