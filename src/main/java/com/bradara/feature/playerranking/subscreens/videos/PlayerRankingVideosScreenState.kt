/*
 * Holds the wide video cards shown once loading succeeds.
 */
package com.bradara.feature.playerranking.subscreens.videos

import com.bradara.android.core.component.ui.compose.video.VideoCardModel

data class PlayerRankingVideosScreenState(
    val videos: List<VideoCardModel.WideVideoCardModel>,
)
