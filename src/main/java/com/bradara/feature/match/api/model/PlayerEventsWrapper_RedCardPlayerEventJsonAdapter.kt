/*
 * Converts a red-card event between a JSON object and RedCardPlayerEvent with Moshi. It has three
 * fields and no event-type field. fromJson matches names by index, delegates each value to a field
 * adapter and skips unknown names. player and teamId are required, and time may be null or absent.
 * toJson writes all three names in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.PlayerEventsWrapper.BasePlayerEvent.Time
import com.bradara.feature.match.api.model.PlayerEventsWrapper.RedCardPlayerEvent

class PlayerEventsWrapper_RedCardPlayerEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedCardPlayerEvent>() {
    /**
     * Position gives the index from selectName: 0 player, 1 teamId, 2 time.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("player", "teamId", "time")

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

    override fun fromJson(`reader`: JsonReader): RedCardPlayerEvent? {
        `reader`.beginObject()
        var player: Player? = null
        var teamId: String? = null
        var time: Time? = null
        while (`reader`.hasNext()) {
            when (`reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `reader`.skipName()
                    // An unrecognised name is dropped along with its value, so additional server
                    // fields don't break parsing.
                    `reader`.skipValue()
                }

                0 ->
                    player = playerAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "player", "player",
                        `reader`
                    )

                // An explicit null teamId throws at once, while a missing teamId is caught only
                // after endObject.
                1 ->
                    teamId = teamIdAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "teamId", "teamId",
                        `reader`
                    )

                // No null check applies here: a JSON null or an absent time both leave time null.
                2 -> time = timeAdapter.fromJson(`reader`)
            }
        }
        `reader`.endObject()
        // The required fields are checked in order player then teamId, so when both are missing
        // the error names player.
        return RedCardPlayerEvent(
            player = player ?: throw Util.missingProperty("player", "player", `reader`),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", `reader`),
            time = time
        )
    }

    override fun toJson(`writer`: JsonWriter, value: RedCardPlayerEvent?) {
        // Writing a null event throws, so nullSafe() is required to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `writer`.beginObject()
        `writer`.name("player")
        playerAdapter.toJson(`writer`, value.player)
        `writer`.name("teamId")
        teamIdAdapter.toJson(`writer`, value.teamId)
        `writer`.name("time")
        // time is written even when null and is passed straight to timeAdapter.
        timeAdapter.toJson(`writer`, value.time)
        `writer`.endObject()
    }

    /**
     * Capacity 60 covers 21 prefix characters, 38 for "PlayerEventsWrapper.RedCardPlayerEvent" and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("PlayerEventsWrapper.RedCardPlayerEvent")
        append(')')
    }
}
