/*
 * Reads and writes Team as a JSON object with countryCode, id and logos. One String adapter serves
 * both countryCode and id, and a Map<String, String> adapter handles logos; both come from Moshi
 * at construction. fromJson skips unknown keys and throws JsonDataException if any of the three
 * keys is null or absent. toJson writes the keys in that fixed order.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
  /**
   * selectName returns index 0, 1 or 2 for countryCode, id and logos, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "id", "logos")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "logos")

  /**
   * 26 = 21 + 4 + 1 characters of "GeneratedJsonAdapter(Team)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Team").append(')')
  }

  override fun fromJson(reader: JsonReader): Team {
    var countryCode: String? = null
    var id: String? = null
    var logos: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("countryCode",
            "countryCode", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        // A null logos value throws, but an empty object {} is accepted as an empty map.
        2 -> logos = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("logos",
            "logos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Team(
        countryCode = countryCode ?: throw missingProperty("countryCode", "countryCode", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        logos = logos ?: throw missingProperty("logos", "logos", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: Team?) {
    // A null Team is rejected with NullPointerException rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("logos")
    mapOfStringStringAdapter.toJson(writer, value.logos)
    writer.endObject()
  }
}
