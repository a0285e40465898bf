/*
 * Holds one team, built either by the JSON adapter or from a preferences team, and exposes it
 * through the team, logo and filter interfaces. Most interface members are thin getters over the
 * mutable fields. The nullable backing fields idValue and genderValue are unwrapped with !!, so id
 * and gender may only be read once those fields are set. Display names resolve through
 * translations first and fall back to the plain name fields. Equality and hashing use the same
 * nine fields, and isValid checks the id and names.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.TeamTranslations
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.FilterProperty
import com.bradara.feature.common.datamodels.general.FilterPropertyComparator
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.asLanguageMap
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class TeamTeaser() : Validatable, TeamDataModel, TeamLogoHolder, FilterProperty, FilterPropertyComparator, Parcelable {

    var idValue: String? = null
    var translations: TeamTranslations? = null
    var displayName: String = ""
    override var internationalName: String = ""
    var teamCode: String = ""
    override var logoUrl: String? = null
    override var mediumLogoUrl: String? = null
    override var bigLogoUrl: String? = null
    var countryCodeValue: String? = null
    var shirtColour: String? = null
    var nationalTeam: Boolean = false
    var placeHolder: Boolean = false
    var genderValue: Gender? = null
    override var competitionId: String? = null
    override var seasonYear: String? = null
    override var phase: String? = null

    // A blank country code counts as missing.
    override val countryCode: String?
        get() {
            // Example: "  " returns null, while " ab " is not blank and comes back untrimmed as "
            // ab ".
            val code = countryCodeValue ?: return null
            return if (TextUtils.isEmpty(code.trim { it <= ' ' })) null else countryCodeValue
        }

    /**
     * Returns UEFA for every team, whatever its country code or national flag.
     */
    override val confederationType: Confederation?
        get() = Confederation.UEFA

    override val displayNameMap: Map<Language, String>?
        get() = translations?.displayName?.asLanguageMap()

    override fun getDisplayName(language: Language?): String {
        // Falls back to displayName, or internationalName when that is empty, when there are no
        // translations, so teams built by fromPreferencesTeam show their display name.
        return displayNameMap?.let { LanguageHelper.getLocalized(it, language) } ?: displayName.ifEmpty { internationalName }
    }

    /**
     * Matches on id alone, so two teasers with the same idValue match whatever their names; a null
     * idValue matches a property whose filterId is also null.
     */
    override fun containsProperty(filterProperty: FilterProperty): Boolean = idValue == filterProperty.filterId

    /**
     * The context is not used; the name comes from getDisplayName called without a language
     * argument.
     */
    override fun getFilterDisplayName(context: Context): String = getDisplayName()

    override val filterId: String?
        get() = idValue

    /**
     * Throws NullPointerException when genderValue was never set, for example on a teaser read
     * from JSON without teamGender.
     */
    override val gender: Gender
        get() = genderValue!!

    /**
     * Same rule as gender: reading id while idValue is null throws.
     */
    override val id: String
        get() = idValue!!

    override val logoHolder: TeamLogoHolder?
        get() = this

    override val isNationalTeam: Boolean
        get() = nationalTeam

    override val isPlaceHolder: Boolean
        get() = placeHolder

    /**
     * The display name is checked through getDisplayName, so with no translations an empty
     * displayName still passes when internationalName is filled.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(idValue) &&
                Validator.nonEmpty(getDisplayName()) &&
                Validator.nonEmpty(internationalName)
    }

    override fun teamCode(): String = teamCode

    override val filter: Int
        get() = 0

    /**
     * Requires the exact same runtime class, so an instance of a subclass of this open class never
     * equals a plain TeamTeaser. Only the nine fields below count; translations, teamCode,
     * shirtColour, gender, competitionId, seasonYear and phase are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TeamTeaser

        if (nationalTeam != other.nationalTeam) return false
        if (placeHolder != other.placeHolder) return false
        if (idValue != other.idValue) return false
        if (displayName != other.displayName) return false
        if (internationalName != other.internationalName) return false
        if (logoUrl != other.logoUrl) return false
        if (mediumLogoUrl != other.mediumLogoUrl) return false
        if (bigLogoUrl != other.bigLogoUrl) return false
        if (countryCodeValue != other.countryCodeValue) return false

        return true
    }

    /**
     * Mixes the same nine fields as equals with the multiply-by-31 scheme, so equal teasers hash
     * alike; a null contributes 0 and each boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = idValue?.hashCode() ?: 0
        result = 31 * result + displayName.hashCode()
        result = 31 * result + internationalName.hashCode()
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (mediumLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (bigLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (countryCodeValue?.hashCode() ?: 0)
        result = 31 * result + if (nationalTeam) 1 else 0
        result = 31 * result + if (placeHolder) 1 else 0
        return result
    }

    companion object {
        /**
         * Copies the id, names, logos, country code and gender. translations stays null, so
         * display names fall back to displayName, and nationalTeam, placeHolder and teamCode keep
         * their defaults.
         */
        fun fromPreferencesTeam(team: PreferencesTeam): TeamTeaser {
            return TeamTeaser().apply {
                idValue = team.id
                displayName = team.displayName
                internationalName = team.nameForTracking
                logoUrl = team.genericTeamLogoUrl
                mediumLogoUrl = team.genericTeamMediumLogoUrl
                bigLogoUrl = team.geneircTeamBigLogoUrl
                countryCodeValue = team.genericTeamCountryCode
                genderValue = team.gender
            }
        }
    }
}
