/*
 * Converts FieldPositionGroupTranslations to and from JSON with Moshi, reading only the
 * fieldPosition key and skipping all others. The constructor builds a Moshi adapter for
 * Map<String, String> once, and that adapter handles the map. A null map or a missing key throws,
 * so a decoded object always holds a map.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FieldPositionGroupTranslationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldPositionGroupTranslations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fieldPosition")

  private val fieldPositionAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "fieldPosition")

  override fun toString(): String = "GeneratedJsonAdapter(${"FieldPositionGroupTranslations"})"

  override fun fromJson(reader: JsonReader): FieldPositionGroupTranslations {
    var fieldPosition: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> fieldPosition = fieldPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fieldPosition", "fieldPosition", reader)
      }
    }
    reader.endObject()
    // This is a missing-property error, not an unexpected null, because the key never appeared in
    // the object.
    return FieldPositionGroupTranslations(fieldPosition = fieldPosition ?: throw
        Util.missingProperty("fieldPosition", "fieldPosition", reader))
  }

  override fun toJson(writer: JsonWriter, value: FieldPositionGroupTranslations?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldPosition")
    fieldPositionAdapter.toJson(writer, value.fieldPosition)
    writer.endObject()
  }
}
