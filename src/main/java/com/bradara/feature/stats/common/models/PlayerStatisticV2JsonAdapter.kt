/*
 * Converts a PlayerStatisticV2 to and from a JSON object with the keys playerId, statistics,
 * teamId and player. fromJson requires playerId, statistics and teamId, each non-null, and skips
 * unknown keys. The player field has a Kotlin default, so the constructor used depends on whether
 * that key appeared. If it appeared, the primary constructor is called directly. If not, the
 * synthetic default-arguments constructor is found by reflection once, cached, and given a bit
 * mask so that Kotlin applies the default. toJson writes all four keys in a fixed order.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import java.lang.reflect.Constructor

class PlayerStatisticV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatisticV2>() {
    /**
     * The key positions here are the branch numbers in fromJson's when, so the two must stay in
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playerId", "statistics", "teamId", "player")

    /**
     * This String adapter also reads and writes teamId, since both fields share the String type.
     */
    private val playerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playerId")

    private val statisticsAdapter: JsonAdapter<List<StatisticV2>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatisticV2::class.java), emptySet(), "statistics")

    private val playerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet(), "player")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("PlayerStatisticV2")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PlayerStatisticV2 {
        reader.beginObject()
        var player: Player? = null
        var playerId: String? = null
        var statistics: List<StatisticV2>? = null
        var teamId: String? = null
        // Default-argument mask: bit 3 is cleared once "player" has been read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playerId = playerIdAdapter.fromJson(reader)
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
                2 -> {
                    teamId = playerIdAdapter.fromJson(reader)
                    if (teamId == null) {
                        throw Util.unexpectedNull("teamId", "teamId", reader)
                    }
                }
                3 -> {
                    player = playerAdapter.fromJson(reader)
                    // -9 is -1 with bit 3 cleared (-1 and not 8), which marks the fourth
                    // constructor parameter, player, as supplied. A present key, even with a null
                    // value, counts as supplied.
                    mask = -9
                }
                -1 -> {
                    // Both the unknown name and its value are consumed so the reader stays aligned
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means every parameter was supplied, so the ordinary constructor can be
        // called with no reflection.
        if (mask == -9) {
            if (playerId == null) {
                throw Util.missingProperty("playerId", "playerId", reader)
            } else if (statistics == null) {
                throw Util.missingProperty("statistics", "statistics", reader)
            } else if (teamId != null) {
                return PlayerStatisticV2(playerId, statistics, teamId, player)
            } else {
                throw Util.missingProperty("teamId", "teamId", reader)
            }
        } else {
            // The default constructor takes the four fields, an Int mask and a marker parameter.
            // It is looked up by reflection on first use and reused afterwards.
            if (this.cachedConstructor == null) {
                val declaredConstructor =
                    PlayerStatisticV2::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Player::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.cachedConstructor = declaredConstructor
            }
            // Required keys are checked before instantiating, so a missing one fails with
            // missingProperty rather than a reflection error.
            if (playerId == null) {
                throw Util.missingProperty("playerId", "playerId", reader)
            } else if (statistics == null) {
                throw Util.missingProperty("statistics", "statistics", reader)
            } else if (teamId == null) {
                throw Util.missingProperty("teamId", "teamId", reader)
            }
            // Here mask is still -1, so bit 3 is set and the default for player is applied in
            // place of the passed null. The trailing null fills the marker parameter.
            val playerStatisticV2 = this.cachedConstructor!!.newInstance(playerId, statistics, teamId, player, Integer.valueOf(mask), null)
            return playerStatisticV2
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlayerStatisticV2?,
    ) {
        if (value == null) {
            // Null input is refused; writing JSON null requires the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerId")
        playerIdAdapter.toJson(writer, value.playerId)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.name("teamId")
        playerIdAdapter.toJson(writer, value.teamId)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<PlayerStatisticV2>? = null
}
