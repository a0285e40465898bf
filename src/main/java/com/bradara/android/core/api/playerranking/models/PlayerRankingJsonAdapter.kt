/*
 * Converts a JSON object with "player" and "rank" keys to and from PlayerRanking, handing each
 * value to a Player or Rank adapter fetched once from Moshi. Reading collects both values into
 * nullable locals in any key order and skips unknown keys. The object is built only after the
 * whole JSON object has been consumed. Writing emits player, then rank.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PlayerRankingJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("player", "rank")

  private val playerAdapter: JsonAdapter<Player> =
      moshi.adapter(Player::class.java, emptySet(), "player")

  private val rankAdapter: JsonAdapter<Rank> = moshi.adapter(Rank::class.java, emptySet(), "rank")

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(PlayerRanking)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PlayerRanking").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerRanking {
    var player: Player? = null
    var rank: Rank? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. An explicit JSON null throws
        // JsonDataException naming the field and the reader path.
        0 -> player =
            playerAdapter.fromJson(reader) ?: throw unexpectedNull("player", "player", reader)
        1 -> rank = rankAdapter.fromJson(reader) ?: throw unexpectedNull("rank", "rank", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so a key that never appeared throws missingProperty instead of
    // producing a null field.
    return PlayerRanking(
        player = player ?: throw missingProperty("player", "player", reader),
        rank = rank ?: throw missingProperty("rank", "rank", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerRanking?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player")
    playerAdapter.toJson(writer, value.player)
    writer.name("rank")
    rankAdapter.toJson(writer, value.rank)
    writer.endObject()
  }
}
