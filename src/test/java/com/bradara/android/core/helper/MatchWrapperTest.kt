package com.bradara.android.core.helper

import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchWinnerStateModel
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.match.ui.data.legacy.WinReasonModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MatchWrapperTest {

    private fun team(id: String) = TeamDataModelImpl(
        id, null, id, null, id, null, false, false, "", "", "", null, Gender.MALE, null, null, null
    )

    private fun match(
        status: MatchStatusModel,
        kickOff: Date = Date(),
        winnerTeamId: String? = null,
        winReason: WinReasonModel? = null,
    ) = MatchDataModelImpl(
        id = "m1", kickOffDate = kickOff, kickOffDateTime = kickOff, homeTeam = team("home"), awayTeam = team("away"),
        matchday = null, group = null, attendance = null, minute = null, injuryTime = null, competitionId = "1",
        competitionName = null, regularWinnerTeamId = winnerTeamId, regularWinnerReason = winReason,
        regularWinnerReasonDisplayText = null, aggregateWinnerTeamId = null, aggregateWinnerReason = null,
        aggregateWinnerReasonDisplayText = null, lineupStatus = null, status = status, homeTeamScore = null,
        awayTeamScore = null, seasonYear = 2025, phase = null, relatedMatch = null, stadium = null,
        weatherCondition = null, scorerList = arrayListOf(), redCardList = arrayListOf(),
        penaltiesMissedList = arrayListOf(), legNumber = null, round = null, referees = null,
        playerOfTheMatch = null, streamUrl = null, fullTimeAt = null, matchType = null,
    )

    private fun liveScore(status: MatchStatusModel, phase: MatchPhaseModel?, winnerTeamId: String?, reason: WinReasonModel?) =
        LiveScoreDataModel(
            "m1", "hash", null, null, null, 70, null, phase, status, null, null, null, winnerTeamId, reason, null,
            null, null, null, emptyList(), emptyList(), emptyList(), emptyList(),
        )

    @Test
    fun liveScoreTakesPrecedenceOverTheWrappedMatch() {
        val wrapper = MatchWrapper.create(match(MatchStatusModel.UPCOMING, winnerTeamId = "home", winReason = WinReasonModel.WIN_REGULAR))
        assertEquals(MatchStatusModel.UPCOMING, wrapper.status)
        assertEquals(MatchWinnerStateModel.HOME, wrapper.winnerState)

        wrapper.liveScoreData = liveScore(MatchStatusModel.LIVE, MatchPhaseModel.SECOND_HALF, "away", WinReasonModel.WIN_REGULAR)
        assertTrue(wrapper.isLive && wrapper.isInPlay)
        assertEquals(MatchWinnerStateModel.AWAY, wrapper.winnerState)

        wrapper.liveScoreData = liveScore(MatchStatusModel.FINISHED, null, null, WinReasonModel.DRAW)
        assertEquals(MatchWinnerStateModel.DRAW, wrapper.winnerState)
    }

    @Test
    fun isLiveOrRecent_finishedWithin48Hours_neverWhenPostponed() {
        val hour = 60 * 60 * 1000L
        assertTrue(MatchWrapper.create(match(MatchStatusModel.FINISHED, Date(System.currentTimeMillis() - 3 * hour))).isLiveOrRecent())
        assertFalse(MatchWrapper.create(match(MatchStatusModel.FINISHED, Date(System.currentTimeMillis() - 72 * hour))).isLiveOrRecent())
        assertFalse(MatchWrapper.create(match(MatchStatusModel.POSTPONED)).isLiveOrRecent())
    }
}
