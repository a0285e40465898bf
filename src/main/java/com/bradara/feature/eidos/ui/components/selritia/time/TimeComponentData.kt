/*
 * Minute is required; extraMinute is null when there is none.
 */
package com.bradara.feature.eidos.ui.components.selritia.time

data class TimeComponentData(
    val minute: Int,
    val extraMinute: Int?,
)
