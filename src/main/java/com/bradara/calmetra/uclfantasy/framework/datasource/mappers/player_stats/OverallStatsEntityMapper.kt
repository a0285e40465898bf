package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Stat
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.OverallStatsEntity
import javax.inject.Inject

/**
 * The season's stats of the popup stats feed; a season total has no matchday or match (null).
 */
class OverallStatsEntityMapper @Inject constructor() : EntityMapper<OverallStatsEntity, Stat> {
    /**
     * mdId and mId are null whatever the entity holds, so a Stat made here never carries a
     * matchday or match id. Nulls in the other fields pass through unchanged.
     */
    override fun toDomain(entity: OverallStatsEntity): Stat = Stat(
        bR = entity.bR,
        cS = entity.cS,
        fP = entity.fP,
        gA = entity.gA,
        gC = entity.gC,
        mdId = null,
        gOB = entity.gOB,
        gS = entity.gS,
        iSWIN = entity.iSWIN,
        mId = null,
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

    override fun toEntity(domain: Stat): OverallStatsEntity = OverallStatsEntity(
        bR = domain.bR,
        cS = domain.cS,
        fP = domain.fP,
        gA = domain.gA,
        gC = domain.gC,
        gOB = domain.gOB,
        gS = domain.gS,
        iSWIN = domain.iSWIN,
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
