/*
 * Maps FootballEntityMatch to and from a JSON object with the string keys matchId and matchName,
 * which share one String adapter. fromJson accepts the keys in any order and skips unknown keys.
 * It throws if either value is JSON null or either key is absent. toJson writes both keys in a
 * fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FootballEntityMatchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballEntityMatch>() {
  /**
   * Index 0 is matchId and index 1 is matchName, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchId", "matchName")

  /**
   * The same adapter reads both fields; "matchId" is only the label Moshi attaches to it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "matchId")

  public override fun fromJson(reader: JsonReader): FootballEntityMatch {
    var matchId: String? = null
    var matchName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, naming the property and the reader's path.
        0 -> matchId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchId", "matchId", reader)
        1 -> matchName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchName", "matchName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty then throws; for
    // example, {"matchId":"7"} fails on matchName.
    return FootballEntityMatch(
      matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
      matchName = matchName ?: throw Util.missingProperty("matchName", "matchName", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: FootballEntityMatch?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchId")
    stringAdapter.toJson(writer, value.matchId)
    writer.name("matchName")
    stringAdapter.toJson(writer, value.matchName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FootballEntityMatch)"
}
