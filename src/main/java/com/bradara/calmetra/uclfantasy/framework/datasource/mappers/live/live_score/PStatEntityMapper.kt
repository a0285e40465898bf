package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PStat
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.PStatEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * No state is held, so the single injected instance serves all callers.
 */
@Singleton
class PStatEntityMapper @Inject constructor(): EntityMapper<PStatEntity,PStat> {
    override fun toDomain(entity: PStatEntity): PStat {
        // Numbers default to 0, and the string fields fP, pFName, pStatus, pValue, sPerc, tCode,
        // tID and tName default to ""; for example, pValue = null with saves = null gives pValue =
        // "" and saves = 0.
        return PStat(
            bR = entity.bR ?: 0,
            cS = entity.cS ?: 0,
            fP = entity.fP ?: "",
            gA = entity.gA ?: 0,
            gC = entity.gC ?: 0,
            gDID = entity.gDID ?: 0,
            gOB = entity.gOB ?: 0,
            gS = entity.gS ?: 0,
            iSWIN = entity.iSWIN ?: 0,
            mID = entity.mID ?: 0,
            mOM = entity.mOM ?: 0,
            mPlayedCount = entity.mPlayedCount ?: 0,
            oF = entity.oF ?: 0,
            oG = entity.oG ?: 0,
            pC = entity.pC ?: 0,
            pE = entity.pE ?: 0,
            pFName = entity.pFName ?: "",
            pID = entity.pID ?: 0,
            pM = entity.pM ?: 0,
            pS = entity.pS ?: 0,
            pStatus = entity.pStatus ?: "",
            pValue = entity.pValue ?: "",
            rC = entity.rC ?: 0,
            sPerc = entity.sPerc ?: "",
            sS = entity.sS ?: 0,
            saves = entity.saves ?: 0,
            skill = entity.skill ?: 0,
            tCode = entity.tCode ?: "",
            tID = entity.tID ?: "",
            tName = entity.tName ?: "",
            yC = entity.yC ?: 0
        )
    }

    override fun toEntity(domain: PStat): PStatEntity {
        // Each PStat value goes across unchanged; nothing is converted between text and numbers.
        return PStatEntity(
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
            mPlayedCount = domain.mPlayedCount,
            oF = domain.oF,
            oG = domain.oG,
            pC = domain.pC,
            pE = domain.pE,
            pFName = domain.pFName,
            pID = domain.pID,
            pM = domain.pM,
            pS = domain.pS,
            pStatus = domain.pStatus,
            pValue = domain.pValue,
            rC = domain.rC,
            sPerc = domain.sPerc,
            sS = domain.sS,
            saves = domain.saves,
            skill = domain.skill,
            tCode = domain.tCode,
            tID = domain.tID,
            tName = domain.tName,
            yC = domain.yC
        )
    }
}
