/*
 * Converts ReasonOfRank.Phrase to and from a JSON object whose only field, translations, is a
 * string-to-string map. fromJson walks the object's names, passes the translations value to a map
 * adapter taken from the shared Moshi instance, and skips every other name. toJson writes the same
 * key back through that adapter.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReasonOfRank_PhraseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReasonOfRank.Phrase>() {
  private val options: JsonReader.Options = JsonReader.Options.of("translations")

  private val translationsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "translations")

  override fun fromJson(reader: JsonReader): ReasonOfRank.Phrase {
    var translations: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for translations and -1 for any other name; a repeated translations key
      // overwrites the earlier map.
      when (reader.selectName(options)) {
        0 -> translations = translationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("translations", "translations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves translations null here and fails with missingProperty, while an
    // explicit JSON null has already failed above with unexpectedNull.
    return ReasonOfRank.Phrase(
        translations = translations ?: throw Util.missingProperty("translations", "translations",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReasonOfRank.Phrase?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReasonOfRank.Phrase)"
}
