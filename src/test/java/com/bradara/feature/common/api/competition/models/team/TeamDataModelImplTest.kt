package com.bradara.feature.common.api.competition.models.team

import com.bradara.feature.common.datamodels.general.Gender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A team model is equal to another of the same id, so hash collections hold one entry for the team. */
@RunWith(RobolectricTestRunner::class)
class TeamDataModelImplTest {

    private fun team(logoUrl: String) = TeamDataModelImpl(
        id = "50", displayName = "", displayNameMap = null, nameInternational = "Northfield", teamCode = "NOR",
        codeCountry = null, isNationalTeam = false, isPlaceholder = false, logoUrl = logoUrl, mediumLogoUrl = "",
        bigLogoUrl = "", competitionId = "1", gender = Gender.MALE, confederation = null, seasonYear = null, phase = null,
    )

    @Test
    fun `two models of one team with different logos are one entry in a set`() {
        assertEquals(1, setOf(team("small.png"), team("other.png")).size)
    }
}
