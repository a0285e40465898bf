/*
 * Reads and writes NameByPhase as a JSON object by matching its four keys and passing each value
 * to a Moshi adapter for a Language-keyed string map. Unknown keys are skipped. defaultPhase must
 * be present and non-null, while the three phase-specific maps may be missing or null. Writing
 * passes every field, null or not, to its adapter under its own key.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NameByPhaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NameByPhase>() {
  /**
   * Key order fixes the indices selectName returns: 0 for defaultPhase through 3 for tournament,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("defaultPhase", "prequalifying",
      "qualifying", "tournament")

  private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(),
      "defaultPhase")

  /**
   * Same map type as the required adapter but typed nullable, so the three optional fields can
   * take a null result without an error.
   */
  private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(),
      "prequalifying")

  override fun toString(): String = "GeneratedJsonAdapter(NameByPhase)"

  override fun fromJson(reader: JsonReader): NameByPhase {
    var defaultPhase: Map<Language, String>? = null
    var prequalifying: Map<Language, String>? = null
    var qualifying: Map<Language, String>? = null
    var tournament: Map<Language, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null fails here at once, while an absent key is only caught
        // when the object is built below.
        0 -> defaultPhase = mapOfLanguageStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultPhase", "defaultPhase", reader)
        1 -> prequalifying = nullableMapOfLanguageStringAdapter.fromJson(reader)
        2 -> qualifying = nullableMapOfLanguageStringAdapter.fromJson(reader)
        3 -> tournament = nullableMapOfLanguageStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing defaultPhase throws only once the whole object has been
    // consumed; optional fields never seen stay null.
    return NameByPhase(
        defaultPhase = defaultPhase ?: throw Util.missingProperty("defaultPhase", "defaultPhase", reader),
        prequalifying = prequalifying,
        qualifying = qualifying,
        tournament = tournament
    )
  }

  override fun toJson(writer: JsonWriter, value_: NameByPhase?) {
    // Null input throws rather than being written, so callers that may hold null need a nullSafe()
    // wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultPhase")
    mapOfLanguageStringAdapter.toJson(writer, value_.defaultPhase)
    writer.name("prequalifying")
    nullableMapOfLanguageStringAdapter.toJson(writer, value_.prequalifying)
    writer.name("qualifying")
    nullableMapOfLanguageStringAdapter.toJson(writer, value_.qualifying)
    writer.name("tournament")
    nullableMapOfLanguageStringAdapter.toJson(writer, value_.tournament)
    writer.endObject()
  }
}
