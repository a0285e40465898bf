/*
 * Holds the field position translations as a map from String keys to String texts.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldPositionGroupTranslations(
    val fieldPosition: Map<String, String>
)
