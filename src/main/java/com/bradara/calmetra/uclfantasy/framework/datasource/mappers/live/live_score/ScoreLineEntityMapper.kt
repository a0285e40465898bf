package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.ScoreLine
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.ScoreLineEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScoreLineEntityMapper @Inject constructor(): EntityMapper<ScoreLineEntity, ScoreLine> {
    override fun toDomain(entity: ScoreLineEntity): ScoreLine {
        // isWinner and TID fall back to -1 rather than 0, so a missing value stays apart from a
        // real 0. PStat is always empty here.
        return ScoreLine(
            GS = entity.GS ?: 0,
            isWinner = entity.isWinner ?: -1,
            TID = entity.TID ?: -1,
            TName = entity.TName ?: "",
            penalty = entity.penalty ?: 0,
            PStat = emptyList()
        )
    }

    /**
     * PStat is not passed to the entity, so it is not kept.
     */
    override fun toEntity(domain: ScoreLine): ScoreLineEntity {
        return ScoreLineEntity(
            GS = domain.GS,
            isWinner = domain.isWinner,
            TID = domain.TID,
            TName = domain.TName,
            penalty =domain.penalty,
        )
    }
}
