/*
 * Holds one standings divider: the title and start position passed up to RSDividerItem, plus a
 * short title, tracking name and display flags.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter to read this class from JSON.
 */
@JsonClass(generateAdapter = true)
data class StandingsDividerItem(
    override val title: Map<Language, String>,
    override val startPosition: Int,
    val shortTitle: Map<Language, String>,
    val trackingName: String?,
    val isHidden: Boolean,
    val showAsFilter: Boolean,
    val isPrimaryDivider: Boolean,
) : RSDividerItem(
    title = title,
    startPosition = startPosition,
)
