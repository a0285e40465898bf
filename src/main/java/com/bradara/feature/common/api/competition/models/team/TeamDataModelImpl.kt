/*
 * Adapts a Team to the TeamDataModel interface used for display and filtering, and can be
 * parceled. Several private fields are exposed through interface properties with different names,
 * and identity rests on id alone: equals, hashCode and containsProperty compare only id. fromTeam
 * is the bridge from the API Team and leaves displayName empty, so localized text has to come from
 * displayNameMap.
 */
package com.bradara.feature.common.api.competition.models.team

import android.content.Context
import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.FilterProperty
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamDataModelImpl(
    override val id: String,
    private val displayName: String,
    override val displayNameMap: Map<Language, String>?,
    private val nameInternational: String?,
    private val teamCode: String,
    private val codeCountry: String?,
    override val isNationalTeam: Boolean,
    private val isPlaceholder: Boolean,
    override val logoUrl: String,
    override val mediumLogoUrl: String,
    override val bigLogoUrl: String,
    override val competitionId: String?,
    override val gender: Gender,
    private val confederation: Confederation?,
    override val seasonYear: String?,
    override val phase: String?
) : TeamDataModel, Parcelable {

    override val countryCode: String?
        get() = codeCountry

    override val confederationType: Confederation?
        get() = confederation

    override val isPlaceHolder: Boolean
        get() = isPlaceholder

    override fun containsProperty(filterProperty: FilterProperty): Boolean =
        this.id == filterProperty.filterId

    /**
     * Any TeamDataModel with the same id counts as equal even if its names or logos differ, so a
     * HashSet holds one entry per id.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TeamDataModel) {
            other.id == this.id
        } else {
            // Here other is no TeamDataModel, so it cannot be this object and the identity check
            // of Any yields false.
            super.equals(other)
        }
    }

    /**
     * Hashes id only, matching equals so equal teams land in the same bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Uses the entry for the given language when the map yields one; otherwise displayName, which
     * is empty for models built by fromTeam.
     */
    override fun getDisplayName(language: Language?): String =
        displayNameMap?.let { LanguageHelper.getLocalized(it, language) } ?: displayName

    override fun getFilterDisplayName(context: Context): String = getDisplayName()

    override val filterId: String
        get() = id

    override val filter: Int
        get() = 0

    override val logoHolder: TeamLogoHolder
        get() = this

    /**
     * A null international name is returned as an empty string.
     */
    override val internationalName: String
        get() = nameInternational.orEmpty()

    override fun teamCode(): String = teamCode

    override fun describeContents(): Int = 0

    companion object {
        fun fromTeam(team: Team?): TeamDataModelImpl? {
            return team?.let {
                // Reading team.translationsMap here triggers its lazy build; phase and seasonYear
                // have no source in Team and stay null.
                TeamDataModelImpl(
                    id = team.id,
                    teamCode = team.teamCode,
                    confederation = team.confederationType,
                    nameInternational = team.internationalName,
                    bigLogoUrl = team.bigLogoUrl,
                    codeCountry = team.countryCode,
                    logoUrl = team.logoUrl,
                    mediumLogoUrl = team.mediumLogoUrl,
                    competitionId = team.competitionId,
                    displayName = "",
                    isPlaceholder = team.isPlaceHolder,
                    gender = Gender.parseTeamTypeDetail(team.teamTypeDetail),
                    isNationalTeam = team.typeIsNational,
                    displayNameMap = team.translationsMap,
                    phase = null,
                    seasonYear = null
                )
            }
        }
    }
}
