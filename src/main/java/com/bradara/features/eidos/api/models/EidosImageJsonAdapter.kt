/*
 * Converts EidosImage to and from a JSON object whose "size" and "src" keys are both required and
 * non-null. fromJson collects the two values, skipping unknown keys and keeping the last value of
 * a repeated key, then builds the image; toJson writes both keys in the same order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EidosImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EidosImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size", "src")

  private val sizeAdapter: JsonAdapter<EidosImage.Size> = moshi.adapter(EidosImage.Size::class.java,
      emptySet(), "size")

  private val srcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  override fun fromJson(reader: JsonReader): EidosImage {
    var size: EidosImage.Size? = null
    var src: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws unexpectedNull at once, while a key that never appears is reported
          // after the loop by missingProperty.
          size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        }
        1 -> {
          src = srcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EidosImage(
        size = size ?: throw Util.missingProperty("size", "size", reader),
        src = src ?: throw Util.missingProperty("src", "src", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EidosImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.name("src")
    srcAdapter.toJson(writer, value.src)
    writer.endObject()
  }

  /**
   * 32 is the exact length of the result: a 21-character prefix, 10 characters of EidosImage and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("EidosImage").append(')') }
}
