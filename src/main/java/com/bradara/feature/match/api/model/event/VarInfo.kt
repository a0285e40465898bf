package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass

/**
 * The VAR check attached to a match event; every field is optional (VarInfoJsonAdapter). The enum
 * values are the ones that the app's callers name.
 */
@JsonClass(generateAdapter = true)
data class VarInfo(
    val incident: Incident?,
    val isSilentCheck: Boolean?,
    val isTest: Boolean?,
    val reason: Reason?,
    val result: Result?,
    val status: Status?
) {
    enum class Incident

    enum class Reason {
        NONE
    }

    enum class Result {
        NONE
    }

    enum class Status {
        OFFICIAL_REVIEW,
        SILENT_CHECK
    }
}
