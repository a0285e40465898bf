/*
 * Reads and writes Overflow as a JSON object with the keys maxItems and title, using Moshi
 * adapters for Int and for a Language-keyed string map. Unknown keys are skipped. Both fields must
 * be present and non-null, or reading throws.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OverflowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Overflow>() {
  /**
   * Index 0 is maxItems and 1 is title; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxItems", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxItems")

  private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(Overflow)"

  override fun fromJson(reader: JsonReader): Overflow {
    var maxItems: Int? = null
    var title: Map<Language, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either field throws here at once; a missing key is caught only after the
        // loop.
        0 -> maxItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxItems", "maxItems", reader)
        1 -> title = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
      }
    }
    reader.endObject()
    // Each field is checked after the object ends, so lacking either key throws even when the
    // other was read.
    return Overflow(
        maxItems = maxItems ?: throw Util.missingProperty("maxItems", "maxItems", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Overflow?) {
    // Null input throws instead of producing JSON null; that case needs a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxItems")
    intAdapter.toJson(writer, value_.maxItems)
    writer.name("title")
    mapOfLanguageStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
