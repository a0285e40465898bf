/*
 * Recomputes a simulated league table from finished match results. applyFinishedMatches builds new
 * rows by folding each team's matches through applyMatchResult, which awards three points for a
 * win and one for a draw. sortTable orders the list in place by points, goal difference, goals,
 * away goals, wins and away wins, then by three TieBreakerComparator stages. updateRankTrends
 * reads list positions as ranks, so its trends mean something only on a sorted list.
 * assignTiebreakerIndicators mutates rows to mark which criterion set each team apart.
 */
package com.bradara.feature.simulator.data.data

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.team.TeamInfoDataModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.data.SimulatorCalculator
import simulator.sorting.TieBreakerComparator
import simulator.sorting.TiebreakerBase

internal fun ArrayList<SimulatorDataRow>.applyFinishedMatches(
    finishedMatches: List<SimulatorCalculator.SimulatorFinishedMatch>,
): ArrayList<SimulatorDataRow> {
    // The receiver is left unchanged; results go into a fresh list of the same size and order.
    val newRows = ArrayList<SimulatorDataRow>(size)
    this.forEach { originalRow ->
        var newRow = originalRow

        // Collects only the matches this team played, in the given order; a team with none keeps
        // its row as is.
        val matchResults = ArrayList<SimulatorCalculator.SimulatorFinishedMatch>()
        finishedMatches.forEach { finishedMatch ->
            if (finishedMatch.homeTeamId == newRow.teamId || finishedMatch.awayTeamId == newRow.teamId) {
                matchResults.add(finishedMatch)
            }
        }

        // Each application starts from the previous result, so several matches accumulate.
        matchResults.forEach { matchResult ->
            newRow = newRow.applyMatchResult(
                isHome = matchResult.homeTeamId == newRow.teamId,
                homeScore = matchResult.homeScore,
                awayScore = matchResult.awayScore,
            )
        }
        newRows += newRow
    }
    return newRows
}

internal fun SimulatorDataRow.applyMatchResult(
    isHome: Boolean,
    homeScore: Int,
    awayScore: Int,
): SimulatorDataRow {
    // Outcomes are judged from the home side; a tie is when neither flag is set.
    val homeWin = homeScore > awayScore
    val homeLoss = homeScore < awayScore

    return if (isHome) {
        this.copy(
            matchesWonHome = if (homeWin) matchesWonHome + 1 else matchesWonHome,
            matchesLost = if (homeLoss) matchesLost + 1 else matchesLost,
            matchesTied = if (!homeWin && !homeLoss) matchesTied + 1 else matchesTied,
            goalsScoredHome = goalsScoredHome + homeScore,
            goalsAllowed = goalsAllowed + awayScore,
            points = if (homeWin) points + 3 else if (!homeLoss) points + 1 else points,
        )
    } else {
        // The away branch mirrors the home one, so a home loss is an away win. Example: homeScore
        // 1 and awayScore 2 add 1 to matchesWonAway, 2 to goalsScoredAway, 1 to goalsAllowed and 3
        // to points.
        this.copy(
            matchesWonAway = if (homeLoss) matchesWonAway + 1 else matchesWonAway,
            matchesLost = if (homeWin) matchesLost + 1 else matchesLost,
            matchesTied = if (!homeWin && !homeLoss) matchesTied + 1 else matchesTied,
            goalsScoredAway = goalsScoredAway + awayScore,
            goalsAllowed = goalsAllowed + homeScore,
            points = if (homeLoss) points + 3 else if (!homeWin) points + 1 else points,
        )
    }
}

internal fun ArrayList<SimulatorDataRow>.updateRankTrends(
    previousTable: List<SimulatorDataRow>,
) {
    repeat(size) { currentIndex ->
        val teamId = this[currentIndex].teamId
        // Positions are list indexes, so a smaller index is a higher place.
        val previousIndex = previousTable.indexOfFirst { it.teamId == teamId }

        val rankTrend = when {
            previousIndex == currentIndex -> RankTrend.STABLE
            // Example: index 4 in previousTable and index 2 now means the team climbed, so it gets
            // UP.
            previousIndex > currentIndex -> RankTrend.UP
            else -> RankTrend.DOWN
        }
        this[currentIndex] = this[currentIndex].copy(rankTrend = rankTrend)
    }
}

internal fun ArrayList<SimulatorDataRow>.sortTable(
    mapTeamIdWithOpenents: Map<String, List<String>>,
) {
    // Criteria apply in order, and each breaks only the ties left by the ones before. All are
    // descending, so larger values rank higher.
    val comparator = compareByDescending<SimulatorDataRow> { it.points }
        .then(compareByDescending { it.goalsScoredHome + it.goalsScoredAway - it.goalsAllowed })
        .then(compareByDescending { it.goalsScoredHome + it.goalsScoredAway })
        .then(compareByDescending { it.goalsScoredAway })
        .then(compareByDescending { it.matchesWonHome + it.matchesWonAway })
        .then(compareByDescending { it.matchesWonAway })
        .then(TieBreakerComparator(mapTeamIdWithOpenents, this, TiebreakerBase.CURRENT_TABLE_POINTS))
        .then(TieBreakerComparator(mapTeamIdWithOpenents, this, TiebreakerBase.CURRENT_TABLE_GOAL_DIFFERENCE))
        .then(TieBreakerComparator(mapTeamIdWithOpenents, this, TiebreakerBase.CURRENT_TABLE_GOALS_WON_AWAY))
        .then(compareByDescending { it.points })

    // Sorts in place. sortWith is stable, so rows equal under every criterion keep their prior
    // relative order.
    this.sortWith(comparator)
}

internal fun Team.toTeamInfoDataModel(
    logoSource: String?,
): TeamInfoDataModel {
    return TeamInfoDataModel(
        abbreviation = this.internationalName ?: this.displayName,
        name = this.displayName,
        logoData = ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = this.bigLogoUrl,
            mediumLogoUrl = this.mediumLogoUrl,
            logoUrl = this.logoUrl,
            countryCode = this.countryCode,
            logoUrlFormat = logoSource,
        ),
    )
}

internal fun ArrayList<SimulatorDataRow>.assignTiebreakerIndicators(
    useTiebreakers: Boolean,
) {
    // With tiebreakers off, existing indicators are left untouched.
    if (!useTiebreakers) return
    groupByTiebreaker(0, this)
}

/**
 * Recursively splits teams by the criterion for the current level, using the same first six keys
 * as sortTable. A team left alone at level n was separated by criterion n-1.
 */
private fun groupByTiebreaker(
    level: Int,
    teams: List<SimulatorDataRow>,
) {
    if (teams.size == 1) {
        // A team alone at level 1 was decided by points, so it gets no indicator. Example: two
        // teams on 10 points with goal differences 5 and 3 split at level 1, and both reach level
        // 2 alone, so both get GOAL_DIFFERENCE.
        teams.first().tiebreakerIndicator = when (level) {
            2 -> SimulatorTableRowTeamUiModel.TiebreakerIndicator.GOAL_DIFFERENCE
            3 -> SimulatorTableRowTeamUiModel.TiebreakerIndicator.GOALS_SCORED
            4 -> SimulatorTableRowTeamUiModel.TiebreakerIndicator.AWAY_GOALS
            5 -> SimulatorTableRowTeamUiModel.TiebreakerIndicator.WINS
            6 -> SimulatorTableRowTeamUiModel.TiebreakerIndicator.AWAY_WINS
            else -> null
        }
        return
    }

    // At level 6 the else branch returns from groupByTiebreaker itself, because groupBy is inline.
    // Teams still tied on all six criteria keep whatever indicator they already had.
    val grouped = teams.groupBy {
        when (level) {
            0 -> it.points
            1 -> it.goalsScoredHome + it.goalsScoredAway - it.goalsAllowed
            2 -> it.goalsScoredHome + it.goalsScoredAway
            3 -> it.goalsScoredAway
            4 -> it.matchesWonHome + it.matchesWonAway
            5 -> it.matchesWonAway
            else -> return
        }
    }

    // Group keys are ignored. Each group recurses on its own, so the order of recursion does not
    // change the result.
    grouped.forEach { (_, group) ->
        groupByTiebreaker(level + 1, group)
    }
}
