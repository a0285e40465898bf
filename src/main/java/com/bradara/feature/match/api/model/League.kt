/*
 * Parcelable models read from JSON: a League pairs a required id with Translations, whose name and
 * shortName each map string keys to string values.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class League(
    val id: String,
    val translations: Translations
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class LeagueMetaData(
        val leagueName: String,
        val leagueShortName: String
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>,
        val shortName: Map<String, String>
    ) : Parcelable
}
