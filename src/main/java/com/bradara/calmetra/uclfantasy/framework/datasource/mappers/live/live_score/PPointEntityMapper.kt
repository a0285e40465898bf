package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PPoint
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.PPointEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * It holds no state, so the one injected instance can serve all callers.
 */
@Singleton
class PPointEntityMapper @Inject constructor(): EntityMapper<PPointEntity, PPoint> {
    override fun toDomain(entity: PPointEntity): PPoint {
        // Numeric fields default to 0, and fP, pFName and tID default to an empty string; for
        // example, gS = null and tID = null give gS = 0 and tID = "".
        return PPoint(
            bR = entity.bR ?: 0,
            cS = entity.cS ?: 0,
            fP = entity.fP ?:"",
            gA = entity.gA ?: 0,
            gC = entity.gC ?: 0,
            gDID = entity.gDID ?: 0,
            gOB = entity.gOB ?: 0,
            gS = entity.gS ?: 0,
            iSWIN = entity.iSWIN ?: 0,
            mID = entity.mID ?: 0,
            mOM = entity.mOM ?: 0,
            oF = entity.oF ?: 0,
            oG = entity.oG ?: 0,
            pC = entity.pC ?: 0,
            pE = entity.pE ?: 0,
            pFName = entity.pFName ?: "",
            pID = entity.pID ?: 0,
            pM = entity.pM ?: 0,
            pS = entity.pS ?: 0,
            rC = entity.rC ?: 0,
            sS = entity.sS ?: 0,
            skill = entity.skill ?: 0,
            tID = entity.tID ?: "",
            tPoints = entity.tPoints ?: 0,
            yC = entity.yC ?: 0
        )
    }

    override fun toEntity(domain: PPoint): PPointEntity {
        // No defaults are needed here, since each value read from the PPoint is passed straight
        // across without change.
        return PPointEntity(
            bR = domain.bR,
            cS = domain.cS,
            fP = domain.fP,
            gA = domain.gA,
            gC = domain.gC,
            gDID = domain.gDID,
            gOB = domain.gOB,
            gS = domain.gS,
            iSWIN = domain.iSWIN,
            mID = domain.mID,
            mOM = domain.mOM,
            oF = domain.oF,
            oG = domain.oG,
            pC = domain.pC,
            pE = domain.pE,
            pFName = domain.pFName,
            pID = domain.pID,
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
}
