/*
 * Pairs an enabled flag with a CoreContent type; neither has a default.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingsSection(
    val enabled: Boolean,
    val type: CoreContent.Type
)
