/*
 * Holds the single optional upcoming text that its JSON adapter reads and writes.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DicePlaceholderDataModel(val upcoming: String?)
