/*
 * Reads and writes the translations of round details: an object whose only required key, name,
 * holds a Map<String, String>. Unknown keys are skipped on reading, and toJson emits only name.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DrawAPIModel_Round_RoundDetails_TranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.RoundDetails.Translations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "name")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.RoundDetails.Translations {
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null map throws here; if name never appears, missingProperty throws after endObject,
        // so an empty object {} fails as well.
        0 -> name = stringMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrawAPIModel.Round.RoundDetails.Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Only name is written back, so extra keys skipped in fromJson are lost in a round trip.
   */
  override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.RoundDetails.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringMapAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 66 = 21 prefix characters + 44 for the type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.RoundDetails.Translations")
      append(')')
    }
}
