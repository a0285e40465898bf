package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonClass

/**
 * A player's health status and suspension, read by InjuryAndSuspensionStatusJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class InjuryAndSuspensionStatus(
    val healthStatus: Type?,
    val isSuspended: Boolean,
) {
    enum class Type {
        INJURED,
        DOUBTFUL,
        SUSPENDED,
    }
}
