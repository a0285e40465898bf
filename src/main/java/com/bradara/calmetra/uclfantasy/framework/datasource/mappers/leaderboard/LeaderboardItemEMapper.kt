package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard.LeaderboardItemE
import javax.inject.Inject

class LeaderboardItemEMapper @Inject constructor(): EntityMapper<LeaderboardItemE, LeaderboardItem> {
    override fun toDomain(entity: LeaderboardItemE): LeaderboardItem = with(entity) {
        // avatarImageUrl comes from avatarId, which holds a URL template: {size} becomes 90 and
        // {ratio} is removed, so "a/{size}{ratio}.png" becomes "a/90.png". A null avatarId gives a
        // null URL. userPlayers falls back to an empty list, while every other field keeps its
        // nullability.
        return LeaderboardItem(
            avatarId = entity.avatarId,
            currentGamedayPoints = entity.currentGamedayPoints,
            fullName = entity.fullName,
            gamedayPoints = entity.gamedayPoints,
            guid = entity.guid,
            isAdmin = entity.isAdmin,
            isDefaultLeague = entity.isDefaultLeague,
            level = entity.level,
            levelName = entity.levelName,
            overallPoints = entity.overallPoints,
            phasePoints = entity.phasePoints,
            rank = entity.rank,
            rankNo = entity.rankNo,
            teamName = entity.teamName,
            trend = entity.trend,
            avatarImageUrl = entity.avatarId
                ?.replace("{size}", "90")
                ?.replace("{ratio}", ""),
            overAllRank = entity.overAllRank,
            overAllPoints = entity.overAllPoints,
            mdSubs = entity.mdSubs,
            mdTransfers = entity.mdTransfers,
            topPerformer = entity.topPerformer,
            topPerformerId = entity.topPerformerId,
            topPerformerValue = entity.topPerformerValue,
            mdPointsPerEuro = entity.mdPointsPerEuro,
            mdPointsPerEuroId = entity.mdPointsPerEuroId,
            mdPointsPerEuroValue = entity.mdPointsPerEuroValue,
            mdCaptain = entity.mdCaptain,
            userLimitless = entity.userLimitless,
            userWildCard = entity.userWildCard,
            limitlessMD = entity.limitlessMD,
            wildCardMD = entity.wildCardMD,
            userPlayers = userPlayers ?: emptyList()
        )
    }

    override fun toEntity(domain: LeaderboardItem): LeaderboardItemE {
        TODO("Not yet implemented")
    }
}
