/*
 * Reads and writes a Poll.Translations as a JSON object with two required string-to-string maps,
 * title and typeDescription, using one shared map adapter. fromJson rejects an explicit null value
 * at once and rejects a missing key after the object ends. toJson writes both keys in fixed order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Poll_TranslationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Poll.Translations>() {
  /**
   * Index 0 maps to title and index 1 to typeDescription in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "typeDescription")

  private val mapStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "title")

  @Suppress("VALUE_PARAMETER_NAME_CHANGED_ON_OVERRIDE",
      "LocalVariableName")
  /**
   * Both maps must be present and non-null. Any other key is skipped.
   */
  override fun fromJson(reader: JsonReader): Poll.Translations? {
    var _title: Map<String, String>? = null
    var _typeDescription: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _title = mapStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> _typeDescription = mapStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("typeDescription", "typeDescription", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title": {"en": "X"}}, title is set but typeDescription stays null, so missingProperty
    // throws for typeDescription.
    return Poll.Translations(
      title = _title ?: throw Util.missingProperty("title", "title", reader),
      typeDescription = _typeDescription ?: throw Util.missingProperty("typeDescription",
          "typeDescription", reader)
    )
  }

  /**
   * A null Poll.Translations throws. Callers must wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: Poll.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    mapStringStringAdapter.toJson(writer, value_.title)
    writer.name("typeDescription")
    mapStringStringAdapter.toJson(writer, value_.typeDescription)
    writer.endObject()
  }

  /**
   * 39 is the exact output length: 21 plus the 17-character type name plus 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Poll.Translations").append(')') }
}
