/*
 * Room loads a League with every LeaderboardItem whose league_id matches the league's id.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class LeagueWithLeaderboard(
    @Embedded val league: League,
    @Relation(parentColumn = "id", entityColumn = "league_id") val leaderboard: List<LeaderboardItem>?
)
