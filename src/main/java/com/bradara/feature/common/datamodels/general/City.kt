/*
 * Describes a Parcelable city whose names are keyed by plain strings. cityNameMap turns those keys
 * into Language keys through Validator.buildValidEnumMap, rebuilding the map on every access.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class City(
    val id: String,
    val countryCode: String?,
    val translations: Translations
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>
    ) : Parcelable

    val cityNameMap: Map<Language, String>
        get() = Validator.buildValidEnumMap(this.translations.name, Language::class.java)
}
