/*
 * Network and title pair, both required, serialized through Moshi.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceContentSourceModel(val network: String, val title: String)
