/*
 * Routes a click from the standings UI to a navigation action on AllStandingsComposeHubViewModel.
 * The actionType fixed at construction decides how the untyped argument is read. Team rows open
 * team details, and group cards open group or default standings depending on their link action.
 * Any other type opens the argument as a URL in the in-app browser.
 */
package com.bradara.ucl.ui.standings

import com.bradara.android.core.component.data.standings.toGroupStandingsDataModelImpl
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 *  Each of this classes will be wrapper around single lambda
 *  and it`s invocation implementation based on actionType parameter
 *
 */

internal class StandingsClickHandler(
    private val viewModel: AllStandingsComposeHubViewModel,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionType) {
            TEAM_ROW_CLICK -> {
                // The argument must match actionType; a value of another type throws
                // ClassCastException.
                val clickedTeamData = p1 as StandingsTeamRowDataModel
                viewModel.teamDetailOpener.openTeamDetail(
                    teamId = clickedTeamData.teamId,
                    competitionId = clickedTeamData.competitionId,
                    placeholderTeamData = clickedTeamData.isPlaceHolder
                )
            }

            GROUP_STANDING_CLICK -> {
                val clickedGroupData = p1 as GroupStandingUIModel
                // The UI model is converted back to the data model to reach its config's link
                // action, ids and phase.
                val groupStandingsData = clickedGroupData.toGroupStandingsDataModelImpl()
                val competitionId = groupStandingsData.groupCompetitionId

                // Link actions other than the two handled below are ignored.
                when (groupStandingsData.config.linkAction) {
                    StandingsLinkAction.GROUP_DETAILS -> {
                        viewModel.standingsOpener.openStandings(
                            groupId = groupStandingsData.groupId,
                            groupInternationalName = groupStandingsData.groupInternationalName,
                            competitionId, groupStandingsData.competitionPhase
                        )
                    }

                    // Tracks the card click with its round and competition before opening the
                    // default standings.
                    StandingsLinkAction.ALL_STANDINGS -> {
                        val roundId = groupStandingsData.roundId
                        CardClickTracker.trackCardClick(
                            viewModel.selritiaPostsTracking.buildStandingsCard(
                                roundId,
                                competitionId
                            )
                        )

                        viewModel.standingsOpener.openDefaultStandings()
                    }

                    else -> {}
                }
            }

            else -> {
                // Any actionType other than 0 or 1, not only IN_APP_BROWSER_CLICK, lands here and
                // expects a String link.
                val destinationLink = p1 as String
                viewModel.inAppBrowserOpener.open(
                    url = destinationLink,
                    trackAppOpen = false,
                )
            }
        }
    }

    companion object {
        const val TEAM_ROW_CLICK = 1
        const val GROUP_STANDING_CLICK = 0
        const val IN_APP_BROWSER_CLICK = 2
    }
}
