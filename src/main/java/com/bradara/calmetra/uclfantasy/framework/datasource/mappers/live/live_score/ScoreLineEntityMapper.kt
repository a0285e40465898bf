package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.ScoreLine
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.ScoreLineEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScoreLineEntityMapper @Inject constructor(): EntityMapper<ScoreLineEntity, ScoreLine> {
    override fun toDomain(entity: ScoreLineEntity): ScoreLine {
        // isWinner and the team id fall back to -1 rather than 0, so a missing value stays apart
        // from a real 0. The shoot-out kicks are added by LiveScoreEntityMapper.
        return ScoreLine(
            gS = entity.gS ?: 0,
            isWinner = entity.isWinner ?: -1,
            tID = entity.tId ?: -1,
            tName = entity.tName ?: "",
            penalty = entity.penalty ?: 0
        )
    }

    /**
     * The shoot-out kicks are not passed to the entity, so they are not kept.
     */
    override fun toEntity(domain: ScoreLine): ScoreLineEntity {
        return ScoreLineEntity(
            gS = domain.gS,
            isWinner = domain.isWinner,
            tId = domain.tID,
            tName = domain.tName,
            penalty = domain.penalty,
        )
    }
}
