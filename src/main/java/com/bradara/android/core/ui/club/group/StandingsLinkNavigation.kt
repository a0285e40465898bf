package com.bradara.android.core.ui.club.group

import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * Handles the top-right link on a group standings card. Each link action leads to a different
 * screen.
 */
internal class StandingsLinkNavigation(
    private val fragment: ClubGroupFragment,
) : (GroupStandingUIModel?) -> Unit {
    override fun invoke(model: GroupStandingUIModel?) {
        if (model == null) return
        val competitionId = model.groupCompetitionId
        when (model.config.linkAction) {
            // The opener takes no competition here: the standings hub opens with its default.
            StandingsLinkAction.ALL_STANDINGS -> fragment.standingsOpener.openDefaultStandings()
            // The card selection is tracked, then the group's own standings open.
            StandingsLinkAction.GROUP_DETAILS -> {
                CardClickTracker.trackCardClick(SelritiaPostsTracking.buildStandingsCard(model.roundId, competitionId))
                fragment.standingsOpener.openStandings(
                    model.groupId,
                    model.groupInternationalName,
                    competitionId,
                    model.competitionPhase.orEmpty(),
                )
            }
            else -> {}
        }
    }
}
