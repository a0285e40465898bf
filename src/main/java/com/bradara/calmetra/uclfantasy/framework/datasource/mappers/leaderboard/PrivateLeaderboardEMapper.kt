/*
 * Maps a private league leaderboard to the domain, passing each entry in rest, self and initial
 * through LeaderboardItemEMapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard.PrivateLeaderboardE
import javax.inject.Inject

class PrivateLeaderboardEMapper @Inject constructor(
    private val leaderboardItemEMapper: LeaderboardItemEMapper
) : EntityMapper<PrivateLeaderboardE, PrivateLeaderboard> {
    override fun toDomain(entity: PrivateLeaderboardE): PrivateLeaderboard = with(entity) {
        // Null lists become empty lists and a null shareLoad becomes an empty string, so these
        // four never reach the domain as null; the other league fields pass through in constructor
        // order.
        return PrivateLeaderboard(
            isDefaultLeague, isPublic, leagueCode, leagueId, leagueName, lpGamedayId, notation,
            pointsGamedayId, shareLoad ?: "",
            totalMembers, totalMembersNotation,
            rest = rest?.map { leaderboardItemEMapper.toDomain(it) } ?: emptyList(),
            self = self?.map { leaderboardItemEMapper.toDomain(it) } ?: emptyList(),
            initial = initial?.map { leaderboardItemEMapper.toDomain(it) } ?: emptyList()
        )
    }

    override fun toEntity(domain: PrivateLeaderboard): PrivateLeaderboardE {
        TODO("Not yet implemented")
    }
}
