/*
 * Calls CoefficientsDataMapper.buildCoefficientsRows with hand-built team API models and inspects
 * the mixed list of rows it returns. The first test uses the men's club selection with a map of
 * divider titles keyed by index. The second test uses the association club selection to check the
 * clubs text.
 */
package com.bradara.feature.coefficients.presentation.model

import android.app.Application
import com.bradara.feature.coefficients.components.model.CoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.components.model.HFCoefficientsExtraSlotDividerDataModel
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel.Data.TeamApiDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Coefficients rows: section dividers, the club edge case and the association's clubs text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoefficientsDataMapperTest {

    /**
     * Only the id varies between teams, and the localized name is "Club " plus the id, which the
     * row check reads back.
     */
    private fun team(id: String, overall: TeamApiDataModel.OverallRankingApiDataModel?) = TeamApiDataModel(
        team = TeamApiDataModel.TeamInfoApiDataModel(id, "a$id", "s", "m", "b", "ENG", "England", "Club $id"),
        overallRanking = overall,
        seasonRankings = emptyList(),
    )

    /**
     * Arguments go in the order position, points, a zero, association points, null, then teams,
     * teams left and season; the defaults leave the last three null.
     */
    private fun overall(position: Int, points: Double, associationPoints: Double, teams: Int? = null, left: Int? = null, season: Int? = null) =
        TeamApiDataModel.OverallRankingApiDataModel(position, points, 0.0, associationPoints, null, teams, left, season)

    @Test
    fun dividersOpenTheirSectionsAndTheClubBelowItsAssociationIsNoted() {
        val rows = CoefficientsDataMapper.buildCoefficientsRows(
            CoefficientsSelectionType.ClubsMen, null,
            listOf(team("1", overall(1, 120.0, 20.0)), team("2", overall(2, 10.0, 15.0)), team("3", null)),
            mapOf(0 to "Champions League", 1 to "Europa League"), true, 2025,
        )

        // Three teams give only two club rows, because team 3 has no overall ranking and is left
        // out; the five rows are two titled dividers, one further divider object and the two
        // clubs.
        assertEquals(5, rows.size)
        assertEquals(CoefficientsExtraSlotDividerDataModel("Champions League"), rows[0])
        val first = rows[1] as CoefficientsUiDataModel.Clubs
        assertEquals("Club 1", first.team.teamNameLocalized)
        // Club 1's 120 points are above its association's 20, so it is bold, while club 2's 10
        // points are below its 15.
        assertTrue(first.showBold)
        assertEquals(CoefficientsExtraSlotDividerDataModel("Europa League"), rows[2])
        assertEquals(HFCoefficientsExtraSlotDividerDataModel, rows[3])
        // Below its association's points: not bold, with the five-year note.
        val second = rows[4] as CoefficientsUiDataModel.Clubs
        assertFalse(second.showBold)
        val expanded = second.expandedData as CoefficientsUiDataModel.GraphExpandedData
        // The note spans five years, and the graph carries five points to match.
        assertEquals(5, expanded.edgeCaseInfoData!!.numberOfYears)
        assertEquals(5, expanded.graphData.size)
    }

    @Test
    fun associationClubsShowTeamsLeftOnlyInTheCurrentSeason() {
        val rows = CoefficientsDataMapper.buildCoefficientsRows(
            CoefficientsSelectionType.AssociationClubMen, null,
            listOf(team("1", overall(1, 90.0, 0.0, teams = 5, left = 3, season = 2025)),
                team("2", overall(2, 80.0, 0.0, teams = 4, left = 1, season = 2024))),
            emptyMap(), false, 2025,
        )

        // Club 1's season 2025 equals the current season, so it shows teams left over teams, "3 /
        // 5"; club 2's season is 2024, so it shows only its 4 teams.
        assertEquals("3 / 5", (rows[0] as CoefficientsUiDataModel.AccosiationClub).clubs)
        assertEquals("4", (rows[1] as CoefficientsUiDataModel.AccosiationClub).clubs)
        assertNotNull((rows[0] as CoefficientsUiDataModel.AccosiationClub).expandedData)
    }
}
