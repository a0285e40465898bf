/*
 * Turns a LivePlayerPointsEntity into LivePlayerPoints by rebuilding each nested Score and its
 * scoreLine entries, with defaults for missing values.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.player_points

import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.ScoreLine
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.LivePlayerPointsEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LivePlayerPointsEntityMapper @Inject constructor(): EntityMapper<LivePlayerPointsEntity, LivePlayerPoints> {
    override fun toDomain(entity: LivePlayerPointsEntity): LivePlayerPoints {
        // mapValues keeps each key of scores and replaces only its value, and a missing scores or
        // totalPoints map becomes an empty map. Inside a Score, status defaults to -1 and phase
        // passes through as it is, while isWinner and tId default to 0, unlike
        // ScoreLineEntityMapper, which uses -1 for both; a missing scoreLine list becomes empty.
        return LivePlayerPoints(
            scores = entity.scores?.mapValues { (_, score) ->
                Score(
                    minuteString = score.minuteString ?: "",
                    phase = score.phase,
                    scoreLine = score.scoreLine?.map { scoreLine ->
                        ScoreLine(
                            gS = scoreLine.gS ?: 0,
                            isWinner = scoreLine.isWinner ?: 0,
                            tId = scoreLine.tId ?: 0,
                            tName = scoreLine.tName ?: "",
                            penalty = scoreLine.penalty ?: 0
                        )
                    } ?: emptyList(),
                    status = score.status ?: -1
                )
            } ?: emptyMap(),
            totalPoints = entity.totalPoints ?: emptyMap()
        )
    }
    override fun toEntity(domain: LivePlayerPoints): LivePlayerPointsEntity {
        TODO("Not yet implemented")
    }


}
