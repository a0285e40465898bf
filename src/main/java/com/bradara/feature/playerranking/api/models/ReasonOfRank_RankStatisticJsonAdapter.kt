/*
 * Converts ReasonOfRank.RankStatistic to and from a JSON object holding a translations map of
 * strings and a string value. fromJson fills one local per known key from the matching sub-adapter
 * and skips unknown keys. It builds the object only after endObject has consumed the closing
 * brace. toJson writes both keys in a fixed order, translations first.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReasonOfRank_RankStatisticJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReasonOfRank.RankStatistic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("translations", "value")

  private val translationsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "translations")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): ReasonOfRank.RankStatistic {
    var translations: Map<String, String>? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order given to Options.of, so 0 is translations and 1 is value;
      // reordering that list without updating these branches would send values to the wrong field.
      when (reader.selectName(options)) {
        0 -> translations = translationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("translations", "translations", reader)
        1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: a key that never appeared throws missingProperty here, whereas a
    // JSON null was already rejected while reading.
    return ReasonOfRank.RankStatistic(
        translations = translations ?: throw Util.missingProperty("translations", "translations",
        reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReasonOfRank.RankStatistic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReasonOfRank.RankStatistic)"
}
