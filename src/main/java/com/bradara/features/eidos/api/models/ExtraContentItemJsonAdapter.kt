/*
 * Converts ExtraContentItem to and from a JSON object whose "_json" key holds a list of
 * ContentItem and whose "_attributes" key holds an ExtraContentItemAttributes. Both adapters are
 * looked up from Moshi once, at construction. Reading fills whichever keys are present and skips
 * all others. Writing always names both keys, "_json" first.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExtraContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtraContentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_json", "_attributes")

  /**
   * The List<ContentItem> type is built at runtime because a generic list type cannot be written
   * as a class literal.
   */
  private val dataAdapter: JsonAdapter<List<ContentItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "data")

  private val attributesAdapter: JsonAdapter<ExtraContentItemAttributes?> =
      moshi.adapter(ExtraContentItemAttributes::class.java, emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): ExtraContentItem {
    var data: List<ContentItem?>? = null
    var attributes: ExtraContentItemAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are nullable, so an empty object {} gives an ExtraContentItem with data and
    // attributes both null instead of failing.
    return ExtraContentItem(
        data = data,
        attributes = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value: ExtraContentItem?) {
    // As in the other adapters, a null root value throws here instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_json")
    dataAdapter.toJson(writer, value.data)
    writer.name("_attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExtraContentItem")
      append(')')
    }
}
