/*
 * Maps CompetitionStructureMatchDay.Translations to and from a JSON object holding two
 * string-to-string maps, longName and name. One map adapter serves both keys. Both maps are
 * required: a JSON null throws while reading, and a missing key throws when the object is built
 * after endObject. Any other keys are skipped.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompetitionStructureMatchDay_TranslationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompetitionStructureMatchDay.Translations>() {
  /**
   * Positions 0 and 1 in this list are the branch values matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("longName", "name")

  private val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
          emptySet(), "longName")

  override fun fromJson(reader: JsonReader): CompetitionStructureMatchDay.Translations {
    var longName: Map<String, String>? = null
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> longName =
            mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longName", "longName", reader)
        1 -> name = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON object under either key gives an empty map, which passes these checks; only
    // null or absence fails.
    return CompetitionStructureMatchDay.Translations(
        longName = longName ?: throw Util.missingProperty("longName", "longName", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompetitionStructureMatchDay.Translations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longName")
    // longName is always written before name, whatever order the keys had when read.
    mapAdapter.toJson(writer, value.longName)
    writer.name("name")
    mapAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("CompetitionStructureMatchDay.Translations").append(')')
  }
}
