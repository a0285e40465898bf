package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The stadium of a match as the match API gives it (read by StadiumJsonAdapter): its city, its
 * images by size name, where it stands and its name by language code.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Stadium(
    val id: String,
    val city: City,
    val images: Map<String, String>?,
    val geolocation: Geolocation?,
    val translations: Translations
) : Parcelable {

    @Parcelize
    data class Geolocation(
        val latitude: Double?,
        val longitude: Double?
    ) : Parcelable

    @Parcelize
    data class Translations(
        val name: Map<String, String>
    ) : Parcelable

    val stadiumNameMap: Map<Language, String>
        get() = Validator.buildValidEnumMap(this.translations.name, Language::class.java)
}
