/*
 * Converts a penalty event between a JSON object and PenaltyPlayerEvent with Moshi, following the
 * same pattern as the goal adapter. fromJson matches names by index against options, delegates
 * each value to a field adapter and skips unknown names. player, teamId and penaltyType are
 * required and fail on an explicit null or an absent name. time is optional and may stay null.
 * toJson always writes all four names in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.PlayerEventsWrapper.BasePlayerEvent.Time
import com.bradara.feature.match.api.model.PlayerEventsWrapper.PenaltyPlayerEvent
import com.bradara.feature.match.api.model.PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType

class PlayerEventsWrapper_PenaltyPlayerEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PenaltyPlayerEvent>() {
    /**
     * selectName returns 0 to 3 in this order, and the when in fromJson is keyed to these
     * positions.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("player", "teamId", "time", "penaltyType")

    val playerAdapter: JsonAdapter<Player?> = moshi.adapter(
        Player::class.java,
        emptySet(), "player"
    )

    val teamIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "teamId"
    )

    val timeAdapter: JsonAdapter<Time?> =
        moshi.adapter(
            Time::class.java,
            emptySet(),
            "time"
        )

    val penaltyTypeAdapter: JsonAdapter<PenaltyType?> =
        moshi.adapter(
            PenaltyType::class.java,
            emptySet(),
            "penaltyType"
        )

    override fun fromJson(`reader`: JsonReader): PenaltyPlayerEvent? {
        `reader`.beginObject()
        var player: Player? = null
        var teamId: String? = null
        var time: Time? = null
        var penaltyType: PenaltyType? = null
        while (`reader`.hasNext()) {
            when (`reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `reader`.skipName()
                    // Skipping the full value keeps unknown nested structures from being misread
                    // as the next field.
                    `reader`.skipValue()
                }

                0 ->
                    player = playerAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "player", "player",
                        `reader`
                    )

                1 ->
                    teamId = teamIdAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "teamId", "teamId",
                        `reader`
                    )

                // time has no null check, so an explicit JSON null is stored as null, the same
                // result as an absent name.
                2 -> time = timeAdapter.fromJson(`reader`)
                3 ->
                    penaltyType = penaltyTypeAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "penaltyType", "penaltyType", `reader`
                    )
            }
        }
        // endObject runs before the required-field checks, so a missing property is reported only
        // once the closing brace has been read.
        `reader`.endObject()
        // time is passed through unchecked, so an object that carries only player, teamId and
        // penaltyType still builds an event with a null time.
        return PenaltyPlayerEvent(
            player = player ?: throw Util.missingProperty("player", "player", `reader`),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", `reader`),
            time = time,
            penaltyType = penaltyType ?: throw Util.missingProperty("penaltyType", "penaltyType", `reader`)
        )
    }

    override fun toJson(`writer`: JsonWriter, value: PenaltyPlayerEvent?) {
        if (value == null) {
            // A null event is refused outright, and nullSafe() is the way to permit writing one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `writer`.beginObject()
        `writer`.name("player")
        playerAdapter.toJson(`writer`, value.player)
        `writer`.name("teamId")
        teamIdAdapter.toJson(`writer`, value.teamId)
        `writer`.name("time")
        // A null time is handed to timeAdapter as is rather than omitted, so the "time" name is
        // always written.
        timeAdapter.toJson(`writer`, value.time)
        `writer`.name("penaltyType")
        penaltyTypeAdapter.toJson(`writer`, value.penaltyType)
        `writer`.endObject()
    }

    /**
     * Capacity 60 is 21 for the prefix, 38 for "PlayerEventsWrapper.PenaltyPlayerEvent" and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("PlayerEventsWrapper.PenaltyPlayerEvent")
        append(')')
    }
}
