/*
 * Converts a PlayerStatistic to and from a JSON object with the keys playerId, statistics, player,
 * team and rank. Each field is handled by its own adapter, taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order and skips unknown ones. It rejects an
 * explicit null for playerId or statistics, and once the object is closed it requires both keys to
 * have appeared. The player, team and rank keys may be absent. toJson writes all five keys in a
 * fixed order.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.team.Team

class PlayerStatisticJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatistic>() {
    /**
     * selectName returns a key's position in this list, and the when branches 0 to 4 in fromJson
     * depend on that order, so reordering these strings changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playerId", "statistics", "player", "team", "rank")

    private val playerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playerId")
    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatisticModel::class.java), emptySet(), "statistics")
    private val playerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet(), "player")
    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")
    /**
     * The boxed Integer class is used so that a missing or null rank stays null instead of needing
     * a primitive default.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    override fun fromJson(reader: JsonReader): PlayerStatistic {
        reader.beginObject()
        var playerId: String? = null
        var statistics: List<StatisticModel>? = null
        var player: Player? = null
        var team: Team? = null
        var rank: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playerId = playerIdAdapter.fromJson(reader)
                    // An explicit JSON null is reported here as unexpectedNull, while a key that
                    // never appears is reported after the loop as missingProperty.
                    if (playerId == null) {
                        throw Util.unexpectedNull("playerId", "playerId", reader)
                    }
                }
                1 -> {
                    statistics = statisticsAdapter.fromJson(reader)
                    if (statistics == null) {
                        throw Util.unexpectedNull("statistics", "statistics", reader)
                    }
                }
                // The player, team and rank fields take whatever their adapters return, null
                // included, with no check.
                2 -> player = playerAdapter.fromJson(reader)
                3 -> team = teamAdapter.fromJson(reader)
                4 -> rank = intAdapter.fromJson(reader)
                -1 -> {
                    // For an unrecognised key (-1), both the name and its value must be consumed,
                    // or the next hasNext or selectName would land in the middle of the skipped
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required keys can only be checked once the whole object is read, because JSON keys
        // arrive in any order.
        if (playerId == null) {
            throw Util.missingProperty("playerId", "playerId", reader)
        }
        if (statistics == null) {
            throw Util.missingProperty("statistics", "statistics", reader)
        }
        return PlayerStatistic(playerId, statistics, player, team, rank)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlayerStatistic?,
    ) {
        if (value == null) {
            // Null input is refused rather than written as JSON null; callers that need null
            // support must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerId")
        playerIdAdapter.toJson(writer, value.playerId)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("PlayerStatistic")
        append(')')
    }
}
