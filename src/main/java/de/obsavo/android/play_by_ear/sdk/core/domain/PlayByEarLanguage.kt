/*
 * Public language model: English name, native name and code.
 */
package de.obsavo.android.play_by_ear.sdk.core.domain

data class PlayByEarLanguage(
    val english: String,
    val native: String,
    val code: String,
)
