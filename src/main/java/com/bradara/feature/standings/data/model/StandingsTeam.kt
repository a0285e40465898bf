/*
 * Holds one team entry from standings data, decoded from JSON by Moshi and passable between
 * Android components as a Parcelable. Only logoUrl, teamCode, typeIsNational and typeTeam must be
 * present; the medium and big logo URLs default to null.
 */
package com.bradara.feature.standings.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Confederation
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StandingsTeam(
    val id: String?,
    val associationId: String?,
    val confederationType: Confederation?,
    val countryCode: String?,
    val countryName: String?,
    val translations: TeamTranslations?,
    val displayName: String?,
    val internationalName: String?,
    val logoUrl: String,
    val mediumLogoUrl: String? = null,
    val bigLogoUrl: String? = null,
    val organizationId: String?,
    val teamCode: String,
    val typeIsNational: Boolean,
    val typeTeam: String,
) : Parcelable {
    /**
     * String-keyed maps of alternate display names, country names and team codes; displayName is
     * required, while the other two maps may be null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TeamTranslations(
        val displayName: Map<String, String>,
        val countryName: Map<String, String>?,
        val displayTeamCode: Map<String, String>?,
    ) : Parcelable
}
