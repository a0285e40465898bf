/*
 * Moshi data model with per-Language title and optional description text, optional Link objects
 * and a required Type; the rounds and matchday string lists default to empty when absent.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language

@JsonClass(generateAdapter = true)
data class CalendarPlaceholderCaveat(
    val title: Map<Language, String>,
    val description: Map<Language, String>? = null,
    val rounds: List<String> = emptyList(),
    val titleLink: Link? = null,
    val descriptionLink: Link? = null,
    val type: Type,
    val activeFromMatchday: List<String> = emptyList(),
    val activeUntilMatchday: List<String> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Link(
        val articleUrl: String,
        val title: Map<Language, String>
    )

    /**
     * Required on every record, so decoding fails when the JSON has no type.
     */
    enum class Type {
        MD,
        MATCH_NO_TEAMS,
        MATCH_NO_DATES,
        MATCH_NO_DRAW
    }
}
