/*
 * Holds a string-to-string map of role translations, with a Moshi-generated JSON adapter.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachTranslations(
    val role: Map<String, String>
)
