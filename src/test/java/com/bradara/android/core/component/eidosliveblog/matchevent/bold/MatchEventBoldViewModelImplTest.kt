/*
 * Builds bold match-event view models for a live match from hand-made events and checks the player
 * details, minute, title, team logo and comment that each event type yields. A substitution fills
 * homePlayerDetails with the player going off and awayPlayerDetails with the one coming on, while
 * a goal fills only the scorer. An injury-time event shows its added minutes in place of a minute
 * and drops its comment.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.features.eidos.api.models.selritia.PostFspEvent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchEventBoldViewModelImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A team whose id is repeated into several of its fields, with the remaining fields empty,
     * false or null.
     */
    private fun team(id: String) = TeamDataModelImpl(
        id, null, id, null, id, null, false, false, "", "", "", null, Gender.MALE, null, null, null
    )

    /**
     * A live match between the home and away teams, with every optional field null or empty.
     */
    private val match = MatchWrapper(
        MatchDataModelImpl(
            id = "m1", kickOffDate = Date(), kickOffDateTime = Date(), homeTeam = team("home"), awayTeam = team("away"),
            matchday = null, group = null, attendance = null, minute = null, injuryTime = null, competitionId = "1",
            competitionName = null, regularWinnerTeamId = null, regularWinnerReason = null,
            regularWinnerReasonDisplayText = null, aggregateWinnerTeamId = null, aggregateWinnerReason = null,
            aggregateWinnerReasonDisplayText = null, lineupStatus = null, status = MatchStatusModel.LIVE,
            homeTeamScore = null, awayTeamScore = null, seasonYear = 2025, phase = null, relatedMatch = null,
            stadium = null, weatherCondition = null, scorerList = arrayListOf(), redCardList = arrayListOf(),
            penaltiesMissedList = arrayListOf(), legNumber = null, round = null, referees = null,
            playerOfTheMatch = null, streamUrl = null, fullTimeAt = null, matchType = null,
        )
    )

    /**
     * Every event gets the comment "A comment" unless another is given, so a missing comment view
     * model comes from the event type, not from the input.
     */
    private fun boldEvent(event: PostFspEvent, comment: String? = "A comment") = MatchEventBoldViewModelImpl(
        context, match, null, event, comment, arrayListOf(), null, Date(), null, null, null, null
    )

    @Test
    fun aSubstitutionNamesBothPlayersAndAGoalOnlyItsScorerWithTheMinuteAndTheTeamLogo() {
        val substitution = boldEvent(
            PostFspEvent(
                eventDisplayMinute = "60'", type = PostFspEvent.Type.SUBSTITUTION, idTeam = "away", idTeamTo = "away",
                idPlayer = "p1", namePlayer = "Player Out", fieldPositionPlayer = "FW", imageUrlPlayer = "out.png",
                idPlayerTo = "p2", namePlayerTo = "Player In", fieldPositionPlayerTo = "MF", imageUrlPlayerTo = "in.png",
            )
        )
        assertEquals("p1", substitution.homePlayerDetails?.playerId)
        assertEquals("Player Out", substitution.homePlayerDetails?.name)
        assertEquals("FW", substitution.homePlayerDetails?.fieldPosition)
        // teamId follows the event's idTeam, not the side the details are stored under.
        assertEquals("away", substitution.homePlayerDetails?.teamId)
        assertEquals("p2", substitution.awayPlayerDetails?.playerId)
        assertEquals("Player In", substitution.awayPlayerDetails?.name)
        assertEquals("in.png", substitution.awayPlayerDetails?.imageUrl)
        // The substitution, for the away team, gets no team logo, while the goal below, for the
        // home team, gets one.
        assertNull(substitution.infoEvent.teamLogoData)

        val goal = boldEvent(
            PostFspEvent(
                eventDisplayMinute = "45'+2'", type = PostFspEvent.Type.GOAL, idTeam = "home",
                idPlayer = "p3", namePlayer = "Scorer", idPlayerTo = "p4", namePlayerTo = "Assist",
            )
        )
        assertEquals("p3", goal.homePlayerDetails?.playerId)
        // The goal's idPlayerTo assist fields produce no second player details.
        assertNull(goal.awayPlayerDetails)
        assertTrue(goal.isHighlighted)
        // "45'+2'" splits into minute 45 and extra minute 2.
        assertEquals(45, goal.time?.minute)
        assertEquals(2, goal.time?.extraMinute)
        assertEquals(context.getString(R.string.selritia_goal), goal.infoEvent.title)
        assertEquals(R.drawable.ic_event_goal, goal.infoEvent.titleIconResId)
        assertNotNull(goal.infoEvent.teamLogoData)
        assertEquals("A comment", goal.commentViewModel?.text)
    }

    @Test
    fun anInjuryTimeEventShowsItsAddedMinutesBeforeItsTitleWithNoMinuteAndNoComment() {
        val injuryTime = boldEvent(
            PostFspEvent(
                eventDisplayMinute = "90'", eventTranslationFormatted = "<p>Injury time</p>", eventStrTime = "3",
                type = PostFspEvent.Type.INJURY_TIME,
            )
        )
        // The title is the formatted translation with its HTML tags removed, prefixed by "+" and
        // eventStrTime.
        assertEquals("+3 Injury time", injuryTime.infoEvent.title)
        // No time, although eventDisplayMinute is "90'", and no comment, although boldEvent passes
        // one.
        assertNull(injuryTime.time)
        assertNull(injuryTime.commentViewModel)
    }
}
