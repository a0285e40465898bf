/*
 * Converts MatchCompetitionData.Translations to and from a JSON object whose only key, name, holds
 * a string-to-string map. Other keys are skipped on read, and toJson always writes name through
 * the map adapter.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchCompetitionData_TranslationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchCompetitionData.Translations>(){
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  /**
   * The parameterized type asks Moshi for a Map<String, String> adapter, so each value under name
   * is read as a string.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
          "name")

  override fun toString(): String = "GeneratedJsonAdapter(MatchCompetitionData.Translations)"

  override fun fromJson(reader: JsonReader): MatchCompetitionData.Translations {
    reader.beginObject()
    var name: Map<String, String>? = null

    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // name must be present and non-null: a null value throws here, and an absent key throws
        // missingProperty after endObject. An empty object {} still gives an empty map.
        0 -> name = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
      }
    }
    reader.endObject()
    return MatchCompetitionData.Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchCompetitionData.Translations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    mapOfStringStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
