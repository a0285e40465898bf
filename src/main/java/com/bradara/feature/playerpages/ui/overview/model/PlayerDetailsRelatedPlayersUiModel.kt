/*
 * Wraps the related-players list as one player overview entry, with data-class equality.
 */
package com.bradara.feature.playerpages.ui.overview.model

internal data class PlayerDetailsRelatedPlayersUiModel(
    val relatedPlayers: List<RelatedPlayer>
) : PlayerDetailsOverviewUiModel()
