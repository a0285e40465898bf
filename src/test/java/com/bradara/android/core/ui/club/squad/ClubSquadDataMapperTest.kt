/*
 * Calls `ClubSquadDataMapper.toListItemModel` on squad players that differ only in list type,
 * country and jersey number. It checks the row's id, avatar, name, subtitle and country text for
 * club and national-team squads.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A squad player as a row of the club's squad list. */
class ClubSquadDataMapperTest {

    /**
     * The id, group and name are fixed; the avatar argument is null.
     */
    private fun player(listType: SquadListTypeModel?, countryName: String?, countryCode: String?, jersey: Int?) =
        SquadPlayerDataModelImpl("p1", "Defenders", countryName, countryCode, "Ana Lee", null, jersey, listType)

    @Test
    fun aBListPlayerIsStarredAndAClubRowShowsTheCountryOrItsCodeOrADash() {
        val row = ClubSquadDataMapper.toListItemModel(player(SquadListTypeModel.B_LIST, "Spain", "ESP", 4), TeamType.CLUB)
        // The B list adds "*" to the name, the null avatar becomes "", jersey 4 becomes the
        // subtitle "4", and the country name wins over the code.
        assertEquals(listOf("p1", "", "Ana Lee*", "4", "Spain"), listOf(row.id, row.avatarUrl, row.primaryText, row.subtitle, row.secondaryText))

        // The country name is missing, so the code "ESP" is shown; a missing jersey leaves the
        // subtitle null.
        val plain = ClubSquadDataMapper.toListItemModel(player(SquadListTypeModel.A_LIST, null, "ESP", null), TeamType.CLUB)
        assertEquals("Ana Lee", plain.primaryText)
        assertNull(plain.subtitle)
        assertEquals("ESP", plain.secondaryText)
        // With neither a country name nor a code, a club row shows "-".
        assertEquals("-", ClubSquadDataMapper.toListItemModel(player(null, null, null, 9), TeamType.CLUB).secondaryText)

        // A national team's players show no country.
        assertNull(ClubSquadDataMapper.toListItemModel(player(null, "Spain", "ESP", 9), TeamType.NATIONAL_TEAM).secondaryText)
    }
}
