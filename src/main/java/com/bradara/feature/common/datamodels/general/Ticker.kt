package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Ticker details, containing information for showing the ticker.
 *
 * @property enabled is flag that determines whether the ticker is on or off
 * @property translation translation for the ticker
 */
@JsonClass(generateAdapter = true)
data class Ticker(val enabled: Boolean, val translation: Translation)
