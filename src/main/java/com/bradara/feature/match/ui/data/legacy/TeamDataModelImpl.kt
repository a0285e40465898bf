/*
 * Holds one team's identity, names, logo URLs and competition context as a Parcelable,
 * Moshi-annotated TeamDataModel. Interface members are answered from the constructor fields,
 * several only by renaming them, and equality and hashing depend on the id alone. fromTeam builds
 * an instance from an API Team plus a season year and phase, and the adapter in the other file
 * maps instances to and from JSON.
 */
package com.bradara.feature.match.ui.data.legacy

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.FilterProperty
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import kotlinx.parcelize.Parcelize

/**
 * The JSON adapter passes all sixteen constructor arguments positionally, so reordering or
 * inserting parameters here must be mirrored there.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TeamDataModelImpl(
    override val id: String,
    override val displayNameMap: Map<Language, String>?,
    val displayName: String,
    val internationalNameOrNull: String?,
    val teamCode: String,
    override val countryCode: String?,
    val nationalTeam: Boolean,
    val placeholder: Boolean,
    override val logoUrl: String,
    override val mediumLogoUrl: String,
    override val bigLogoUrl: String,
    override val competitionId: String?,
    override val gender: Gender,
    override val confederationType: Confederation?,
    override val seasonYear: String?,
    override val phase: String?,
) : TeamDataModel, Parcelable {

    /**
     * Labels each field with the JSON name the adapter uses for it rather than the Kotlin property
     * name, so log lines can be matched against serialized data.
     */
    override fun toString(): String {
        return "TeamDataModelImpl(teamDataModelId=$id, " +
            "teamDisplayNameMap=$displayNameMap, " +
            "teamDisplayName=$displayName, " +
            "teamNameInternational=$internationalNameOrNull, " +
            "teamCode=$teamCode, " +
            "teamCodeCountry=$countryCode, " +
            "teamIsNationalTeam=$nationalTeam, " +
            "teamIsPlaceholder=$placeholder, " +
            "teamLogoUrl=$logoUrl, " +
            "teamMediumLogoUrl=$mediumLogoUrl, " +
            "teamBigLogoUrl=$bigLogoUrl, " +
            "teamCompetitionId=$competitionId, " +
            "teamGender=$gender, " +
            "teamConfederation=$confederationType, " +
            "teamSeasonYear=$seasonYear, " +
            "teamPhase=$phase)"
    }

    override val filterId: String
        get() = id

    override val isNationalTeam: Boolean
        get() = nationalTeam

    override fun teamCode(): String {
        return teamCode
    }

    override val isPlaceHolder: Boolean
        get() = placeholder

    /**
     * The context is ignored; the result is whatever getDisplayName gives when called without a
     * language.
     */
    override fun getFilterDisplayName(context: Context): String {
        return getDisplayName()
    }

    /**
     * When the map is present, the result comes from LanguageHelper for the given language;
     * displayName is used when the map is null or that lookup returns null.
     */
    override fun getDisplayName(language: Language?): String {
        return this.displayNameMap?.let { LanguageHelper.getLocalized(it, language) }
            ?: displayName
    }

    override val internationalName: String
        get() = internationalNameOrNull.orEmpty()

    /**
     * Always 0, whatever the team.
     */
    override val filter: Int
        get() = 0

    /**
     * The instance is its own logo holder, so the three logo URL fields are what callers get from
     * it.
     */
    override val logoHolder: TeamLogoHolder
        get() = this

    /**
     * Matches when the property's filterId equals this team's id, the same value filterId returns.
     */
    override fun containsProperty(filterProperty: FilterProperty): Boolean {
        return id == filterProperty.filterId
    }

    /**
     * Only the id, as equals compares only the id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Any TeamDataModel with the same id counts as equal, even another implementation; any other
     * object falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TeamDataModel) other.id == id
        else super.equals(other)
    }

    companion object {
        /**
         * A null team gives null. seasonYear and phase come from the arguments, not the team, and
         * gender is parsed from teamTypeDetail. displayName is set to an empty string, so shown
         * names come from translationsMap whenever it is present.
         */
        fun fromTeam(team: Team?, seasonYear: String?, phase: String?): TeamDataModelImpl? {
            return team?.run {
                TeamDataModelImpl(
                    id = id,
                    countryCode = countryCode,
                    internationalNameOrNull = internationalName,
                    teamCode = teamCode,
                    bigLogoUrl = bigLogoUrl,
                    competitionId = competitionId,
                    displayName = "",
                    nationalTeam = typeIsNational,
                    placeholder = isPlaceHolder,
                    logoUrl = logoUrl,
                    confederationType = confederationType,
                    gender = Gender.parseTeamTypeDetail(teamTypeDetail),
                    mediumLogoUrl = mediumLogoUrl,
                    seasonYear = seasonYear,
                    phase = phase,
                    displayNameMap = team.translationsMap
                )
            }

        }
    }
}
