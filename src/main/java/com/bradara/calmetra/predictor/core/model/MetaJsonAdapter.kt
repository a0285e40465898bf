/*
 * Reads and writes Meta as a JSON object holding one required "pagination" object, and delegates
 * that nested object to the Pagination adapter obtained from Moshi. Unknown keys are skipped. A
 * JSON null for pagination fails at once, while a missing key fails only after the object is
 * closed.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination")

  /**
   * The Pagination adapter is looked up once, when this adapter is built, and reused on every
   * call.
   */
  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")

  /**
   * The capacity of 26 equals the result length: 21 for the prefix, 4 for "Meta" and 1 for ")".
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  public override fun fromJson(reader: JsonReader): Meta {
    var pagination: Pagination? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
              "pagination", reader)
        }
      }
    }
    reader.endObject()
    // If "pagination" appears more than once, the last value read is the one passed on.
    return Meta(
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    paginationAdapter.toJson(writer, value.pagination)
    writer.endObject()
  }
}
