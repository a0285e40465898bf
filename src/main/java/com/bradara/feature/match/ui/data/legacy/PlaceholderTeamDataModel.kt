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

/**
 * Stands in for a team that isn't known yet. Only the display name, season year and phase carry
 * data; every other getter returns an empty string, false, zero or null.
 */
@JsonClass(
    generateAdapter = true
)
@Parcelize
class PlaceholderTeamDataModel(
    val displayTeamName: String?,
    override val seasonYear: String?,
    override val phase: String?
) : TeamDataModel, Parcelable {
    override fun getCountryCode(): String = ""
    override fun getGender(): Gender = Gender.MALE
    override fun getId(): String = ""
    override fun getCompetitionId(): String? = null
    /**
     * This is always true, so callers can tell this model apart from a real team.
     */
    override fun isPlaceHolder(): Boolean = true
    override fun containsProperty(filterProperty: FilterProperty): Boolean = false
    override fun getConfederationType(): Confederation? = null
    override fun getFilter(): Int = 0
    override fun getFilterId(): String = ""
    override fun getLogoUrl(): String = ""
    override fun getMediumLogoUrl(): String = ""
    override fun getBigLogoUrl(): String = ""
    /**
     * A missing name yields an empty string, never null.
     */
    override fun getDisplayName(language: Language?): String = displayTeamName ?: ""
    override fun getFilterDisplayName(context: Context?): String = ""
    override fun getInternationalName(): String = ""
    override fun teamCode(): String = ""
    override fun getLogoHolder(): TeamLogoHolder? = null
    override fun getDisplayNameMap(): Map<*, *>? = null
    override fun isNationalTeam(): Boolean = false
}
