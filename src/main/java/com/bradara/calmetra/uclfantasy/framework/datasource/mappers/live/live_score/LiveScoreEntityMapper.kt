/*
 * Converts live score data between entity and domain forms, handing points, stats and score lines
 * to the injected mappers. On the way in, missing numbers get defaults, and the flat penalty list
 * is split by team and attached to the matching score line. On the way out, the collections are
 * mapped straight back.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyShoot
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.toPenaltyResult
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.PointEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.StatEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.LiveScoreEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveScoreEntityMapper @Inject constructor(
    private val pPointEntityMapper: PointEntityMapper,
    private val pStatEntityMapper: StatEntityMapper,
    private val scoreEntityMapper: ScoreLineEntityMapper
) : EntityMapper<LiveScoreEntity, LiveScore> {
    override fun toDomain(entity: LiveScoreEntity): LiveScore {
        // The two teams are taken by position from the first two score-line entries. If the list
        // is null or shorter than that, each missing id is -1.
        val mTeam1Id = entity.scoreLine?.getOrNull(0)?.tId ?: -1
        val mTeam2Id = entity.scoreLine?.getOrNull(1)?.tId ?: -1
        // Absent minutes default to 0, absent mID and status default to -1, and phase is passed
        // through unchanged.
        return LiveScore(
            injuryMinute = entity.injuryMinute ?: 0,
            liveMinute = entity.liveMinute ?: 0,
            mID = entity.mID ?: -1,
            matchMinute = entity.matchMinute ?: 0,
            minuteString = entity.minuteString ?: "",
            pPoints = entity.pPoints?.map { pPointEntityMapper.toDomain(it) } ?: emptyList(),
            pStats = entity.pStats?.map { pStatEntityMapper.toDomain(it) } ?: emptyList(),
            phase = entity.phase,
            scoreLine = entity.scoreLine?.map { scoreEntityMapper.toDomain(it) }?.map {
                // Each score line, already mapped, is matched by its tID against the two ids. If
                // both ids are equal, the first branch wins.
                when (it.tID) {
                    mTeam1Id -> {
                        it.copy(
                            penalties = entity.penalties?.filter {
                                // Penalty team ids are strings, so the numeric id is compared as
                                // text: with mTeam1Id = 12, only penalties whose tId is "12" are
                                // kept. A null penalty list gives an empty list.
                                it.tId == mTeam1Id.toString()
                            }
                                ?.map {
                                    // A missing player id, team id or type becomes an empty string
                                    // before the type is converted to a penalty result.
                                    PenaltyShoot(it.pId.orEmpty(), it.tId.orEmpty(), it.type.orEmpty().toPenaltyResult())
                                }
                                ?: emptyList()

                        )
                    }

                    mTeam2Id -> {
                        it.copy(
                            penalties = entity.penalties?.filter {
                                it.tId == mTeam2Id.toString()
                            }
                                ?.map {
                                    PenaltyShoot(it.pId.orEmpty(), it.tId.orEmpty(), it.type.orEmpty().toPenaltyResult())
                                }
                                ?: emptyList()
                        )
                    }

                    else -> {
                        // Score lines whose tID matches neither team id are left exactly as the
                        // score-line mapper returned them.
                        it
                    }
                }
            } ?: emptyList(),
            status = entity.status ?: -1

        )
    }

    /**
     * The shoot-out kicks (penalties) are always null, whatever the domain object holds.
     */
    override fun toEntity(domain: LiveScore): LiveScoreEntity {
        return LiveScoreEntity(
            injuryMinute = domain.injuryMinute,
            liveMinute = domain.liveMinute,
            mID = domain.mID,
            matchMinute = domain.matchMinute,
            minuteString = domain.minuteString,
            pPoints = domain.pPoints.map { pPointEntityMapper.toEntity(it) },
            pStats = domain.pStats.map { pStatEntityMapper.toEntity(it) },
            phase = domain.phase,
            scoreLine = domain.scoreLine.map { scoreEntityMapper.toEntity(it) },
            status = domain.status,
            penalties = null
        )
    }
}
