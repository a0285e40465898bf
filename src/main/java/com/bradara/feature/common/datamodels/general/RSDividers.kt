/*
 * Holds an enabled flag and a list of divider items of one RSDividerItem subtype.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RSDividers<T : RSDividerItem>(
    val enabled: Boolean,
    val dividerItems: List<T>
)
