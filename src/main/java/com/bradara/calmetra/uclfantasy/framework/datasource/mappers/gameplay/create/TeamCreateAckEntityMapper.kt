/*
 * Converts the team-creation acknowledgement between TeamCreateAckEntity and TeamCreateAck.
 * UCLCLASSIC007 is renamed to encodedCookie and UCLCLASSICRAW to rawCookie, and back again. The
 * nested raw value is handed to the injected RawCookieEntityMapper only when it is present. A null
 * stays null in both directions and never reaches that mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.create

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamCreateAck
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth.RawCookieEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamCreateAckEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamCreateAckEntityMapper
@Inject
constructor(
    private val rawCookieEntityMapper: RawCookieEntityMapper
) : EntityMapper<TeamCreateAckEntity, TeamCreateAck> {

    // The let block runs only for a non-null UCLCLASSICRAW, so an entity without it yields
    // rawCookie = null while encodedCookie is still copied.
    override fun toDomain(entity: TeamCreateAckEntity): TeamCreateAck {
        return TeamCreateAck(
            encodedCookie = entity.UCLCLASSIC007,
            rawCookie = entity.UCLCLASSICRAW?.let { rawCookieEntityMapper.toDomain(it) }
        )
    }

    // Same null rule in reverse: a domain object with no rawCookie produces an entity whose
    // UCLCLASSICRAW is null.
    override fun toEntity(domain: TeamCreateAck): TeamCreateAckEntity {
        return TeamCreateAckEntity(
            UCLCLASSIC007 = domain.encodedCookie,
            UCLCLASSICRAW = domain.rawCookie?.let { rawCookieEntityMapper.toEntity(it) }
        )
    }
}
