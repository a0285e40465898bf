/*
 * Holds one team's form-guide record decoded from JSON and passed between Android components as a
 * Parcelable. The three logo-size properties take the JSON values first and fall back by size.
 * They are body properties, so they are recomputed instead of being parcelled or serialized.
 */
package com.bradara.features.datacard.data.formguide.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FormGuideTeamDTO(
    val id: String,
    val translations: Translations,
    val logo: String?,
    val countryCode: String?,
    @Json(name = "logoUrl") val jsonLogoUrl: String?,
    @Json(name = "mediumLogoUrl") val jsonMediumLogoUrl: String?,
    @Json(name = "bigLogoUrl") val jsonBigLogoUrl: String?
) : Parcelable {

    // Missing sizes are derived from the next smaller logo URL by swapping its size segment
    val logoUrl = jsonLogoUrl ?: logo
    /**
     * For example, with no mediumLogoUrl and a logoUrl ending in /70x70/x.png, the result ends in
     * /240x240/x.png; a URL without that segment passes through unchanged.
     */
    val mediumLogoUrl = jsonMediumLogoUrl ?: logoUrl?.replace("70x70", "240x240")
    val bigLogoUrl = jsonBigLogoUrl ?: mediumLogoUrl?.replace("240x240", "700x700")

    fun getValidLanguageMap() = Validator.buildValidEnumMap(translations.displayName, Language::class.java)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val displayName: Map<String, String>
    ) : Parcelable
}
