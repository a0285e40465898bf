/*
 * A pair of colour strings, for text and background, both required.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopTipLevel(

    val textColor: String,
    val backgroundColor: String
)
