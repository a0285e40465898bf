/*
 * Parcelable person record for Moshi; countryCode takes its declared default when the JSON omits
 * that field.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Person(
    val id: String,
    val countryCode: String = "",
    val translations: PersonTranslations
) : Parcelable
