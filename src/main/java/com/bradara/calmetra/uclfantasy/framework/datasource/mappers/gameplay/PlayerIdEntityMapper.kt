/*
 * Converts one player's lineup record between the stored PlayerIdEntity and the domain PlayerId,
 * in both directions. Each of the 21 properties is copied under the same name, with no defaults or
 * transformation. A property added to either class therefore has to be added to both methods here,
 * or it will be silently lost on one side of the conversion.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.PlayerId
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.PlayerIdEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state and takes no constructor arguments, so one shared instance can serve
 * TeamEntityMapper, which hands every player in a team to it.
 */
@Singleton
class PlayerIdEntityMapper @Inject constructor() : EntityMapper<PlayerIdEntity, PlayerId> {


    /**
     * Builds the domain object by passing every entity property through unchanged. Values are
     * handed over exactly as stored, including any nulls the types permit.
     */
    override fun toDomain(entity: PlayerIdEntity): PlayerId {
        return PlayerId(
            autosubflag = entity.autosubflag,
            benchposition = entity.benchposition,
            capchgflag = entity.capchgflag,
            id = entity.id,
            isActive = entity.isActive,
            iscaptain = entity.iscaptain,
            isplayed = entity.isplayed,
            isredcard = entity.isredcard,
            lineupStatus = entity.lineupStatus,
            mhdate = entity.mhdate,
            minutesingame = entity.minutesingame,
            momflag = entity.momflag,
            overallpoints = entity.overallpoints,
            overallpointsnew = entity.overallpointsnew,
            playerstatus = entity.playerstatus,
            RC = entity.RC,
            skill = entity.skill,
            teamid = entity.teamid,
            value = entity.value,
            vscountrycode = entity.vscountrycode,
            vsteamloc = entity.vsteamloc
        )
    }

    override fun toEntity(domain: PlayerId): PlayerIdEntity {
        return PlayerIdEntity(
            autosubflag = domain.autosubflag,
            benchposition = domain.benchposition,
            capchgflag = domain.capchgflag,
            id = domain.id,
            isActive = domain.isActive,
            iscaptain = domain.iscaptain,
            isplayed = domain.isplayed,
            isredcard = domain.isredcard,
            lineupStatus = domain.lineupStatus,
            mhdate = domain.mhdate,
            minutesingame = domain.minutesingame,
            momflag = domain.momflag,
            overallpoints = domain.overallpoints,
            overallpointsnew = domain.overallpointsnew,
            playerstatus = domain.playerstatus,
            RC = domain.RC,
            skill = domain.skill,
            teamid = domain.teamid,
            value = domain.value,
            vscountrycode = domain.vscountrycode,
            vsteamloc = domain.vsteamloc
        )
    }
}
