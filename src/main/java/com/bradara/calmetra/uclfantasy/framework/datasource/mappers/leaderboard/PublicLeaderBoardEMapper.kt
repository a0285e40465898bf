/*
 * Maps a public leaderboard to the domain, converting each userInfo entry through
 * LeaderboardItemEMapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard.PublicLeaderboardE
import javax.inject.Inject

class PublicLeaderBoardEMapper @Inject constructor(private val leaderboardItemEMapper: LeaderboardItemEMapper) :
    EntityMapper<PublicLeaderboardE, PublicLeaderBoard> {
    override fun toDomain(entity: PublicLeaderboardE): PublicLeaderBoard = with(entity) {
        // Missing data gets defaults: null userInfo gives an empty list, a null totUser becomes
        // the string "0" and a null totUserNew becomes 0.
        return PublicLeaderBoard(
            entity.userInfo?.map { leaderboardItemEMapper.toDomain(it) } ?: emptyList(), totUser ?: "0", totUserNew ?: 0
        )
    }

    override fun toEntity(domain: PublicLeaderBoard): PublicLeaderboardE {
        TODO("Not yet implemented")
    }
}
