package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * A football entity that a node is tagged with. Each one is a JSON object whose single key, the
 * [Type]'s key, holds the entity (see AttributeFootballJsonAdapter).
 */
sealed class AttributeFootball {

    enum class Type {
        TEAM,
        MATCH,
        VENUE,
        STADIUM;

        /** The JSON key that holds an entity of this type. */
        fun key(): String = name.lowercase(Locale.ROOT)
    }

    @JsonClass(generateAdapter = true)
    data class AttributeTeam(
        val teamName: String?,
        val teamId: String?,
    ) : AttributeFootball()

    @JsonClass(generateAdapter = true)
    data class AttributeMatch(
        val matchId: String?,
        val matchName: String?,
        val homeTeamId: String?,
        val awayTeamId: String?,
        val kickoffTime: String?,
    ) : AttributeFootball()

    @JsonClass(generateAdapter = true)
    data class AttributeVenue(
        val venueId: String,
        val venueName: String,
    ) : AttributeFootball()

    @JsonClass(generateAdapter = true)
    data class AttributeStadium(
        val stadiumId: String,
        val stadiumName: String,
    ) : AttributeFootball()
}
