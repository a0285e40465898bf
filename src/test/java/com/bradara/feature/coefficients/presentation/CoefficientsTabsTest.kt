/*
 * Loads the coefficients content bundled with the app through CompetitionConfigurationRepository.
 * It checks the helpers called on CoefficientsScreenViewModel itself against that content: typesOf
 * for a tab's selection types, seasonsOf for a selection's seasons and formatSeasonYear for a
 * season label.
 */
package com.bradara.feature.coefficients.presentation

import android.app.Application
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.data.CompetitionConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shipped coefficients settings give each tab its gender's selection types and seasons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoefficientsTabsTest {

    @Test
    fun tabsTakeTheirGendersPagesAndSeasonRanges() {
        // A null result from getCoefficientsContent fails the test here, before any helper runs.
        val content = CompetitionConfigurationRepository(RuntimeEnvironment.getApplication()).getCoefficientsContent()!!

        assertEquals(
            listOf(CoefficientsSelectionType.ClubsMen, CoefficientsSelectionType.ClubsCurrentSeasonMen, CoefficientsSelectionType.ClubsTenYearsMen),
            CoefficientsScreenViewModel.typesOf(CoefficientsTab.CLUBS_MEN, content),
        )
        // Only the men have a ten-year ranking.
        assertEquals(
            listOf(CoefficientsSelectionType.ClubsWomen, CoefficientsSelectionType.ClubsCurrentSeasonWomen),
            CoefficientsScreenViewModel.typesOf(CoefficientsTab.CLUBS_WOMEN, content),
        )
        val seasons = CoefficientsScreenViewModel.seasonsOf(CoefficientsSelectionType.AssociationSeasonWomen, content)
        // The season list runs from futureSeasons.association at the front to
        // startSeasons.association at the end.
        assertEquals(content.futureSeasons.association.toString(), seasons.first())
        assertEquals(content.startSeasons.association.toString(), seasons.last())
        // A season year names the season that ends in it, so 2025 becomes "2024/25".
        assertEquals("2024/25", CoefficientsScreenViewModel.formatSeasonYear("2025"))
    }
}
