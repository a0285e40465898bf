package com.bradara.feature.playerpages.ui.overview.model

/**
 * Data class: equality and hash follow the contents and order of playerStories.
 */
internal data class PlayerDetailsStoriesUiModel(
    val playerStories: List<PlayerStory>
) : PlayerDetailsOverviewUiModel()
