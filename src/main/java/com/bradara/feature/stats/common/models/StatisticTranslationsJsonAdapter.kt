/*
 * Reads and writes StatisticTranslations as a JSON object with one required key, "name", whose
 * value is an object mapping strings to strings. fromJson walks the object's keys, passes the
 * "name" value to the map adapter, and skips any other key along with its value; toJson writes
 * back only that one key.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatisticTranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatisticTranslations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val translationsAdapter: JsonAdapter<Map<String, String>> =
    moshi.adapter<Map<String,
      String>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        String::class.java), emptySet(), "name")

  public override fun fromJson(reader: JsonReader): StatisticTranslations {
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once; if "name" occurs more than once, the last value read
        // wins.
        0 -> name = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been read, so an absent "name" key fails here
    // rather than inside the loop.
    return StatisticTranslations(
      name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: StatisticTranslations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    translationsAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("StatisticTranslations").append(')')
    }
}
