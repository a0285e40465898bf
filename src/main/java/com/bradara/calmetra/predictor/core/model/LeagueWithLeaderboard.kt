/*
 * Room result joining one League with the LeaderboardItem rows whose league_id equals its id.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class LeagueWithLeaderboard(
    @Embedded val league: League,
    @Relation(parentColumn = "id", entityColumn = "league_id") val leaderboard: List<LeaderboardItem>?
)
