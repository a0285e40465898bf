/*
 * Reads and writes PlayerStatistic as a JSON object through Moshi, with each field handled by an
 * adapter taken from the given Moshi instance. fromJson gathers fields into local nullables while
 * looping over the keys. After the object closes, it checks that the two required fields, playerId
 * and statistics, were present before it builds the instance; player and team may stay null.
 * toJson emits the four keys in a fixed order.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.Team

@Suppress("UNUSED", "INAPPLICABLE_JVM_NAME", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class PlayerStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerStatistic>() {
    /**
     * Indexes 0 to 3 follow this order and pick the branch in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playerId",
            "statistics", "player", "team")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "playerId")

    @JvmField
    val listAdapter: JsonAdapter<List<StatisticModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StatisticModel::class.java), emptySet(),
            "statistics")

    @JvmField
    val playerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet(),
            "player")

    @JvmField
    val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

    override fun fromJson(reader: JsonReader): PlayerStatistic {
        reader.beginObject()
        var playerId: String? = null
        var statistics: List<StatisticModel>? = null
        var player: Player? = null
        var team: Team? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails at once. An absent key is
                // caught only after the loop.
                0 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId",
                        "playerId", reader)
                1 -> statistics = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics",
                        "statistics", reader)
                // Player and team accept both null and a missing key.
                2 -> player = playerAdapter.fromJson(reader)
                3 -> team = teamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that is missing is reported after endObject. For example,
        // {"statistics":[]} fails here on playerId.
        if (playerId == null) {
            throw Util.missingProperty("playerId", "playerId", reader)
        }
        if (statistics == null) {
            throw Util.missingProperty("statistics", "statistics", reader)
        }
        return PlayerStatistic(playerId=playerId, statistics=statistics, player=player, team=team)
    }

    override fun toJson(writer: JsonWriter, value: PlayerStatistic?) {
        // A null instance is rejected; nullSafe() is needed to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerId")
        stringAdapter.toJson(writer, value.playerId)
        writer.name("statistics")
        listAdapter.toJson(writer, value.statistics)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PlayerStatistic)") }
}
