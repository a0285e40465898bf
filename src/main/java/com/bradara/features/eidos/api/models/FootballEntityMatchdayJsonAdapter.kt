/*
 * Maps FootballEntityMatchday to and from a JSON object with the string keys matchdayId and
 * matchdayName, read and written through one shared String adapter. During reading, keys may come
 * in any order and unknown keys are skipped, but both known keys must be present and non-null.
 * Writing emits matchdayId first, then matchdayName.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FootballEntityMatchdayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballEntityMatchday>() {
  /**
   * Index 0 is matchdayId and index 1 is matchdayName, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchdayId", "matchdayName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "matchdayId")

  public override fun fromJson(reader: JsonReader): FootballEntityMatchday {
    var matchdayId: String? = null
    var matchdayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key whose value is JSON null throws here, before the rest of the object is
        // read.
        0 -> matchdayId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchdayId", "matchdayId", reader)
        1 -> matchdayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchdayName", "matchdayName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unknown key's whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check covers absent keys; for example, {"matchdayName":"Round 3"} throws for
    // matchdayId.
    return FootballEntityMatchday(
      matchdayId = matchdayId ?: throw Util.missingProperty("matchdayId", "matchdayId", reader),
      matchdayName = matchdayName ?: throw Util.missingProperty("matchdayName", "matchdayName",
          reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: FootballEntityMatchday?): Unit {
    if (value == null) {
      // Null input is rejected; to write JSON null, callers need the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchdayId")
    stringAdapter.toJson(writer, value.matchdayId)
    writer.name("matchdayName")
    stringAdapter.toJson(writer, value.matchdayName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FootballEntityMatchday)"
}
