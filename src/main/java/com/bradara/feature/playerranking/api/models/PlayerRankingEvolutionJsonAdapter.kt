/*
 * Converts PlayerRankingEvolution to and from JSON with Moshi. It hands the nested player to the
 * Player adapter and the ranks array to a list adapter for Ranks. Both keys are required: a JSON
 * null fails while reading, a missing key fails after the object ends, and unknown keys are
 * skipped.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerRankingEvolutionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerRankingEvolution>() {
  private val options: JsonReader.Options = JsonReader.Options.of("player", "ranks")

  private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(), "player")

  private val ranksAdapter: JsonAdapter<List<Ranks>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ranks::class.java), emptySet(), "ranks")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlayerRankingEvolution").append(')')
      }

  override fun fromJson(reader: JsonReader): PlayerRankingEvolution {
    var player: Player? = null
    var ranks: List<Ranks>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player",
              reader)
        }
        1 -> {
          ranks = ranksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranks", "ranks", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reaching this point with player or ranks still null means the key never appeared, because an
    // explicit null already threw inside the loop.
    return PlayerRankingEvolution(
        player = player ?: throw Util.missingProperty("player", "player", reader),
        ranks = ranks ?: throw Util.missingProperty("ranks", "ranks", reader)
    )
  }

  /**
   * Writes player and then ranks; a null value is rejected rather than written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: PlayerRankingEvolution?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player")
    playerAdapter.toJson(writer, value.player)
    writer.name("ranks")
    ranksAdapter.toJson(writer, value.ranks)
    writer.endObject()
  }
}
