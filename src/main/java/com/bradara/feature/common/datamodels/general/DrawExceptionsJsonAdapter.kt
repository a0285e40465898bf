/*
 * Reads and writes DrawExceptions as a JSON object with two required string fields, using Moshi's
 * streaming reader and writer. fromJson accepts keys in any order, stores each in a local
 * nullable, and builds the object only after the whole object is read. toJson writes both fields
 * in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawExceptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawExceptions>() {
  /**
   * The index of each name here must match the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drawId", "themePhase")

  /**
   * One String adapter serves both fields; the ?: checks in fromJson turn a JSON null into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drawId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DrawExceptions").append(')') }

  public override fun fromJson(reader: JsonReader): DrawExceptions {
    var drawId: String? = null
    var themePhase: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          drawId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId", "drawId", reader)
        }
        1 -> {
          themePhase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themePhase",
              "themePhase", reader)
        }
      }
    }
    reader.endObject()
    // A key absent from the input is still null here and fails through missingProperty; a
    // duplicate key keeps its last value.
    return DrawExceptions(
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        themePhase = themePhase ?: throw Util.missingProperty("themePhase", "themePhase", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DrawExceptions?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drawId")
    stringAdapter.toJson(writer, value_.drawId)
    writer.name("themePhase")
    stringAdapter.toJson(writer, value_.themePhase)
    writer.endObject()
  }
}
