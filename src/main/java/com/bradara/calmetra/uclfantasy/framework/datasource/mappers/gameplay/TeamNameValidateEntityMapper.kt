/*
 * Converts the team-name check payload, an operation type and a team name, between
 * TeamNameValidateEntity and TeamNameValidate. Both methods copy the two fields unchanged, so
 * either side can be rebuilt from the other without loss.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamNameValidateEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamNameValidateEntityMapper @Inject constructor() : EntityMapper<TeamNameValidateEntity, TeamNameValidate> {

    override fun toDomain(entity: TeamNameValidateEntity): TeamNameValidate {
        return TeamNameValidate(
            optType = entity.optType,
            teamName = entity.teamName
        )
    }

    override fun toEntity(domain: TeamNameValidate): TeamNameValidateEntity {
        return TeamNameValidateEntity(
            optType = domain.optType,
            teamName = domain.teamName
        )
    }
}
