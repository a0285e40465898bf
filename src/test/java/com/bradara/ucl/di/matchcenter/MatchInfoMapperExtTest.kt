/*
 * Builds a match through MatchWrapper.create from a data model in which almost every field is null
 * or empty, then runs buildMatchInfo and inspects the referee and weather parts of the result. The
 * first case passes seven officials out of order. It checks the main referee, the order of the
 * other titles, the merging of both assistant referees into one entry and the dropping of the
 * observer. The second case passes no referee list and checks that both referee parts come back
 * empty and that the kick-off text holds only a date.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PersonRoleModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.RefereeDataModelImpl
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData.RefereeInfoUiModel
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData.RefereeTitle
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match info card's officials, as MatchInfoConfigImpl builds them for the match info tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchInfoMapperExtTest {

    /**
     * The ID also fills two other positional text fields; the rest are null, empty, false or MALE.
     */
    private fun team(id: String) = TeamDataModelImpl(
        id, null, id, null, id, null, false, false, "", "", "", null, Gender.MALE, null, null, null
    )

    /**
     * kickOffDate is the epoch and kickOffDateTime is null, which is the date-only case the second
     * test checks. weatherCondition is null, which is why a requested weather section still comes
     * back null.
     */
    private fun match(referees: List<RefereeDataModelImpl>?) = MatchWrapper.create(
        MatchDataModelImpl(
            id = "m1", kickOffDate = Date(0), kickOffDateTime = null, homeTeam = team("home"), awayTeam = team("away"),
            matchday = null, group = null, attendance = null, minute = null, injuryTime = null, competitionId = "1",
            competitionName = null, regularWinnerTeamId = null, regularWinnerReason = null,
            regularWinnerReasonDisplayText = null, aggregateWinnerTeamId = null, aggregateWinnerReason = null,
            aggregateWinnerReasonDisplayText = null, lineupStatus = null, status = MatchStatusModel.UPCOMING,
            homeTeamScore = null, awayTeamScore = null, seasonYear = 2025, phase = null, relatedMatch = null,
            stadium = null, weatherCondition = null, scorerList = arrayListOf(),
            redCardList = arrayListOf(), penaltiesMissedList = arrayListOf(), legNumber = null, round = null,
            referees = referees, playerOfTheMatch = null, streamUrl = null, fullTimeAt = null, matchType = null,
        )
    )

    /**
     * Each official has a name, a role and a country code; the other two fields are null.
     */
    private fun official(name: String, role: PersonRoleModel, country: String) =
        RefereeDataModelImpl(name, role, null, country, null)

    /**
     * In the expected values a single official keeps the country in its own field, while the
     * merged assistants read "Name (CODE), Name (CODE)" with a null country.
     */
    @Test
    fun eachOfficialStandsUnderItsOwnTitle() {
        // The VAR assistant comes first and the main referee second, so the ordered assertion
        // below shows that order follows the role, not the input position.
        val info = match(
            listOf(
                official("Var Two", PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE, "ESP"),
                official("Main", PersonRoleModel.REFEREE, "ITA"),
                official("Line One", PersonRoleModel.ASSISTANT_REFEREE_ONE, "ITA"),
                official("Line Two", PersonRoleModel.ASSISTANT_REFEREE_TWO, "FRA"),
                official("Fourth", PersonRoleModel.FOURTH_OFFICIAL, "GER"),
                official("Var", PersonRoleModel.VIDEO_ASSISTANT_REFEREE, "NED"),
                official("Observer", PersonRoleModel.REFEREE_OBSERVER, "POR"),
            )
        ).buildMatchInfo(0, showStadiumImage = false, showWeatherInfo = true, isKnockOutStage = false)

        // The main referee under the referee title (it stood under the assistants' title).
        assertEquals(
            RefereeTitle(null, R.string.core_lib_referee) to RefereeInfoUiModel(null, "Main", "ITA"),
            info.refereeInfo.mainReferee
        )
        // The others in the card's order: assistants (both in one entry), fourth official, VAR,
        // VAR assistants; an observer has no section.
        assertEquals(
            listOf(
                RefereeTitle(null, R.string.core_lib_assistant_referees) to
                    RefereeInfoUiModel(null, "Line One (ITA), Line Two (FRA)", null),
                RefereeTitle(null, R.string.core_lib_fourth_official) to RefereeInfoUiModel(null, "Fourth", "GER"),
                RefereeTitle(null, R.string.core_lib_video_assistant_referee) to RefereeInfoUiModel(null, "Var", "NED"),
                RefereeTitle(null, R.string.core_lib_video_assistant_referee_assistants) to
                    RefereeInfoUiModel(null, "Var Two", "ESP"),
            ),
            info.refereeInfo.otherReferees.toList()
        )
        // Weather asked for but the match has none: no weather section.
        assertNull(info.weatherInfo)
    }

    @Test
    fun aMatchWithoutOfficialsHasNoRefereeSections() {
        // Stadium image on and weather off here; matchKickOffDateTime must still be non-null,
        // since the check below dereferences it with !!.
        val info = match(null).buildMatchInfo(0, showStadiumImage = true, showWeatherInfo = false, isKnockOutStage = false)

        assertNull(info.refereeInfo.mainReferee)
        // Absence gives an empty map here, not null.
        assertEquals(emptyMap<RefereeTitle, RefereeInfoUiModel>(), info.refereeInfo.otherReferees)
        // Without a kick-off time only the date is shown.
        assertEquals(false, info.matchKickOffDateTime!!.contains(" - "))
    }
}
