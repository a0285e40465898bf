/*
 * Parses match JSON into the API `Match` with Moshi, maps it through
 * `MatchDataModelImpl.createFromMatch` with the Robolectric application and the English locale,
 * and checks the legacy model it returns. The first test builds a finished second leg with a null
 * away team, a penalty-shoot-out phase, one winner and a drawn first leg in `relatedMatches`. The
 * second test builds a match that has a group but no phase. `MatchWinnerStateModel.winnerState` is
 * then fed the model's own winner fields, so the side it picks follows from what the mapping
 * produced.
 */
package com.bradara.feature.match.ui.data.legacy

import android.app.Application
import com.bradara.euro2016.R
import com.bradara.feature.match.api.model.Match
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A match from the match API becomes the legacy display model: a missing team is the generic
 * placeholder, a single winner stands for the tie too, the other leg is the related match, and the
 * winner's side follows its team id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDataModelImplTest {

    /**
     * Reads `Date` values from RFC 3339 strings such as 2025-05-31T19:00:00Z.
     */
    private val adapter = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
        .adapter(Match::class.java)

    /**
     * A bare JSON member, with no braces, spliced into both the main match and its related match,
     * so each object carries a kick-off.
     */
    private val kickOff = """"kickOffTime":{"date":"2025-05-31","dateTime":"2025-05-31T19:00:00Z"}"""

    /**
     * Builds a team object as JSON text from its id, so id 50 gives the name "Team 50" and the
     * code "T50"; the tests compare only ids.
     */
    private fun team(id: String) = """{"id":"$id","internationalName":"Team $id","bigLogoUrl":"","mediumLogoUrl":"",
        "logoUrl":"","isPlaceHolder":false,"teamCode":"T$id","typeIsNational":false,"typeTeam":"CLUB",
        "teamTypeDetail":"MEN"}"""

    @Test
    fun mapsTheSecondLegOfATieWonOnPenalties() {
        // The Robolectric application supplies the context that resolves the string resources the
        // mapping uses.
        val context = RuntimeEnvironment.getApplication()
        // `fromJson` returns a nullable result, so `!!` fails the test at this point if the JSON
        // text reads as null.
        val match = adapter.fromJson(
            """{"id":"m2","seasonYear":2025,"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},$kickOff,
            "status":"FINISHED","phase":"PENALTY_SHOOT_OUT","type":"SECOND_LEG","homeTeam":${team("50")},"awayTeam":null,
            "winner":{"match":{"reason":"WIN_ON_PENALTIES","team":${team("50")}}},
            "relatedMatches":[{"id":"m1","type":"FIRST_LEG","status":"FINISHED","homeTeam":${team("60")},
            "awayTeam":${team("50")},$kickOff,"winner":{"match":{"reason":"DRAW"}}}]}"""
        )!!

        val model = MatchDataModelImpl.createFromMatch(context, match, Locale.ENGLISH)

        assertEquals(MatchStatusModel.FINISHED, model.status)
        // The cast throws if the null away team maps to anything other than the placeholder, whose
        // name must equal the draw-team-away string resource.
        assertEquals(
            context.getString(R.string.core_lib_draw_team_away),
            (model.awayTeam as PlaceholderTeamDataModel).displayTeamName
        )
        // The JSON holds only one winner, under "match", yet both the regular and the aggregate
        // winner read team 50.
        assertEquals("50", model.regularWinnerTeamId)
        assertEquals("50", model.aggregateWinnerTeamId)
        assertEquals(WinReasonModel.WIN_ON_PENALTIES, model.aggregateWinnerReason)
        // The first entry of `relatedMatches`, id m1, becomes the related match, keeping its DRAW
        // reason.
        assertEquals("m1", model.relatedMatch!!.relatedMatchId)
        assertEquals(WinReasonModel.DRAW, model.relatedMatch!!.winReason)
        // The PENALTY_SHOOT_OUT phase sets `isPenalty`, and the FINISHED status keeps the match
        // out of play.
        assertTrue(model.isPenalty)
        assertFalse(model.isInPlay)
        // Home id 50 matches the winner id 50, so the state is HOME even though the away id is
        // null.
        assertEquals(
            MatchWinnerStateModel.HOME,
            MatchWinnerStateModel.winnerState("50", null, model.regularWinnerReason, model.regularWinnerTeamId)
        )
        // With no winner id and the reason DRAW, teams 60 and 50 give DRAW.
        assertEquals(
            MatchWinnerStateModel.DRAW,
            MatchWinnerStateModel.winnerState("60", "50", model.relatedMatch!!.winReason, null)
        )
    }

    @Test
    fun mapsAGroupWithoutAPhase() {
        val context = RuntimeEnvironment.getApplication()
        val match = adapter.fromJson(
            """{"id":"m3","seasonYear":2025,"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},$kickOff,
            "status":"FINISHED","homeTeam":${team("50")},"awayTeam":${team("60")},
            "group":{"id":"g1","order":1,"competitionId":"1","roundId":"r1","metaData":{"groupName":"Group A","groupShortName":"A"}}}"""
        )!!

        val group = MatchDataModelImpl.createFromMatch(context, match, Locale.ENGLISH).group!!

        // The display name takes `groupShortName` "A", not `groupName` "Group A".
        assertEquals("A", group.displayName)
        // A JSON match with no "phase" member leaves the group's phase null.
        assertEquals(null, group.phase)
    }
}
