package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Localized strings for several languages.
 */
@JsonClass(generateAdapter = true)
data class LanguageStruct(
    @ColumnInfo @Json(name = "en") val en: String,
    @ColumnInfo @Json(name = "de") val de: String,
    @ColumnInfo @Json(name = "es") val es: String,
    @ColumnInfo @Json(name = "fr") val fr: String,
    @ColumnInfo @Json(name = "it") val it: String,
    @ColumnInfo @Json(name = "pt") val pt: String,
    @ColumnInfo @Json(name = "ru") val ru: String,
)
