/*
 * Holds an enabled flag and per-Language text, both required.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaveatMessage(
    val enabled: Boolean,
    val translation: Map<Language, String>
)
