/*
 * Pairs a top scorer video card's UI model with its tap action.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel

import com.bradara.feature.eidos.ui.data.VideoCardUiModel

internal data class TopScorerVideoCardModel(
    val topScorerVideoCardUiModel: VideoCardUiModel,
    val onVideoClicked: VideoCardClickAction,
)
