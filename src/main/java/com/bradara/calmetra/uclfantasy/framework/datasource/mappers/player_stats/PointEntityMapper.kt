/*
 * Converts a player's points in one match between the live scores feed's PPointEntity and the
 * domain Point, in both directions. The feed's gDID, mID and pID become the domain's mdId, mId and
 * pId, and map back again; every other value is copied under the same name. As a @Singleton it is
 * one shared instance per injection component, and it keeps no state between calls.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Point
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.PPointEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A player's points in one match, from the feed's player points (GDID is the matchday, MID the
 * match, PID the player); missing values stay null.
 */
@Singleton
class PointEntityMapper @Inject constructor() : EntityMapper<PPointEntity, Point> {
    /**
     * Only three names change: gDID to mdId, mID to mId and pID to pId. Nulls stay null, so a feed
     * line without gDID gives a Point with no matchday.
     */
    override fun toDomain(entity: PPointEntity): Point = Point(
        bR = entity.bR,
        cS = entity.cS,
        fP = entity.fP,
        gA = entity.gA,
        gC = entity.gC,
        mdId = entity.gDID,
        gOB = entity.gOB,
        gS = entity.gS,
        iSWIN = entity.iSWIN,
        mId = entity.mID,
        mOM = entity.mOM,
        oF = entity.oF,
        oG = entity.oG,
        pC = entity.pC,
        pE = entity.pE,
        pFName = entity.pFName,
        pId = entity.pID,
        pM = entity.pM,
        pS = entity.pS,
        rC = entity.rC,
        sS = entity.sS,
        skill = entity.skill,
        tID = entity.tID,
        tPoints = entity.tPoints,
        yC = entity.yC,
    )

    override fun toEntity(domain: Point): PPointEntity = PPointEntity(
        bR = domain.bR,
        cS = domain.cS,
        fP = domain.fP,
        gA = domain.gA,
        gC = domain.gC,
        gDID = domain.mdId,
        gOB = domain.gOB,
        gS = domain.gS,
        iSWIN = domain.iSWIN,
        mID = domain.mId,
        mOM = domain.mOM,
        oF = domain.oF,
        oG = domain.oG,
        pC = domain.pC,
        pE = domain.pE,
        pFName = domain.pFName,
        pID = domain.pId,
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
