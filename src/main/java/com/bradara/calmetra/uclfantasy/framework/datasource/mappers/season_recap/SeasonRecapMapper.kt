/*
 * Copies a season recap between the stored SeasonRecapE form and the UserSeasonRecapInfo domain
 * form. It does this as a plain field-for-field copy in both directions. Neither direction applies
 * defaults, conversions or checks, so each value arrives exactly as it left the source object. A
 * field added to one class has to be added to both methods here to survive a round trip.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_recap

import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.season_recap.SeasonRecapE

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeasonRecapMapper @Inject constructor() : EntityMapper<SeasonRecapE, UserSeasonRecapInfo> {
    /**
     * Builds the domain recap by passing each entity property straight through under the same
     * name. Whatever the entity holds, including any null, reaches the domain object unchanged.
     */
    override fun toDomain(entity: SeasonRecapE): UserSeasonRecapInfo {
        return UserSeasonRecapInfo(
            socialId= entity.socialId,
            cfTourid=entity.cfTourid,
            uefaSocialId = entity.uefaSocialId,
            teamId = entity.teamId,
            topPtsTour = entity.topPtsTour,
            topPtsRank = entity.topPtsRank,
            topPer = entity.topPer,
            leaguesJoined = entity.leaguesJoined,
            transferCnt = entity.transferCnt,
            subsCnt = entity.subsCnt,
            avgPts = entity.avgPts,
            favClub = entity.favClub,
            favClubRank = entity.favClubRank,
            tpId = entity.tpId,
            tpName = entity.tpName,
            tpMdId = entity.tpMdId,
            tpPrice = entity.tpPrice,
            mdHighestPts = entity.mdHighestPts,
            mdIdHighestPts = entity.mdIdHighestPts,
            tpTeamName = entity.tpTeamName,
            tpPoints = entity.tpPoints,
            favClubName = entity.favClubName,
        )
    }

    override fun toEntity(domain: UserSeasonRecapInfo): SeasonRecapE {
        return SeasonRecapE(
            socialId = domain.socialId,
            cfTourid = domain.cfTourid,
            uefaSocialId = domain.uefaSocialId,
            teamId = domain.teamId,
            topPtsTour = domain.topPtsTour,
            topPtsRank = domain.topPtsRank,
            topPer = domain.topPer,
            leaguesJoined = domain.leaguesJoined,
            transferCnt = domain.transferCnt,
            subsCnt = domain.subsCnt,
            avgPts = domain.avgPts,
            favClub = domain.favClub,
            favClubRank = domain.favClubRank,
            tpId = domain.tpId,
            tpName = domain.tpName,
            tpMdId = domain.tpMdId,
            tpPrice = domain.tpPrice,
            mdHighestPts = domain.mdHighestPts,
            mdIdHighestPts = domain.mdIdHighestPts,
            tpTeamName = domain.tpTeamName,
            tpPoints = domain.tpPoints,
            favClubName = domain.favClubName,
        )
    }

}
