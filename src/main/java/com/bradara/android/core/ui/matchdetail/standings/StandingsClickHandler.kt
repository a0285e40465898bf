/*
 * Handles clicks on the match standings screen as a function of Any?, whose meaning is fixed by
 * the type passed at construction. TYPE_STANDINGS_CLICK expects a GroupStandingUIModel and routes
 * by the link action of its converted config. Any other type treats the parameter as a
 * StandingsTeamRowDataModel and opens team detail. Tracking and navigation both go through the
 * fragment's members.
 */
package com.bradara.android.core.ui.matchdetail.standings

import com.bradara.android.core.component.data.standings.toGroupStandingsDataModelImpl
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

class StandingsClickHandler(
    private val fragment: MatchStandingsComposeFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            TYPE_STANDINGS_CLICK -> {
                val model = param as GroupStandingUIModel
                // The UI model is converted back to the data model to read the title, footer, ids
                // and link action.
                val config = model.toGroupStandingsDataModelImpl()
                val templateLabel = config.title
                when (config.dataModelConfig.linkAction) {
                    // Only this path tracks a card click, and it does so before opening the
                    // default standings; ALL_STANDINGS opens without tracking, and other actions
                    // do nothing.
                    StandingsLinkAction.STANDINGS -> {
                        val card = fragment.selritiaPostsTracking.buildStandingsCard(
                            footer = config.footer,
                            cardLabel = templateLabel,
                        )
                        CardClickTracker.trackCardClick(card)
                        fragment.standingsOpener.openDefaultStandings()
                    }
                    StandingsLinkAction.ALL_STANDINGS -> {
                        fragment.standingsOpener.openStandings(
                            competitionId = config.competitionId,
                            expectedSeasonId = config.seasonId,
                            tileTitle = templateLabel,
                            defaultTabId = config.defaultTabId,
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Reached for every type other than TYPE_STANDINGS_CLICK, including
                // TYPE_TEAM_CLICK.
                val row = param as StandingsTeamRowDataModel
                fragment.teamDetailOpener.openTeamDetail(
                    row.teamId,
                    row.competitionId,
                    row.isPlaceHolder,
                )
            }
        }
    }

    companion object {
        /**
         * Passed as the type at construction to choose how invoke reads its parameter.
         */
        const val TYPE_STANDINGS_CLICK = 0
        const val TYPE_TEAM_CLICK = 1
    }
}
