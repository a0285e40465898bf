/*
 * Bundles the screen's UI callbacks as lambdas that forward to the view model, its openers and its
 * tracking, plus a dispose hook. Each lambda reads from the view model only when it is invoked.
 * The standings listener reads a group's link action, records tracking, then opens either the full
 * standings or a single group. onSetData stands outside the class and binds a more-or-less card to
 * its post's match.
 */
package com.bradara.feature.eidos.selritia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.components.playerofthematch.model.VideoMedia
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.selritia.SelritiaMoreOrLessUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import com.bradara.hospitality.moreorless.MoreOrLessCard

class SelritiaScreenCallback(
    private val viewModel: SelritiaScreenViewModel,
) {
    val openVideo: ((VideoMedia) -> Unit) = {
        viewModel.videoOpener.open(VideoParams(mediaId = it.resourceId))
    }
    val openTeam: ((String) -> Unit) = {
        viewModel.openTeam(teamId = it, loadNewData = false)
    }
    /**
     * Form guide entries carry their own season, competition and phase, which are passed with the
     * match id.
     */
    val openMatchPage: ((FormGuideMatchData.FootballData) -> Unit) = {
        viewModel.openMatch(it.matchId, it.seasonYear, it.competitionId, it.phase)
    }
    /**
     * Uses the selected match's own season, competition and phase, not those of the selritia.
     */
    val onBracketMatchSelected: ((BracketMatchUnitUiModel) -> Unit) = {
        viewModel.openMatch(it.match.matchId, it.match.generalInfo.seasonYear,
            it.match.generalInfo.matchCompetitionId, it.match.generalInfo.phase.name
        )
    }
    /**
     * Routes on the group's link action: no action does nothing, all standings opens the
     * competition list, and group details opens that group's table; each opening path records
     * tracking before it navigates.
     */
    val standingsLinkClickListener: ((GroupStandingUIModel) -> Unit) = { groupStandingUIModel ->
        val linkAction = groupStandingUIModel.config.linkAction
        val roundId = groupStandingUIModel.roundId
        val groupId = groupStandingUIModel.groupId
        val groupInternationalName = groupStandingUIModel.groupInternationalName
        val groupCompetitionId = groupStandingUIModel.groupCompetitionId
        val competitionPhase = groupStandingUIModel.competitionPhase
        val standingsLeagueFormat = groupStandingUIModel.config.isStandingsLeagueFormat

        val standingsOpener = viewModel.standingsOpener
        val tracking = viewModel.selritiaTracking

        when (linkAction) {
            StandingsLinkAction.NO_ACTION -> {
                // Do nothing
            }

            StandingsLinkAction.ALL_STANDINGS -> {
                // Tracking receives the round id as matchId; the two flags mark this as the
                // all-standings view, not a table.
                SelritiaPostsTracking.trackStandingsOpen(
                    tracking = tracking,
                    matchId = roundId,
                    groupName = groupInternationalName,
                    isLeague = standingsLeagueFormat,
                    isAllStandings = true,
                    isStandingsTable = false,
                    competitionId = groupCompetitionId
                )
                // Passes null for both arguments after the competition id.
                standingsOpener.openStandingsWithFilter(groupCompetitionId, null, null)
            }

            StandingsLinkAction.GROUP_DETAILS -> {
                // The flags are reversed here, marking a single standings table instead of all
                // standings.
                SelritiaPostsTracking.trackStandingsOpen(
                    tracking = tracking,
                    matchId = roundId,
                    groupName = groupInternationalName,
                    isLeague = standingsLeagueFormat,
                    isAllStandings = false,
                    isStandingsTable = true,
                    competitionId = groupCompetitionId
                )
                // Identifies the group by id and international name within its own competition and
                // phase.
                standingsOpener.openStandings(
                    groupId = groupId,
                    groupInternationalName = groupInternationalName,
                    competitionId = groupCompetitionId,
                    phaseName = competitionPhase,
                )
            }
        }
    }

    /**
     * Intended for a DisposableEffect: when the effect leaves composition, onDispose tells the
     * view model that the screen is gone.
     */
    val disposeEffect: (DisposableEffectScope.() -> DisposableEffectResult) = {
        onDispose {
            viewModel.onScreenDisposed()
        }
    }
}

/**
 * Casts post to a more-or-less model, so any other post type throws; the match id must parse as an
 * Int, or toInt throws NumberFormatException.
 */
fun onSetData(post: SelritiaPostUiModel): ((MoreOrLessCard) -> Unit) = {
    it.setMatchRefId((post as SelritiaMoreOrLessUiModel).moreOrLessUiModel.matchId.toInt())
}
