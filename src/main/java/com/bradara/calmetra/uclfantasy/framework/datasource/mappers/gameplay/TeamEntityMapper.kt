/*
 * Converts a user's team between the stored TeamEntity and the domain UserTeam. Scalar properties
 * are copied by name, and each player record is delegated to the injected PlayerIdEntityMapper.
 * The players are kept under different names on each side: the entity's playerId list corresponds
 * to the domain's playersList. The domain's own playerId property is never written to the entity
 * and comes back as an empty list. The read direction also supplies defaults for two entity fields
 * that may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamEntityMapper

/**
 * The player mapper is injected so that both directions use one converter for list elements; this
 * class holds no other state.
 */
@Inject
constructor(private val playerIdEntityMapper: PlayerIdEntityMapper) :
    EntityMapper<TeamEntity, UserTeam> {

    // Fills the entity's playerId from domain.playersList, mapping each element in order. The
    // domain's playerId property is not read, so whatever it holds is not stored. An empty
    // playersList gives an empty list, not null.
    override fun toEntity(domain: UserTeam): TeamEntity {
        return TeamEntity(
            boosterOneMdID = domain.boosterOneMdID,
            captplayerid = domain.captplayerid,
            fttourgdid = domain.fttourgdid,
            fttourmdid = domain.fttourmdid,
            gdCompId = domain.gdCompId,
            gdPoints = domain.gdPoints,
            gdRank = domain.gdRank,
            isAccounting = domain.isAccounting,
            isAutoPlay = domain.isAutoPlay,
            isBoosterOneActive = domain.isBoosterOneActive,
            isBoosterOneTaken = domain.isBoosterOneTaken,
            isWildCard = domain.isWildCard,
            isWildCardTaken = domain.isWildCardTaken,
            maxTeamPlayers = domain.maxTeamPlayers,
            mdCompId = domain.mdCompId,
            mdid = domain.mdid,
            noOfBoosterTaken = domain.noOfBoosterTaken,
            ovPoints = domain.ovPoints,
            ovRank = domain.ovRank,
            playerId = domain.playersList.map { playerIdEntityMapper.toEntity(it) },
            retval = domain.retval,
            subsNegativePoints = domain.subsNegativePoints,
            substitutionsAllowed = domain.substitutionsAllowed,
            substitutionsLeft = domain.substitutionsLeft,
            teamBalance = domain.teamBalance,
            teamMaxValue = domain.teamMaxValue,
            teamName = domain.teamName,
            teamValue = domain.teamValue,
            userSubNegativePoints = domain.userSubNegativePoints,
            userSubstitutions = domain.userSubstitutions,
            userWildCardMatchday = domain.userWildCardMatchday,
            username = domain.username,
            isLimitless = domain.isLimitless,
            mdSubstitutions = domain.mdSubstitutions
        )
    }

    // Reverses toEntity with three adjustments. First, playerId is set to an empty list. Second,
    // isLimitless falls back to 0 and mdSubstitutions to 0.0 when the entity holds null. Third,
    // playersList is rebuilt from the entity's playerId. For example, an entity with isLimitless =
    // null, mdSubstitutions = 2.0 and two player records yields a UserTeam with isLimitless = 0,
    // mdSubstitutions = 2.0, and a two-element playersList in the same order.
    override fun toDomain(entity: TeamEntity): UserTeam {
        return UserTeam(
            boosterOneMdID = entity.boosterOneMdID,
            captplayerid = entity.captplayerid,
            fttourgdid = entity.fttourgdid,
            fttourmdid = entity.fttourmdid,
            gdCompId = entity.gdCompId,
            gdPoints = entity.gdPoints,
            gdRank = entity.gdRank,
            isAccounting = entity.isAccounting,
            isAutoPlay = entity.isAutoPlay,
            isBoosterOneActive = entity.isBoosterOneActive,
            isBoosterOneTaken = entity.isBoosterOneTaken,
            isWildCard = entity.isWildCard,
            isWildCardTaken = entity.isWildCardTaken,
            maxTeamPlayers = entity.maxTeamPlayers,
            mdCompId = entity.mdCompId,
            mdid = entity.mdid,
            noOfBoosterTaken = entity.noOfBoosterTaken,
            ovPoints = entity.ovPoints,
            ovRank = entity.ovRank,
            playerId = listOf(),
            retval = entity.retval,
            subsNegativePoints = entity.subsNegativePoints,
            substitutionsAllowed = entity.substitutionsAllowed,
            substitutionsLeft = entity.substitutionsLeft,
            teamBalance = entity.teamBalance,
            teamMaxValue = entity.teamMaxValue,
            teamName = entity.teamName,
            teamValue = entity.teamValue,
            userSubNegativePoints = entity.userSubNegativePoints,
            userSubstitutions = entity.userSubstitutions,
            userWildCardMatchday = entity.userWildCardMatchday,
            username = entity.username,
            isLimitless = entity.isLimitless ?: 0,
            mdSubstitutions = entity.mdSubstitutions ?: 0.0,
            playersList = entity.playerId?.map {
                // A null player list on the entity becomes an empty playersList, so code reading
                // the domain object gets a list rather than null.
                playerIdEntityMapper.toDomain(it)
            } ?: listOf()
        )
    }
}
