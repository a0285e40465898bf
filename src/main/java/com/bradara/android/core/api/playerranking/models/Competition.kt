/*
 * Holds a competition's id and season year, both required strings.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Competition(
    val id: String,
    val seasonYear: String,
)
