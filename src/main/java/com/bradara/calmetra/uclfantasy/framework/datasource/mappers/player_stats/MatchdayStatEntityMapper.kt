/*
 * Converts one matchday's stat line between the popup stats feed entity and the domain Stat, in
 * both directions. Every named value is copied across under the same name, and that includes
 * mPlayedCount, pStatus, pValue, sPerc, saves, tCode and tName, which Point does not carry. So a
 * round trip leaves each of these values as it was. The mapper holds no state.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Stat
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.MatchdayStatEntity
import javax.inject.Inject

/**
 * One match's stats of the popup stats feed, key for key.
 */
class MatchdayStatEntityMapper @Inject constructor() : EntityMapper<MatchdayStatEntity, Stat> {
    /**
     * No value is defaulted or derived, and nulls pass through as null. mdId and mId are kept,
     * whereas OverallStatsEntityMapper sets both to null.
     */
    override fun toDomain(entity: MatchdayStatEntity): Stat = Stat(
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
        mPlayedCount = entity.mPlayedCount,
        oF = entity.oF,
        oG = entity.oG,
        pC = entity.pC,
        pE = entity.pE,
        pFName = entity.pFName,
        pId = entity.pId,
        pM = entity.pM,
        pS = entity.pS,
        pStatus = entity.pStatus,
        pValue = entity.pValue,
        rC = entity.rC,
        sPerc = entity.sPerc,
        sS = entity.sS,
        saves = entity.saves,
        skill = entity.skill,
        tCode = entity.tCode,
        tID = entity.tID,
        tName = entity.tName,
        yC = entity.yC,
    )

    override fun toEntity(domain: Stat): MatchdayStatEntity = MatchdayStatEntity(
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
        mPlayedCount = domain.mPlayedCount,
        oF = domain.oF,
        oG = domain.oG,
        pC = domain.pC,
        pE = domain.pE,
        pFName = domain.pFName,
        pId = domain.pId,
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
        yC = domain.yC,
    )
}
