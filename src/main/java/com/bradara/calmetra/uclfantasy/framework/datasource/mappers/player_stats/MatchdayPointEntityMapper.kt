/*
 * Converts one matchday's point breakdown between the popup stats feed entity and the domain
 * Point, in both directions. Each method copies every value it names straight across under the
 * same name, matchday and match ids included, so each of those values survives a round trip
 * unchanged. The mapper holds no state.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Point
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.MatchdayPointEntity
import javax.inject.Inject

/**
 * One match's points of the popup stats feed, key for key.
 */
class MatchdayPointEntityMapper @Inject constructor() : EntityMapper<MatchdayPointEntity, Point> {
    /**
     * Nothing is defaulted or computed, so a null in the feed stays null in the Point. mdId and
     * mId are kept, unlike in OverallPointsEntityMapper, which sets them to null.
     */
    override fun toDomain(entity: MatchdayPointEntity): Point = Point(
        bR = entity.bR,
        cS = entity.cS,
        fP = entity.fP,
        gA = entity.gA,
        gC = entity.gC,
        mdId = entity.mdId,
        gOB = entity.gOB,
        gS = entity.gS,
        iSWIN = entity.iSWIN,
        mId = entity.mId,
        mOM = entity.mOM,
        oF = entity.oF,
        oG = entity.oG,
        pC = entity.pC,
        pE = entity.pE,
        pFName = entity.pFName,
        pId = entity.pId,
        pM = entity.pM,
        pS = entity.pS,
        rC = entity.rC,
        sS = entity.sS,
        skill = entity.skill,
        tID = entity.tID,
        tPoints = entity.tPoints,
        yC = entity.yC,
    )

    override fun toEntity(domain: Point): MatchdayPointEntity = MatchdayPointEntity(
        bR = domain.bR,
        cS = domain.cS,
        fP = domain.fP,
        gA = domain.gA,
        gC = domain.gC,
        mdId = domain.mdId,
        gOB = domain.gOB,
        gS = domain.gS,
        iSWIN = domain.iSWIN,
        mId = domain.mId,
        mOM = domain.mOM,
        oF = domain.oF,
        oG = domain.oG,
        pC = domain.pC,
        pE = domain.pE,
        pFName = domain.pFName,
        pId = domain.pId,
        pM = domain.pM,
        pS = domain.pS,
        rC = domain.rC,
        sS = domain.sS,
        skill = domain.skill,
        tID = domain.tID,
        tPoints = domain.tPoints,
        yC = domain.yC,
    )
}
