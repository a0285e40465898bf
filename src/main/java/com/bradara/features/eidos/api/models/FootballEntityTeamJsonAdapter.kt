/*
 * Maps FootballEntityTeam to and from a JSON object with the string keys teamId and teamName.
 * Reading accepts any key order, ignores extra keys, and throws on a null or missing value.
 * Writing emits both keys in a fixed order through one shared String adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FootballEntityTeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballEntityTeam>() {
  /**
   * Index 0 is teamId and index 1 is teamName, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teamId", "teamName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teamId")

  public override fun fromJson(reader: JsonReader): FootballEntityTeam {
    var teamId: String? = null
    var teamName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as {"teamId":null} throws here.
        0 -> teamId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("teamId", "teamId", reader)
        1 -> teamName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("teamName", "teamName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen in the loop triggers missingProperty; for example, {"teamId":"9"} fails on
    // teamName.
    return FootballEntityTeam(
      teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
      teamName = teamName ?: throw Util.missingProperty("teamName", "teamName", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: FootballEntityTeam?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teamId")
    stringAdapter.toJson(writer, value.teamId)
    writer.name("teamName")
    stringAdapter.toJson(writer, value.teamName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FootballEntityTeam)"
}
