/*
 * Converts Team to and from a JSON object with keys countryCode, id, names and logos. fromJson
 * collects each known key into a nullable local and skips unknown keys. It checks the required
 * fields only after the object closes. toJson emits all four keys in the same order. One String
 * adapter serves both countryCode and id, and two map adapters handle names and logos separately
 * because only names may be null.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Team>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "id", "names",
      "logos")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  /**
   * Typed as nullable so that a JSON null for names is accepted rather than rejected.
   */
  private val namesAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "names")

  private val logosAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "logos")

  override fun fromJson(reader: JsonReader): Team {
    var countryCode: String? = null
    var id: String? = null
    var names: Map<String, String>? = null
    var logos: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "countryCode", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // No null check here: both an absent names key and an explicit null leave names null in
        // the result.
        2 -> names = namesAdapter.fromJson(reader)
        3 -> logos = logosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logos", "logos",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // countryCode, id and logos each throw missingProperty when their key never appeared. For
    // example, {"id":"7","logos":{}} fails on countryCode first, since the arguments are evaluated
    // in written order.
    return Team(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
        reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        names = names,
        logos = logos ?: throw Util.missingProperty("logos", "logos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Team?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("names")
    namesAdapter.toJson(writer, value.names)
    writer.name("logos")
    logosAdapter.toJson(writer, value.logos)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Team)"
}
