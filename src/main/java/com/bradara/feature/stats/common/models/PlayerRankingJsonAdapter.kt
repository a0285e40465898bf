/*
 * Reads and writes a PlayerRanking as a JSON object with the keys name and rankings, passing each
 * value to the adapter Moshi supplies for its type. Reading matches keys through options, skips
 * any other key, and throws if either key is missing or null; writing refuses a null ranking.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** The Moshi adapter that `@JsonClass(generateAdapter = true)` on [PlayerRanking] asks for. */
class PlayerRankingJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "rankings")
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  private val rankingsAdapter: JsonAdapter<List<PlayerStatistic>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerStatistic::class.java), emptySet(), "rankings")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking)"

  override fun fromJson(reader: JsonReader): PlayerRanking {
    var name: String? = null
    var rankings: List<PlayerStatistic>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for name, 1 for rankings), or -1 for any
      // other key.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> rankings = rankingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankings", "rankings", reader)
        -1 -> {
          // An unknown key's name and its value are both skipped, so the reader moves on to the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is kept.
    return PlayerRanking(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        rankings = rankings ?: throw Util.missingProperty("rankings", "rankings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerRanking?) {
    // Null is rejected here; a nullSafe() wrapper writes it as JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("rankings")
    rankingsAdapter.toJson(writer, value.rankings)
    writer.endObject()
  }
}
