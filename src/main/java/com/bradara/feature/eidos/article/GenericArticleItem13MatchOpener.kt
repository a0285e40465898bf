/*
 * Opens match detail for a tapped MatchItem by copying its match id, and the competition id,
 * season year and phase from generalInfo, into MatchDetailOpenerData. The data goes to the view
 * model's matchDetailOpener with hasBottomNavigation fixed to true.
 */
package com.bradara.feature.eidos.article

import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.data.MatchItem

class GenericArticleItem13MatchOpener(
    private val viewModel: ArticleDetailScreenViewModel
) : Function1<MatchItem, Unit> {
    override fun invoke(matchItem: MatchItem) {
        val gi = matchItem.matchUnitData.generalInfo
        viewModel.matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = matchItem.matchUnitData.matchId,
                competitionId = gi.matchCompetitionId,
                seasonYear = gi.seasonYear,
                hasBottomNavigation = true,
                phase = gi.phase.toString()
            )
        )
    }
}
