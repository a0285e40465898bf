/*
 * Holds one team's row in a standings table and merges a fresh StandingItem into it. updateFrom
 * builds a new row: the rank and every stat take the incoming value when it is non-null and
 * otherwise keep the current one, while the playing flag and the live score are replaced outright.
 * Identity fields, the placeholder flag, last matches and the qualification indicator pass through
 * copy unchanged. Nothing is mutated, so callers must keep the returned instance.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.standings.data.model.StandingItem
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import com.bradara.feature.standings.data.model.StandingsFormGuide
import com.bradara.feature.standings.data.model.StandingLiveScore
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandingsTeamRowDataModel(
    val teamInfo: TeamRankInfoDataModel,
    val isPlaying: Boolean,
    val isFavouriteTeam: Boolean,
    val teamId: String,
    val competitionId: String,
    val standingStats: StandingsTeamStatsDataModel,
    val isPlaceHolder: Boolean,
    val lastMatches: List<StandingsFormGuide?>,
    val liveScore: StandingLiveScore?,
    val qualificationIndicatorUI: StandingItemWithFormGuide.QualificationIndicatorUI?
) : StandingsRowModel(), Parcelable {
    /**
     * newLiveScore is not merged like the stats: it always replaces liveScore, so passing null
     * clears a live score the row was showing.
     */
    fun updateFrom(
        updated: StandingItem,
        newLiveScore: StandingLiveScore?,
    ): StandingsTeamRowDataModel {
        // A null rank in the update keeps the current rank; a rank of 4 replaces whatever was
        // there.
        val newRankInfo = teamInfo.copy(
            rank = updated.rank ?: teamInfo.rank,
        )

        // Unlike the stats, isLive is not merged: null and false both give false, so a missing
        // flag stops the row showing as playing.
        val isNowPlaying = updated.isLive == true

        // Se l'API manda un valore (non null) lo usiamo.
        // Se l'API manda null, manteniamo il VALORE ATTUALE della cella.
        // Sfruttiamo l'operatore "Elvis" (?:) di Kotlin.
        val newWins = updated.won?.toString() ?: standingStats.win
        val newMatchesPlayed = updated.played?.toString() ?: standingStats.played
        val newDraws = updated.drawn?.toString() ?: standingStats.draw
        val newLosses = updated.lost?.toString() ?: standingStats.loose
        val newGoalsFor = updated.goalsFor?.toString() ?: standingStats.goalsFor
        val newGoalsAgainst = updated.goalsAgainst?.toString() ?: standingStats.goalsAgainst
        val newGoalDifference = updated.goalDifference?.toString() ?: standingStats.goalDifference
        val newAwayGoals = updated.goalsForAway?.toString() ?: standingStats.awayGoals
        val newAwayWins = updated.wonAway?.toString() ?: standingStats.awayWins
        val newPoints = updated.points?.toString() ?: standingStats.points
        val newOpponentsPoints = updated.opponentsPoints?.toString() ?: standingStats.opponentsPoints
        val newOpponentsGoalDifference = updated.opponentsGoalDifference?.toString() ?: standingStats.opponentsGoalDifference
        val newOpponentsScoredGoals = updated.opponentsGoalScored?.toString() ?: standingStats.opponentsScoredGoals
        // Source and target names differ here: the group fair-play coefficient fills
        // disciplinaryPoints, and on the next line rankingCoefficient fills clubCoefficient.
        val newDisciplinaryPoints = updated.groupFairPlayCoefficient?.toString() ?: standingStats.disciplinaryPoints
        val newClubCoefficient = updated.rankingCoefficient?.toString() ?: standingStats.clubCoefficient

        // When fromId yields null the previous rule is kept, so an update can change the tie
        // breaker but never clear it.
        val newTieBreaker = TieBreakerRuleId.fromId(updated.tieBreakerRuleId) ?: standingStats.tieBreaker
        // Here, unlike isLive, a null flag keeps the stored value instead of resetting it to
        // false.
        val newIsTied = updated.isTied ?: standingStats.isTied
        val newIsBanned = updated.isBanned ?: standingStats.isBanned

        // 4. Creo lo statsModel con i dati nuovi o invariati
        val newStatsModel = StandingsTeamStatsDataModel(
            win = newWins,
            played = newMatchesPlayed,
            draw = newDraws,
            loose = newLosses,
            goalsFor = newGoalsFor,
            goalsAgainst = newGoalsAgainst,
            goalDifference = newGoalDifference,
            awayGoals = newAwayGoals,
            awayWins = newAwayWins,
            points = newPoints,
            opponentsPoints = newOpponentsPoints,
            opponentsGoalDifference = newOpponentsGoalDifference,
            opponentsScoredGoals = newOpponentsScoredGoals,
            disciplinaryPoints = newDisciplinaryPoints,
            clubCoefficient = newClubCoefficient,
            tieBreaker = newTieBreaker,
            isTied = newIsTied,
            isBanned = newIsBanned
        )

        // 5. Ritorno la nuova istanza immutabile
        return this.copy(
            teamInfo = newRankInfo,
            isPlaying = isNowPlaying,
            standingStats = newStatsModel,
            liveScore = newLiveScore
        )
    }
}
