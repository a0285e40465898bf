package com.bradara.android.core.ui.club.group

import com.bradara.android.core.component.data.standings.toGroupStandingsDataModelImpl
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig.TopRightLinkAction
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * Handles the top-right link on a group standings card. Each TopRightLinkAction leads to a
 * different screen.
 */
internal class StandingsLinkNavigation(
    private val fragment: ClubGroupFragment,
) : (GroupStandingUIModel) -> Unit {
    override fun invoke(model: GroupStandingUIModel) {
        val dataModel = model.toGroupStandingsDataModelImpl()
        val tracking = dataModel.trackingLabel
        when (dataModel.config.topRightLinkAction) {
            TopRightLinkAction.ALL_STANDINGS -> {
                fragment.standingsOpener.openStandings(
                    competitionId = dataModel.competitionId,
                    standingsTrackingData = tracking,
                    title = dataModel.title,
                )
            }
            // The card selection is tracked only when a tracking model can be built. Group details
            // open either way.
            TopRightLinkAction.GROUP_DETAILS -> {
                fragment.selritiaPostsTracking
                    .buildCardTrackingModel(
                        trackingData = dataModel.trackingData,
                        standingsTrackingData = tracking,
                        consentTrackingData = null,
                    )?.let(CardTracker::trackCardSelection)
                fragment.standingsOpener.openGroupDetails()
            }
        }
    }
}
