package com.bradara.feature.playerpages.ui.matches.config

import com.bradara.feature.match.ui.match.data.MatchItem
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * What the player's matches tab takes from the app: the matches of a player in a date range and
 * the live updates of polled matches.
 */
interface IPlayerDetailMatchConfig {
    fun subscribeAllMatches(): Flow<MatchItem>

    suspend fun loadMatches(playerId: String, from: Date, to: Date, competitionIds: List<String>): List<MatchItem>

    fun subscribeSingleMatch(matchId: String): Flow<MatchItem>
}
