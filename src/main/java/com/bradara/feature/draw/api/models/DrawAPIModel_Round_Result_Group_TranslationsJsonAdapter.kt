/*
 * Reads and writes the name and short-name translation maps of a draw group, both typed
 * Map<String, String> and both required. fromJson accepts the two keys in any order and skips any
 * others, and toJson writes name and then shortName.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DrawAPIModel_Round_Result_Group_TranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.Result.Group.Translations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName")

  /**
   * One map adapter serves both properties because they share a type, and it is built once when
   * this class is constructed.
   */
  private val stringMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "name")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result.Group.Translations {
    var name: Map<String, String>? = null
    var shortName: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while an absent key is caught only after endObject by
        // missingProperty.
        0 -> name = stringMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> shortName = stringMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "shortName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrawAPIModel.Round.Result.Group.Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result.Group.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringMapAdapter.toJson(writer, value_.name)
    writer.name("shortName")
    stringMapAdapter.toJson(writer, value_.shortName)
    writer.endObject()
  }

  /**
   * 66 = 21 prefix characters + 44 for the type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.Result.Group.Translations")
      append(')')
    }
}
