/*
 * Stands in for a team that is not yet known, carrying only a display name, season and phase, and
 * answering every other TeamDataModel member with an empty string, null, zero, false or a fixed
 * value. It can be parcelled, and Moshi reads and writes it through the generated adapter class
 * that shares its name.
 */
package com.bradara.feature.match.ui.data.legacy

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.FilterProperty
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true
)
@Parcelize
class PlaceholderTeamDataModel(
    val displayTeamName: String?,
    override val seasonYear: String?,
    override val phase: String?
) : TeamDataModel, Parcelable {
    override val countryCode: String get() = ""
    /**
     * Gender is fixed to MALE for every placeholder, whatever the team slot.
     */
    override val gender: Gender get() = Gender.MALE
    override val id: String get() = ""
    override val competitionId: String? get() = null
    /**
     * Always true, which lets callers tell this model apart from a real team.
     */
    override val isPlaceHolder: Boolean get() = true
    override fun containsProperty(filterProperty: FilterProperty): Boolean = false
    override val confederationType: Confederation? get() = null
    override val filter: Int get() = 0
    override val filterId: String get() = ""
    override val logoUrl: String get() = ""
    override val mediumLogoUrl: String get() = ""
    override val bigLogoUrl: String get() = ""
    /**
     * The language argument is ignored, and a null displayTeamName gives an empty string.
     */
    override fun getDisplayName(language: Language?): String = displayTeamName ?: ""
    override fun getFilterDisplayName(context: Context): String = ""
    override val internationalName: String get() = ""
    override fun teamCode(): String = ""
    override val logoHolder: TeamLogoHolder? get() = null
    override val displayNameMap: Map<Language, String>? get() = null
    override val isNationalTeam: Boolean get() = false
}
