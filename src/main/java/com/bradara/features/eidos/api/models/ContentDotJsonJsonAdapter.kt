/*
 * Handles ContentDotJson for any element type T. At construction it builds an adapter for Data<T>
 * from the type argument that Moshi supplies. fromJson takes one required, non-null "data" key and
 * skips every other key, and toJson writes only that key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class ContentDotJsonJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<ContentDotJson<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data<T>>

  /**
   * The types array holds the concrete arguments for T. For example, ContentDotJson<Foo> gives
   * [Foo] and so a Data<Foo> adapter. Any other count, such as zero for a raw type, makes require
   * throw IllegalArgumentException.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    this.dataAdapter = moshi.adapter(Types.newParameterizedType(Data::class.java, types[0]),
        emptySet(), "data")
  }

  override fun fromJson(reader: JsonReader): ContentDotJson<T> {
    var data: Data<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data = dataAdapter.fromJson(reader)
            if (data == null) {
                throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentDotJson(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentDotJson<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "ContentDotJson" + 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContentDotJson").append(')') }
}
