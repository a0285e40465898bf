/*
 * Holds the top-level response object, whose required data key lists the bracket entries.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BracketApiWrapper(
    val data: List<BracketApiDataModel>
)
