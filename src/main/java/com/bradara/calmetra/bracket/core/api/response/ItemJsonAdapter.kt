/*
 * Adapts the generic Item<T> to and from a JSON object with one key, "item". Its value is handled
 * by the Moshi adapter for the single type argument passed in types. fromJson raises no error for
 * a null or missing "item" and builds Item with item = null in both cases.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class ItemJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Item<T>>() {
  init {
    // Moshi passes one type per type parameter of Item, so any other count means the adapter was
    // requested for a type of the wrong shape.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("item")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "item")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }

  public override fun fromJson(reader: JsonReader): Item<T> {
    var item: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          item = nullableTNullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Item(
        item = item
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Item<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    nullableTNullableAnyAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
