/*
 * Holds a team's name maps, keyed by string; only displayName is required, and the class is
 * parcelable and Moshi-serializable.
 */
package com.bradara.feature.common.api.competition.models.team

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeamTranslations(
    val displayName: Map<String, String>,
    val countryName: Map<String, String>?,
    val displayTeamCode: Map<String, String>?,
) : Parcelable
