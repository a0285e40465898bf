/*
 * Wraps the player's story cards as one player overview entry; data-class equality compares the
 * card list.
 */
package com.bradara.feature.playerpages.ui.overview.model

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel

internal data class PlayerDetailsStoriesUiModel(
    val playerStories: List<VerticalMediaCardModel>
) : PlayerDetailsOverviewUiModel()
