package de.obsavo.android.play_by_ear.sdk.core.data

import kotlinx.serialization.Serializable

/** A livestream's language: its English and native names and its code. */
@Serializable
data class JsonLanguage(
    val english: String,
    val nativeName: String,
    val code: String,
)
