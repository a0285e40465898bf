/*
 * Converts Item<T> to and from a JSON object with one "item" key, handing the value to an adapter
 * for the single type argument. Unknown keys are skipped, and a missing "item" yields Item(null)
 * because the field has no default.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class ItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Item<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item")

  private val itemAdapter: JsonAdapter<T?>

  init {
    // Moshi passes the resolved type arguments here; Item has exactly one, so any other count is
    // rejected.
    require(types.size == 1) {"TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    this.itemAdapter = moshi.adapter(types[0], emptySet<Annotation>(), "item")
  }

  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Item)") }

  override fun fromJson(reader: JsonReader): Item<T> {
    var item: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> item = itemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Item<T>(
        item = item)
  }

  override fun toJson(writer: JsonWriter, value: Item<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    // The key is written even when item is null.
    itemAdapter.toJson(writer, value.item)
    writer.endObject()
  }
}
