package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.privatedetail

import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.PrivateLeagueDetail
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.match.PlayerStat
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.match.TeamStat
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.overall.MatchDayRecords
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.overall.OverallStats
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.PrivateLeagueDetailEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday.LeaguePlayerStatE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday.TeamStatsE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall.LeagueMatchDayRecordE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall.LeagueOverallStatsE
import javax.inject.Inject

class LeagueStatsEMapper @Inject constructor() : EntityMapper<PrivateLeagueDetailEntity, PrivateLeagueDetail> {
    override fun toDomain(entity: PrivateLeagueDetailEntity): PrivateLeagueDetail {
        // This is the fallback for lowestPoint only; highestPoint uses a literal 0, so both
        // currently default to zero.
        val defaultPoint = 0
        return PrivateLeagueDetail(
            captainStats = entity.captainStats?.map {
                PlayerStat(
                    categoryId = it.categoryId ?: "",
                    categoryName = it.categoryName ?: "",
                    count = it.count ?: 0,
                    playerId = it.playerId ?: "",
                    playerName = it.playerName ?: "",
                    teamId = it.teamId ?: ""
                )
            } ?: listOf(),
            playerStats = entity.playerStats?.map {
                PlayerStat(
                    categoryId = it.categoryId ?: "",
                    categoryName = it.categoryName ?: "",
                    count = it.count ?: 0,
                    playerId = it.playerId ?: "",
                    playerName = it.playerName ?: "",
                    teamId = it.teamId
                )
            } ?: listOf(),
            teamStats = entity.teamStats?.map {
                TeamStat(
                    categoryId = it.categoryId ?: "",
                    categoryName = it.categoryName ?: "",
                    count = it.count ?: 0,
                    teamId = it.teamId ?: "",
                    teamName = it.teamName ?: "",
                )
            } ?: listOf(),
            overallStats = entity.overallStats?.firstOrNull()?.let {
                OverallStats(
                    guid = it.userGuid,
                    managerName = it.userName ?: "",
                    totalHighTimeScorer = it.count ?: 0
                )
            },
            matchDayRecords = entity.overallMatchDayStats?.firstOrNull()?.run {
                MatchDayRecords(
                    highestPoint = hp ?: 0,
                    highestPerformingManagerName = hpUserName ?: "",
                    highestPerformingGameDayId = hpGamedayId ?: -1,
                    lowestPoint = lp ?: defaultPoint,
                    lowestPerformingManagerName = lpUserName ?: "",
                    lowestPerformingGameDayId = lpGamedayId ?: -1,
                )
            }
        )
    }

    /**
     * Fields copy straight across, and because the domain lists are non-null here, no fallbacks
     * are needed.
     */
    override fun toEntity(domain: PrivateLeagueDetail): PrivateLeagueDetailEntity {
        return PrivateLeagueDetailEntity(
            captainStats = domain.captainStats.map {
                LeaguePlayerStatE(
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    count = it.count,
                    playerId = it.playerId,
                    playerName = it.playerName,
                    teamId = it.teamId
                )
            },
            playerStats = domain.playerStats.map {
                LeaguePlayerStatE(
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    count = it.count,
                    playerId = it.playerId,
                    playerName = it.playerName,
                    teamId = it.teamId
                )
            },
            teamStats = domain.teamStats.map {
                TeamStatsE(
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    count = it.count,
                    teamId = it.teamId,
                    teamName = it.teamName
                )
            },
            overallStats = domain.overallStats?.run {
                listOf(
                    LeagueOverallStatsE(
                        userGuid = guid,
                        userName = managerName,
                        count = totalHighTimeScorer
                    )
                )
            } ?: listOf(),
            overallMatchDayStats = domain.matchDayRecords?.run {
                listOf(
                    LeagueMatchDayRecordE(
                        hp = highestPoint,
                        hpUserName = highestPerformingManagerName,
                        hpGamedayId = highestPerformingGameDayId,
                        lp = lowestPoint,
                        lpUserName = lowestPerformingManagerName,
                        lpGamedayId = lowestPerformingGameDayId
                    )
                )
            } ?: listOf()
        )
    }
}
