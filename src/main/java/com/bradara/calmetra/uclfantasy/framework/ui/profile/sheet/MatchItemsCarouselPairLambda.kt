package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats

// Combines the latest player stats with the selected phase and matchday into one pair.
internal class MatchItemsCarouselPairLambda :
    suspend (PlayerDetailStats?, SelectedPhaseAndMdId?) -> Pair<PlayerDetailStats?, SelectedPhaseAndMdId?> {
    override suspend fun invoke(
        stats: PlayerDetailStats?,
        selectedPhaseAndMdId: SelectedPhaseAndMdId?,
    ): Pair<PlayerDetailStats?, SelectedPhaseAndMdId?> {
        // Both values pass through unchanged, nulls included, so the collector decides how to
        // handle missing stats or selection.
        return Pair(stats, selectedPhaseAndMdId)
    }
}
