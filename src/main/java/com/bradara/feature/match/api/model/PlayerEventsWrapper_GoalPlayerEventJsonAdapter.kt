/*
 * Converts a goal event between a JSON object and GoalPlayerEvent with Moshi. fromJson walks the
 * object's names once, matches each against options by index, and hands each value to a per-field
 * adapter that the Moshi instance supplies at construction. toJson writes the four fields back in
 * a fixed order through the same adapters. All four fields are required: an explicit JSON null
 * fails as soon as it is read, while an absent name fails only after the whole object has been
 * consumed.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.PlayerEventsWrapper.BasePlayerEvent.Time
import com.bradara.feature.match.api.model.PlayerEventsWrapper.GoalPlayerEvent
import com.bradara.feature.match.api.model.PlayerEventsWrapper.GoalPlayerEvent.GoalType

class PlayerEventsWrapper_GoalPlayerEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoalPlayerEvent>() {
    /**
     * The order here fixes the indices that selectName returns (0 player, 1 teamId, 2 time, 3
     * goalType), and the when branches in fromJson depend on it.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("player", "teamId", "time", "goalType")

    /**
     * Each field adapter is looked up once per adapter instance with no qualifier annotations, and
     * every read and write of that field reuses it.
     */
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

    val goalTypeAdapter: JsonAdapter<GoalType?> =
        moshi.adapter(
            GoalType::class.java,
            emptySet(),
            "goalType"
        )

    override fun fromJson(`reader`: JsonReader): GoalPlayerEvent? {
        `reader`.beginObject()
        var player: Player? = null
        var teamId: String? = null
        var time: Time? = null
        var goalType: GoalType? = null
        // If a name appears twice, the later value overwrites the earlier one and no error is
        // raised.
        while (`reader`.hasNext()) {
            when (`reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `reader`.skipName()
                    // Both the name and its whole value, nested objects or arrays included, are
                    // consumed so the reader stays on the next name.
                    `reader`.skipValue()
                }

                // An explicit null for a required field throws at once through
                // Util.unexpectedNull, which names the property and the reader's path.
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

                2 ->
                    time = timeAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "time", "time",
                        `reader`
                    )

                3 ->
                    goalType = goalTypeAdapter.fromJson(`reader`) ?: throw Util.unexpectedNull(
                        "goalType", "goalType",
                        `reader`
                    )
            }
        }
        `reader`.endObject()
        // A name that never appeared leaves its local null, so the elvis throws
        // Util.missingProperty. For example, an object with only player and teamId fails on time,
        // the first missing field checked.
        return GoalPlayerEvent(
            player = player ?: throw Util.missingProperty("player", "player", `reader`),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", `reader`),
            time = time ?: throw Util.missingProperty("time", "time", `reader`),
            goalType = goalType ?: throw Util.missingProperty("goalType", "goalType", `reader`)
        )
    }

    override fun toJson(`writer`: JsonWriter, value: GoalPlayerEvent?) {
        // A null value is rejected here, so callers must wrap the adapter with nullSafe() to write
        // a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `writer`.beginObject()
        `writer`.name("player")
        playerAdapter.toJson(`writer`, value.player)
        `writer`.name("teamId")
        teamIdAdapter.toJson(`writer`, value.teamId)
        `writer`.name("time")
        timeAdapter.toJson(`writer`, value.time)
        `writer`.name("goalType")
        goalTypeAdapter.toJson(`writer`, value.goalType)
        `writer`.endObject()
    }

    /**
     * Capacity 57 is the exact length: 21 for "GeneratedJsonAdapter(", 35 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PlayerEventsWrapper.GoalPlayerEvent")
        append(')')
    }
}
