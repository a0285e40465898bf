/*
 * Converts Translations to and from a JSON object whose one required field, name, is a map of
 * strings to strings. fromJson reads name through a map adapter from the shared Moshi instance and
 * skips any other keys. toJson writes it back under the same key.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Translations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): Translations {
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name throws unexpectedNull at once; an absent key is caught below by
        // missingProperty.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Translations?) {
    // Null input throws here; callers that need to write nullable values must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.`name`)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Translations)"
}
