/*
 * Holds a numbered Leg with optional start and end Dates and a nested name map; it is Parcelable
 * through @Parcelize and parsed by Moshi.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class Leg(
    val dateTimeFrom: Date?,
    val dateTimeTo: Date?,
    val number: Int,
    val translations: Translations,
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(val name: Map<String, String>) : Parcelable
}
