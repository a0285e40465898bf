/*
 * Immutable rating value with its descriptor strings, serialized through Moshi.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceContentRatingModel(val rating: String, val descriptors: List<String>)
