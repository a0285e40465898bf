/*
 * Converts a PlayerRanking to and from a JSON object with the keys "player" and "rank", and passes
 * each value to the Moshi adapter for its type. fromJson walks the object once and holds each
 * value in a local variable. It builds the PlayerRanking only after the closing brace, so both
 * keys must be present and non-null. toJson writes the same two keys in a fixed order.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlayerRankingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerRanking>() {
    /**
     * Index 0 matches "player" and index 1 matches "rank", and the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "rank")

    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(), "player")

    private val rankAdapter: JsonAdapter<Rank> = moshi.adapter(Rank::class.java, emptySet(), "rank")

    public override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking)"

    public override fun fromJson(reader: JsonReader): PlayerRanking {
        var player: Player? = null
        var rank: Rank? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and if a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "extra" yields -1, so both its name and its whole
                    // value are skipped and the reader is positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    player = playerAdapter.fromJson(reader)
                    if (player == null) throw Util.unexpectedNull(
                        "player", "player",
                        reader,
                    )
                }
                1 -> {
                    rank = rankAdapter.fromJson(reader)
                    if (rank == null) throw Util.unexpectedNull("rank", "rank", reader)
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already thrown above through unexpectedNull, while a key that
        // never appeared throws here through missingProperty.
        return PlayerRanking(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: PlayerRanking?,
    ) {
        // Null is rejected rather than written, so callers that need null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)
        writer.endObject()
    }
}
