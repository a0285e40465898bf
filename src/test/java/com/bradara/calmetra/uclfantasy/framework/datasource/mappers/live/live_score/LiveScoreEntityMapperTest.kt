/*
 * Feeds a Gson-parsed live score that includes a penalty shoot-out through LiveScoreEntityMapper.
 * It checks that the flat penalties list is split by team onto each score line in feed order, that
 * player points keep their match and matchday ids, and that an absent stats list maps to empty.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.PointEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.StatEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores.LiveScoreEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class LiveScoreEntityMapperTest {

    private val mapper = LiveScoreEntityMapper(PointEntityMapper(), StatEntityMapper(), ScoreLineEntityMapper())

    @Test
    fun eachTeamGetsItsOwnShootOutKicksAndPlayersKeepTheirMatchAndMatchday() {
        // Penalty tIds are strings while scoreLine tIds are numbers, so the split must match "52"
        // with 52; the type text is taken from PenaltyResult itself.
        val entity = Gson().fromJson(
            """{"mID":9,"minuteString":"120'","status":2,
            "scoreLine":[{"GS":1,"isWinner":1,"tId":52,"TName":"A","penalty":2},{"GS":1,"isWinner":0,"tId":60,"TName":"B","penalty":1}],
            "penalties":[{"pId":"7","tId":"52","type":"${PenaltyResult.GOAL.text}"},{"pId":"8","tId":"60","type":"${PenaltyResult.MISS.text}"},
                         {"pId":"9","tId":"52","type":"${PenaltyResult.GOAL.text}"}],
            "pPoints":[{"PID":7,"MID":9,"GDID":3,"TPoints":6,"GS":1}]}""",
            LiveScoreEntity::class.java
        )
        val score = mapper.toDomain(entity)
        // Destructuring takes the first two score lines: team 52, then team 60, in feed order.
        val (home, away) = score.scoreLine
        assertEquals(52, home.tID)
        // Kicks 7 and 9 both belong to team 52 and keep their feed order around team 60's kick 8.
        assertEquals(listOf("7", "9"), home.penalties.map { it.playerId })
        assertEquals(listOf(PenaltyResult.GOAL, PenaltyResult.GOAL), home.penalties.map { it.penaltyResult })
        assertEquals(listOf("8"), away.penalties.map { it.playerId })
        assertEquals(listOf(PenaltyResult.MISS), away.penalties.map { it.penaltyResult })
        val point = score.pPoints.single()
        // PID, MID, GDID and TPoints come out as pId 7, mId 9, mdId 3 and tPoints 6.
        assertEquals(listOf(7, 9, 3, 6), listOf(point.pId, point.mId, point.mdId, point.tPoints))
        // The feed has no stats key, and pStats comes out empty rather than null.
        assertEquals(emptyList<Any>(), score.pStats)
    }
}
