/*
 * Converts Content.QualificationLabelColorSchema to and from a JSON object holding a required
 * string qualificationLabelId and a required list of strings, colors. fromJson collects both keys
 * in any order and skips all others. It rejects a null value for either key with unexpectedNull,
 * or a missing key with missingProperty once the object ends. toJson always writes
 * qualificationLabelId first, then colors.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Content_QualificationLabelColorSchemaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.QualificationLabelColorSchema>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qualificationLabelId",
      "colors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qualificationLabelId")

  /**
   * Looks up an adapter for the parameterized type List<String>, since a raw List class would lose
   * the element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "colors")

  public override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("Content.QualificationLabelColorSchema").append(')') }

  public override fun fromJson(reader: JsonReader): Content.QualificationLabelColorSchema {
    reader.beginObject()
    var qualificationLabelId: String? = null
    var colors: List<String>? = null
    // Example: {"colors":["a"],"qualificationLabelId":"x","extra":1} fills colors, then
    // qualificationLabelId, and skips extra, so key order does not matter.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          qualificationLabelId = stringAdapter.fromJson(reader)
          if (qualificationLabelId == null) {
            throw Util.unexpectedNull("qualificationLabelId", "qualificationLabelId", reader)
          }
        }

        // An empty array is accepted and yields an empty list; only a JSON null is rejected.
        1 -> {
          colors = listOfStringAdapter.fromJson(reader)
          if (colors == null) {
            throw Util.unexpectedNull("colors", "colors", reader)
          }
        }
      }
    }
    reader.endObject()
    return Content.QualificationLabelColorSchema(qualificationLabelId = qualificationLabelId ?:
        throw Util.missingProperty("qualificationLabelId", "qualificationLabelId", reader), colors =
        colors ?: throw Util.missingProperty("colors", "colors", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: Content.QualificationLabelColorSchema?) {
    // Writing a null instance throws here instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qualificationLabelId")
    stringAdapter.toJson(writer, value_.qualificationLabelId)
    writer.name("colors")
    listOfStringAdapter.toJson(writer, value_.colors)
    writer.endObject()
  }
}
