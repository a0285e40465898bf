/*
 * Data class for a targeted message's region list, with a generated JSON adapter.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCompanionTargetedMessage(
        val regions: List<String>,
)
