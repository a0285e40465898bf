package com.bradara.android.core.ui.player.seasonstats

import com.bradara.feature.eidos.ui.data.VideoCardUiModel

/**
 * Carries the top scorer video card to display on the player season stats screen.
 */
data class TopScorerVideoCardModel(
    val topScorerVideoCardUiModel: VideoCardUiModel,
    val onVideoClicked: () -> Unit
)
