/*
 * Divider item with per-Language titles and a start position, forwarded to RSDividerItem.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoefficientsDividerItem(
    override val title: Map<Language, String>,
    override val startPosition: Int
) : RSDividerItem(title, startPosition)
