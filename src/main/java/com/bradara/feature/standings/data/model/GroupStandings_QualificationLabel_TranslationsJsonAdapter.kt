/*
 * Converts a Translations object to and from a JSON object whose one required field, labelName, is
 * a map from string to string. fromJson walks the object's keys, hands the labelName value to a
 * map adapter obtained from the Moshi instance, and skips every other key. toJson writes that
 * single field back.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupStandings_QualificationLabel_TranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupStandings.QualificationLabel.Translations>() {
  /**
   * selectName returns 0 for labelName and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("labelName")

  private val labelNameAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "labelName")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(")
      append("GroupStandings.QualificationLabel.Translations")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GroupStandings.QualificationLabel.Translations {
    var labelName: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for labelName fails here at once, while an absent key fails only after the
        // whole object is read, in the missing-property check below.
        0 -> labelName = labelNameAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("labelName", "labelName", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupStandings.QualificationLabel.Translations(
      labelName = labelName ?: throw Util.missingProperty("labelName", "labelName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupStandings.QualificationLabel.Translations?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("labelName")
    labelNameAdapter.toJson(writer, value.labelName)
    writer.endObject()
  }
}
