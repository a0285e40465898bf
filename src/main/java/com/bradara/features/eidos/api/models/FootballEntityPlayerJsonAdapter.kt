/*
 * Maps FootballEntityPlayer to and from a JSON object with the string keys playerId and
 * playerName. fromJson loops over the object once, skips any other key, and throws if a value is
 * null or a key never appears. toJson writes playerId, then playerName, through the same String
 * adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FootballEntityPlayerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballEntityPlayer>() {
  /**
   * The order of these names defines the indices 0 and 1 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playerId", "playerName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerId")

  public override fun fromJson(reader: JsonReader): FootballEntityPlayer {
    var playerId: String? = null
    var playerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails immediately with the property name and the reader's path.
        0 -> playerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playerId", "playerId", reader)
        1 -> playerName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playerName", "playerName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unknown key's full value, nested content included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input are caught here; for example, {} throws for playerId first.
    return FootballEntityPlayer(
      playerId = playerId ?: throw Util.missingProperty("playerId", "playerId", reader),
      playerName = playerName ?: throw Util.missingProperty("playerName", "playerName", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: FootballEntityPlayer?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playerId")
    stringAdapter.toJson(writer, value.playerId)
    writer.name("playerName")
    stringAdapter.toJson(writer, value.playerName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FootballEntityPlayer)"
}
