/*
 * Converts one player row of a card detail between PlayerDetailEntity and the domain PlayerDetail,
 * and CardDetailEntityMapper calls it once per element. Most fields are copied across under the
 * same name, but two differ. The flag stored as momflag in the entity is named mom in the domain.
 * qStatus is kept in the entity as the value the enum's statusCode yields and becomes an enum in
 * the domain through toPlayerQStatusEnum.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.detail

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.detail.PlayerDetailEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerDetailEntityMapper @Inject constructor() :
    EntityMapper<PlayerDetailEntity, PlayerDetail> {
    /**
     * qStatus is the only field converted rather than copied. toPlayerQStatusEnum decides what any
     * stored code turns into, and this mapper adds no handling of its own for codes it cannot
     * match.
     */
    override fun toDomain(entity: PlayerDetailEntity): PlayerDetail {
        return PlayerDetail(
            benchposition = entity.benchposition,
            iscaptain = entity.iscaptain,
            matchday = entity.matchday,
            mom = entity.momflag,
            overallpoints = entity.overallpoints,
            playerdisplayname = entity.playerdisplayname,
            playerfullname = entity.playerfullname,
            playerid = entity.playerid,
            playerstatus = entity.playerstatus,
            playervalue = entity.playervalue,
            skill = entity.skill,
            sperc = entity.sperc,
            tid = entity.tid,
            tname = entity.tname,
            toffname = entity.toffname,
            touroverallpoints = entity.touroverallpoints,
            tsname = entity.tsname,
            autoSubsFlag = entity.autoSubsFlag,
            qStatus = entity.qStatus.toPlayerQStatusEnum(),
            isTeamPlayed = entity.isTeamPlayed
        )
    }

    /**
     * momflag is filled from mom and qStatus from the enum's statusCode, the two places where this
     * direction does more than copy a same-named field.
     */
    override fun toEntity(domain: PlayerDetail): PlayerDetailEntity {
        return PlayerDetailEntity(
            benchposition = domain.benchposition,
            iscaptain = domain.iscaptain,
            matchday = domain.matchday,
            momflag = domain.mom,
            overallpoints = domain.overallpoints,
            playerdisplayname = domain.playerdisplayname,
            playerfullname = domain.playerfullname,
            playerid = domain.playerid,
            playerstatus = domain.playerstatus,
            playervalue = domain.playervalue,
            skill = domain.skill,
            sperc = domain.sperc,
            tid = domain.tid,
            tname = domain.tname,
            toffname = domain.toffname,
            touroverallpoints = domain.touroverallpoints,
            tsname = domain.tsname,
            autoSubsFlag = domain.autoSubsFlag,
            qStatus = domain.qStatus.statusCode,
            isTeamPlayed = domain.isTeamPlayed
        )
    }
}
