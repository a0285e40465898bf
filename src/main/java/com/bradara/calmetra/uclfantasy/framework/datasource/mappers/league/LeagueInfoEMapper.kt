/*
 * Converts league-creation results between the stored LeagueInfoEntity and the domain LeagueInfo.
 * It copies the same four fields in each direction, so a value survives a round trip unchanged,
 * and the class needs nothing but injection to be built.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league

import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.create.LeagueInfoEntity
import javax.inject.Inject

class LeagueInfoEMapper @Inject constructor() :
    EntityMapper<LeagueInfoEntity, LeagueInfo> {
    override fun toDomain(entity: LeagueInfoEntity): LeagueInfo {
        return LeagueInfo(
            legcode = entity.legcode,
            legid = entity.legid,
            legname = entity.legname,
            retp = entity.retp
        )
    }

    override fun toEntity(domain: LeagueInfo): LeagueInfoEntity {
        return LeagueInfoEntity(
            legcode = domain.legcode,
            legid = domain.legid,
            legname = domain.legname,
            retp = domain.retp
        )
    }
}
