package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

/**
 * The squad list a player is entered on, and whether the entry is registered.
 */
@JsonClass(generateAdapter = true)
data class SquadList(
    val type: Type,
    val status: Status,
) {
    enum class Type {
        A_LIST,
        B_LIST
    }

    enum class Status {
        REGISTERED,
        UNREGISTERED
    }
}
