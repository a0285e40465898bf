package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PStat
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.PStatEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PStatEntityMapper @Inject constructor(): EntityMapper<PStatEntity,PStat> {
    /**
     * Nulls become 0 for counts and "" for text. PStatus, PValue and SPerc are text, so a missing
     * value becomes "" rather than "0".
     */
    override fun toDomain(entity: PStatEntity): PStat {
        return PStat(
            BR = entity.BR ?: 0,
            CS = entity.CS ?: 0,
            FP = entity.FP ?: "",
            GA = entity.GA ?: 0,
            GC = entity.GC ?: 0,
            GDID = entity.GDID ?: 0,
            GOB = entity.GOB ?: 0,
            GS = entity.GS ?: 0,
            ISWIN = entity.ISWIN ?: 0,
            MID = entity.MID ?: 0,
            MOM = entity.MOM ?: 0,
            MPlayedCount = entity.MPlayedCount ?: 0,
            OF = entity.OF ?: 0,
            OG = entity.OG ?: 0,
            PC = entity.PC ?: 0,
            PE = entity.PE ?: 0,
            PFName = entity.PFName ?: "",
            PID = entity.PID ?: 0,
            PM = entity.PM ?: 0,
            PS = entity.PS ?: 0,
            PStatus = entity.PStatus ?: "",
            PValue = entity.PValue ?: "",
            RC = entity.RC ?: 0,
            SPerc = entity.SPerc ?: "",
            SS = entity.SS ?: 0,
            Saves = entity.Saves ?: 0,
            Skill = entity.Skill ?: 0,
            TCode = entity.TCode ?: "",
            TID = entity.TID ?: "",
            TName = entity.TName ?: "",
            YC = entity.YC ?: 0
        )
    }

    override fun toEntity(domain: PStat): PStatEntity {
        return PStatEntity(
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
            MPlayedCount = domain.MPlayedCount,
            OF = domain.OF,
            OG = domain.OG,
            PC = domain.PC,
            PE = domain.PE,
            PFName = domain.PFName,
            PID = domain.PID,
            PM = domain.PM,
            PS = domain.PS,
            PStatus = domain.PStatus,
            PValue = domain.PValue,
            RC = domain.RC,
            SPerc = domain.SPerc,
            SS = domain.SS,
            Saves = domain.Saves,
            Skill = domain.Skill,
            TCode = domain.TCode,
            TID = domain.TID,
            TName = domain.TName,
            YC = domain.YC
        )
    }
}
