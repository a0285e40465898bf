/*
 * Converts the generic Files type to and from JSON. At construction, it builds an adapter for
 * ContentDotJson parameterized with the single type argument Moshi supplies for T. Reading looks
 * only for the "content.json" key and skips every other key. Writing emits just that key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class FilesJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Files<T>>() {
  /**
   * Exactly one type argument, for T, must be passed. For example, an empty array fails here with
   * a mismatch message before types[0] is read below.
   */
  init {
    require(types.size == 1) { 
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("content.json")

  /**
   * ContentDotJson<T> is assembled from types[0], so the nested payload is decoded with the
   * caller's concrete type.
   */
  private val contentDotJsonAdapter: JsonAdapter<ContentDotJson<T>?> =
      moshi.adapter(Types.newParameterizedType(ContentDotJson::class.java, types[0]), emptySet(),
      "contentDotJson")

  override fun fromJson(reader: JsonReader): Files<T> {
    var contentDotJson: ContentDotJson<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentDotJson = contentDotJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "content.json" key leaves contentDotJson null; no key is required.
    return Files(
        contentDotJson = contentDotJson
    )
  }

  override fun toJson(writer: JsonWriter, value: Files<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content.json")
    contentDotJsonAdapter.toJson(writer, value.contentDotJson)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Files")
      append(')')
    }
}
