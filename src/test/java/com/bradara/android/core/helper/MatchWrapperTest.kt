/*
 * Checks MatchWrapper, built by create from a MatchDataModelImpl, and the result line from
 * MatchWrapperHelper.buildMatchCard. The helpers team, match, round and liveScore build fixtures
 * in which only the fields a test varies are set; the rest are null, empty or fixed. Once
 * liveScoreData is assigned, its status, phase and winner take over from the wrapped match. The
 * card line depends on round mode and match type, isLiveOrRecent depends on status and kickoff
 * time, and parcelling keeps the fields assigned after create.
 */
package com.bradara.android.core.helper

import android.os.Parcel
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.broadcasters.MatchBroadcasterDataModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.match.ui.data.legacy.LegModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchTypeModel
import com.bradara.feature.match.ui.data.legacy.MatchWinnerStateModel
import com.bradara.feature.match.ui.data.legacy.RelatedMatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.RoundDataModelImpl
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import com.bradara.feature.match.ui.data.legacy.WinReasonModel
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchWrapperTest {

    /**
     * Fills three string positions with the id and the rest with nulls, blanks, false and
     * Gender.MALE, so teams differ only by id.
     */
    private fun team(id: String) = TeamDataModelImpl(
        id, null, id, null, id, null, false, false, "", "", "", null, Gender.MALE, null, null, null
    )

    /**
     * Every parameter has a default so tests name only what they vary; kickOff defaults to now,
     * which matters for isLiveOrRecent. The constructor always passes aggregateWinnerReason =
     * null, so a non-null aggregateReason is applied afterwards with copy, and a null one leaves
     * the model as built.
     */
    private fun match(
        status: MatchStatusModel,
        kickOff: Date = Date(),
        winnerTeamId: String? = null,
        winReason: WinReasonModel? = null,
        round: RoundDataModelImpl? = null,
        leg: LegModel? = null,
        relatedMatch: RelatedMatchDataModelImpl? = null,
        matchType: MatchTypeModel? = null,
        homeScore: TeamScoreDataModelImpl? = null,
        awayScore: TeamScoreDataModelImpl? = null,
        aggregateReason: WinReasonModel? = null,
    ) = MatchDataModelImpl(
        id = "m1", kickOffDate = kickOff, kickOffDateTime = kickOff, homeTeam = team("home"), awayTeam = team("away"),
        matchday = null, group = null, attendance = null, minute = null, injuryTime = null, competitionId = "1",
        competitionName = null, regularWinnerTeamId = winnerTeamId, regularWinnerReason = winReason,
        regularWinnerReasonDisplayText = null, aggregateWinnerTeamId = null, aggregateWinnerReason = null,
        aggregateWinnerReasonDisplayText = null, lineupStatus = null, status = status, homeTeamScore = homeScore,
        awayTeamScore = awayScore, seasonYear = 2025, phase = null, relatedMatch = relatedMatch, stadium = null,
        weatherCondition = null, scorerList = arrayListOf(), redCardList = arrayListOf(),
        penaltiesMissedList = arrayListOf(), legNumber = leg, round = round, referees = null,
        playerOfTheMatch = null, streamUrl = null, fullTimeAt = null, matchType = matchType,
    ).let { if (aggregateReason == null) it else it.copy(aggregateWinnerReason = aggregateReason) }

    /**
     * Only the mode varies; id "r1" and the other arguments are fixed.
     */
    private fun round(mode: RoundModeModel) =
        RoundDataModelImpl("r1", "Round", "R", "Round", null, true, 5, null, mode, null, null)

    /**
     * Same id "m1" as the match; only phase, status, winner id and reason vary, and both score
     * positions are null.
     */
    private fun liveScore(status: MatchStatusModel, phase: MatchPhaseModel?, winnerTeamId: String?, reason: WinReasonModel?) =
        LiveScoreDataModel(
            "m1", "hash", null, null, null, 70, null, phase, status, null, null, null, winnerTeamId, reason, null,
            null, null, null, emptyList(), emptyList(), emptyList(), emptyList(),
        )

    @Test
    fun liveScoreTakesPrecedenceOverTheWrappedMatch() {
        // With no live score, status and winner come from the match: regular winner "home" with
        // WIN_REGULAR gives HOME.
        val wrapper = MatchWrapper.create(match(MatchStatusModel.UPCOMING, winnerTeamId = "home", winReason = WinReasonModel.WIN_REGULAR))
        assertEquals(MatchStatusModel.UPCOMING, wrapper.status)
        assertEquals(MatchWinnerStateModel.HOME, wrapper.winnerState)

        // A LIVE live score with "away" winning flips both isLive and the winner to AWAY, although
        // the match still names "home".
        wrapper.liveScoreData = liveScore(MatchStatusModel.LIVE, MatchPhaseModel.SECOND_HALF, "away", WinReasonModel.WIN_REGULAR)
        assertTrue(wrapper.isLive && wrapper.isInPlay)
        assertEquals(MatchWinnerStateModel.AWAY, wrapper.winnerState)

        // A FINISHED live score with no winner id and reason DRAW yields DRAW.
        wrapper.liveScoreData = liveScore(MatchStatusModel.FINISHED, null, null, WinReasonModel.DRAW)
        assertEquals(MatchWinnerStateModel.DRAW, wrapper.winnerState)
    }

    @Test
    fun resultLine_finalOnPenaltiesShowsHigherShootoutCountFirst_secondLegShowsAggregate() {
        // A FINAL round whose own scores are null, so the result line can only come from the live
        // score set next.
        val final = MatchWrapper.create(match(MatchStatusModel.FINISHED, round = round(RoundModeModel.FINAL)))
        // The home score is (null, 3, 1) and the away score (null, 5, 1), with "away" winning on
        // penalties and display text "Away win on penalties". The expected line is that text
        // followed by the shootout counts, the higher first: "(5-3)".
        final.liveScoreData = LiveScoreDataModel(
            "m1", "hash", null, null, null, null, null, null, MatchStatusModel.FINISHED, null,
            TeamScoreDataModelImpl(null, 3, 1), TeamScoreDataModelImpl(null, 5, 1), "away",
            WinReasonModel.WIN_ON_PENALTIES, "Away win on penalties", null, null, null,
            emptyList(), emptyList(), emptyList(), emptyList(),
        )
        // Joins the builder's values into plain text, so only the text is compared and not how it
        // is split into parts.
        val finalLine = MatchWrapperHelper.buildMatchCard(final, MatchWrapper.AggregateType.AGGREGATE_SHORT, null, CardType.M)
        assertEquals("Away win on penalties (5-3)", finalLine.values.joinToString(""))

        // A knockout second leg won on aggregate, with home score (3, null, 2) and away score (2,
        // null, 1). The expected "3-2" pairs the first field of each score.
        val secondLeg = MatchWrapper.create(
            match(
                MatchStatusModel.FINISHED, round = round(RoundModeModel.KNOCK_OUT), leg = LegModel(2, "Second leg"),
                relatedMatch = RelatedMatchDataModelImpl("m0", WinReasonModel.WIN_REGULAR, null, null, null, MatchStatusModel.FINISHED),
                matchType = MatchTypeModel.SECOND_LEG, homeScore = TeamScoreDataModelImpl(3, null, 2),
                awayScore = TeamScoreDataModelImpl(2, null, 1), aggregateReason = WinReasonModel.WIN_ON_AGGREGATE,
            )
        )
        val aggregateLine = MatchWrapperHelper.buildMatchCard(secondLeg, MatchWrapper.AggregateType.AGGREGATE_SHORT, null, CardType.M)
        // Built from the resource id for the abbreviation, a space and the score, and compared
        // whole, so the resource id is checked rather than any translated text.
        val expected = ComposeStringBuilder().apply {
            appendBuilder(ComposeStringBuilder(R.string.core_lib_aggregate_abbrevation))
            addText(" ")
            addText("3-2")
        }
        assertEquals(expected, aggregateLine)
    }

    @Test
    fun isLiveOrRecent_finishedWithin48Hours_neverWhenPostponed() {
        // One hour in milliseconds: 3 hours ago falls inside the 48-hour window and 72 hours ago
        // outside it.
        val hour = 60 * 60 * 1000L
        assertTrue(MatchWrapper.create(match(MatchStatusModel.FINISHED, Date(System.currentTimeMillis() - 3 * hour))).isLiveOrRecent())
        assertFalse(MatchWrapper.create(match(MatchStatusModel.FINISHED, Date(System.currentTimeMillis() - 72 * hour))).isLiveOrRecent())
        // POSTPONED with a kickoff of now is still false, so status alone rules the match out.
        assertFalse(MatchWrapper.create(match(MatchStatusModel.POSTPONED)).isLiveOrRecent())
    }

    @Test
    fun parcel_keepsTheLiveScoreBroadcastersAndCounter() {
        val wrapper = MatchWrapper.create(match(MatchStatusModel.UPCOMING))
        wrapper.liveScoreData = liveScore(MatchStatusModel.LIVE, MatchPhaseModel.SECOND_HALF, "away", WinReasonModel.WIN_REGULAR)
        wrapper.broadcasters = listOf(MatchBroadcasterDataModel("TV", "https://tv"))
        wrapper.newUpdatesCount = 4
        // Writes the wrapper and rewinds to position 0 before reading it back through the
        // parcelize creator; without the rewind, reading would start at the end of the written
        // data.
        val parcel = Parcel.obtain()
        wrapper.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = parcelableCreator<MatchWrapper>().createFromParcel(parcel)
        parcel.recycle()

        // The match itself is UPCOMING, so LIVE here shows that liveScoreData survived the round
        // trip.
        assertEquals(MatchStatusModel.LIVE, read.status)
        assertEquals(wrapper.liveScoreData, read.liveScoreData)
        assertEquals(wrapper.broadcasters, read.broadcasters)
        assertEquals(4, read.newUpdatesCount)
    }
}
