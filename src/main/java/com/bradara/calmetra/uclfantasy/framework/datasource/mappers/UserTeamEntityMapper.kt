/*
 * Copies a user's team selection field by field between its gameplay entity and the domain
 * UserTeamModel, with no renaming, defaults or conversion, so both types have to keep the same
 * fifteen fields. The mapper holds no state and takes no dependencies, so one shared instance
 * serves every caller.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserTeamEntityMapper @Inject constructor() : EntityMapper<UserTeamEntity, UserTeamModel> {
    /**
     * Each value is assigned as is, so a null or empty value in the entity reaches the domain
     * model unchanged; a field added to either type needs a line here and in toEntity.
     */
    override fun toDomain(entity: UserTeamEntity): UserTeamModel {
        return UserTeamModel(
            boosterId   = entity.boosterId,
            captainId   = entity.captainId,
            favTeamId   = entity.favTeamId,
            gamedayId   = entity.gamedayId,
            gdCompId    = entity.gdCompId,
            inBench     = entity.inBench,
            inPlayers   = entity.inPlayers,
            isWildCard  = entity.isWildCard,
            lang        = entity.lang,
            matchdayId  = entity.matchdayId,
            mdCompId    = entity.mdCompId,
            optType     = entity.optType,
            phaseId     = entity.phaseId,
            platformId  = entity.platformId,
            teamName    = entity.teamName
        )
    }

    override fun toEntity(domain: UserTeamModel): UserTeamEntity {
        return UserTeamEntity(
            boosterId   = domain.boosterId,
            captainId   = domain.captainId,
            favTeamId   = domain.favTeamId,
            gamedayId   = domain.gamedayId,
            gdCompId    = domain.gdCompId,
            inBench     = domain.inBench,
            inPlayers   = domain.inPlayers,
            isWildCard  = domain.isWildCard,
            lang        = domain.lang,
            matchdayId  = domain.matchdayId,
            mdCompId    = domain.mdCompId,
            optType     = domain.optType,
            phaseId     = domain.phaseId,
            platformId  = domain.platformId,
            teamName    = domain.teamName
        )
    }
}
