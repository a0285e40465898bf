package com.bradara.feature.alviro.api.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A ticket holder's benefit as the ticket service sends it (UserTickets); the texts are maps from
 * language code to text. Read and written by BenefitJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Benefit(
    val articleTag: String,
    val backOfThePass: Map<String, String>?,
    val description: Map<String, String>?,
    val icon: String,
    val inactiveIcon: String?,
    val id: String,
    val promotionalDescription: Map<String, String>?,
    val requestedDescription: Map<String, String>?,
    val deniedDescription: Map<String, String>?,
    val status: Status?,
    val title: Map<String, String>,
    val type: Type?,
    val validity: List<Validity>?,
    val campaignUrl: String?,
) {
    /** Read by name; no value is named anywhere in the program, so a name it lacks reads as null. */
    enum class Status

    /** Read by name; no value is named anywhere in the program, so a name it lacks reads as null. */
    enum class Type

    @JsonClass(generateAdapter = true)
    data class Validity(
        val backOfThePass: Map<String, String>?,
        val cardinality: Int?,
        val from: Date?,
        val places: List<Location>?,
        val to: Date?,
        val matchId: List<String>?,
    )

    companion object {
        /** The names by language of the validity's first place, or null without one. */
        fun locationNames(validity: Validity?): Map<String, String>? = validity?.places?.firstOrNull()?.name

        /** The city (the place's tag) by language of the validity's first place, or null without one. */
        fun cityNames(validity: Validity?): Map<String, String>? = validity?.places?.firstOrNull()?.tag
    }

    @JsonClass(generateAdapter = true)
    data class Location(
        val name: Map<String, String>?,
        val relevantText: Map<String, String>?,
        val tag: Map<String, String>?,
    )
}
