/*
 * Parcelable, Moshi-serialized pair of string-to-string maps holding a team's display name and an
 * optional country name.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeamTranslations(
    val displayName: Map<String,String>,
    val countryName: Map<String,String>?
) : Parcelable {
}
