/*
 * Concrete team entry for a match unit that passes its home flag and title up to
 * BaseMatchUnitTeamData, with null as the third argument. It carries identifiers, logo data,
 * country, red-card and table-position numbers, a click callback and a placeholder flag, and
 * defines equality over the descriptive fields only.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

class MatchUnitTeamData(
    val id: String,
    override val title: String,
    val internationalName: String,
    val clubData: ClubLogoData,
    val country: String?,
    override val isHomeTeam: Boolean,
    val displayCountryCode: Boolean,
    val redCardsCount: Int?,
    override val tablePosition: Int?,
    val onTeamClicked: () -> Unit,
    val isPlaceholder: Boolean,
) : BaseMatchUnitTeamData(
    isHomeTeam,
    title,
    null
) {
    /**
     * onTeamClicked and isPlaceholder are not compared, so a placeholder and a real entry with the
     * same other fields are equal, and a new click lambda does not make an entry unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchUnitTeamData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (internationalName != other.internationalName) return false
        if (clubData != other.clubData) return false
        if (country != other.country) return false
        if (isHomeTeam != other.isHomeTeam) return false
        if (displayCountryCode != other.displayCountryCode) return false
        if (redCardsCount != other.redCardsCount) return false
        if (tablePosition != other.tablePosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + internationalName.hashCode()
        result = 31 * result + clubData.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + isHomeTeam.hashCode()
        result = 31 * result + displayCountryCode.hashCode()
        // A null count adds the same 0 as a count of 0, but equals still tells them apart, so the
        // only cost is a hash collision.
        result = 31 * result + (redCardsCount ?: 0)
        result = 31 * result + (tablePosition ?: 0)
        return result
    }

    override fun toString(): String {
        return "MatchUnitTeamData(" +
            "id=$id, title=$title, internationalName=$internationalName, clubData=$clubData, " +
            "country=$country, isHomeTeam=$isHomeTeam, displayCountryCode=$displayCountryCode, " +
            "redCardsCount=$redCardsCount, tablePosition=$tablePosition, " +
            "onTeamClicked=$onTeamClicked, isPlaceholder=$isPlaceholder)"
    }

}
