/*
 * Holds one top-scorer list entry: the scorer model, an optional video card and image, a rank, and
 * layout flags.
 */
package com.bradara.feature.topscorer

import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.ucl.ui.topscorer.TopScorerAction

data class TopScorerCardItem(
    val topScorer: TopScorerUiModel,
    val topScorerVideoCardUiModel: VideoCardUiModel?,
    val onVideoCardClicked: TopScorerAction,
    val imageUrl: String?,
    val rank: Int,
    val isFullCard: Boolean,
    val addDivider: Boolean,
    val isVideoCard: Boolean,
) : TopScorerItem()
