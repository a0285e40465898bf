/*
 * Holds a team chosen in the user's preferences in a serializable form, built from a TeamDataModel
 * through fromTeam. The generic* constructor fields are the stored values, and the getters expose
 * them under shorter names. displayName prefers a localized entry and otherwise uses
 * internationalName. Identity is the id alone, for both equality and hashing.
 */
package com.bradara.feature.common.datamodels.general

import kotlinx.serialization.Serializable

@Serializable
class PreferencesTeam(
    val id: String,
    val name: String? = null,
    val displayNameMap: Map<Language, String>? = null,
    val internationalName: String,
    val teamCode: String = "",
    val genericTeamLogoUrl: String? = null,
    val genericTeamMediumLogoUrl: String? = null,
    val geneircTeamBigLogoUrl: String? = null,
    val gender: Gender = Gender.MALE,
    val genericTeamCountryCode: String? = null,
    var nationalTeam: Boolean? = null
) {

    // Serialized, but not a constructor parameter; defaults to the international name
    val nameForTracking: String = internationalName

    val logoUrl: String?
        get() = genericTeamLogoUrl

    val mediumLogoUrl: String?
        get() = genericTeamMediumLogoUrl

    val bigLogoUrl: String?
        get() = geneircTeamBigLogoUrl

    val countryCode: String?
        get() = genericTeamCountryCode

    /**
     * Falls back to internationalName whenever getLocalized returns null, so this is never null
     * even when displayNameMap is.
     */
    val displayName: String
        get() = displayNameMap.getLocalized() ?: internationalName

    companion object {
        /**
         * A null model gives null; name is not copied and stays null, while nameForTracking picks
         * up the model's internationalName.
         */
        fun fromTeam(model: TeamDataModel?): PreferencesTeam? {
            if (model == null) {
                return null
            }

            return PreferencesTeam(
                id = model.id,
                displayNameMap = model.displayNameMap,
                internationalName = model.internationalName,
                teamCode = model.teamCode(),
                genericTeamLogoUrl = model.logoUrl,
                genericTeamMediumLogoUrl = model.mediumLogoUrl,
                geneircTeamBigLogoUrl = model.bigLogoUrl,
                gender = model.gender,
                genericTeamCountryCode = model.countryCode,
                nationalTeam = model.isNationalTeam
            )
        }
    }

    /**
     * Only id is compared, so two instances with the same id but different names or logos are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is PreferencesTeam) {
            return false
        }

        return other.id == id
    }

    /**
     * Hashes the same single field that equals compares, keeping the two consistent in sets and
     * maps.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
