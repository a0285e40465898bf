/*
 * Maps the stored summary of private leagues (default-league flag, return type and league count)
 * into the domain MLeagueInfo by copying three fields unchanged. PrivateLeagueEMapper calls it for
 * its optional mLeagueInfo block.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.MLeagueInfo
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.MLeagueInfoE
import javax.inject.Inject

class MLeagueInfoEMapper @Inject constructor() :
    EntityMapper<MLeagueInfoE, MLeagueInfo> {
    override fun toDomain(entity: MLeagueInfoE): MLeagueInfo {
        return MLeagueInfo(
            isDefaultLeagueExists = entity.isDefaultLeagueExists,
            retType = entity.retType,
            totalLeague = entity.totalLeague
        )
    }

    override fun toEntity(domain: MLeagueInfo): MLeagueInfoE {
        TODO("Not yet implemented")
    }
}
