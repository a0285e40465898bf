package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PPoint
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.PPointEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PPointEntityMapper @Inject constructor(): EntityMapper<PPointEntity, PPoint> {
    /**
     * Each null falls back to 0, or to "" for FP, PFName and TID, so after mapping a missing value
     * cannot be told from a real zero or empty value.
     */
    override fun toDomain(entity: PPointEntity): PPoint {
        return PPoint(
            BR = entity.BR ?: 0,
            CS = entity.CS ?: 0,
            FP = entity.FP ?:"",
            GA = entity.GA ?: 0,
            GC = entity.GC ?: 0,
            GDID = entity.GDID ?: 0,
            GOB = entity.GOB ?: 0,
            GS = entity.GS ?: 0,
            ISWIN = entity.ISWIN ?: 0,
            MID = entity.MID ?: 0,
            MOM = entity.MOM ?: 0,
            OF = entity.OF ?: 0,
            OG = entity.OG ?: 0,
            PC = entity.PC ?: 0,
            PE = entity.PE ?: 0,
            PFName = entity.PFName ?: "",
            PID = entity.PID ?: 0,
            PM = entity.PM ?: 0,
            PS = entity.PS ?: 0,
            RC = entity.RC ?: 0,
            SS = entity.SS ?: 0,
            Skill = entity.Skill ?: 0,
            TID = entity.TID ?: "",
            TPoints = entity.TPoints ?: 0,
            YC = entity.YC ?: 0
        )
    }

    override fun toEntity(domain: PPoint): PPointEntity {
        return PPointEntity(
            BR = domain.BR,
            CS = domain.CS,
            FP = domain.FP,
            GA = domain.GA,
            GC = domain.GC,
            GDID = domain.GDID,
            GOB = domain.GOB,
            GS = domain.GS,
            ISWIN = domain.ISWIN,
            MID = domain.MID,
            MOM = domain.MOM,
            OF = domain.OF,
            OG = domain.OG,
            PC = domain.PC,
            PE = domain.PE,
            PFName = domain.PFName,
            PID = domain.PID,
            PM = domain.PM,
            PS = domain.PS,
            RC = domain.RC,
            SS = domain.SS,
            Skill =domain.Skill,
            TID = domain.TID,
            TPoints = domain.TPoints,
            YC = domain.YC,
        )
    }
}
