/*
 * Reads and writes Item<T> as a JSON object with the single key "item". The value is handed to an
 * adapter that Moshi resolves for the one supplied type argument. Unknown keys are skipped, and a
 * missing or null "item" gives an Item whose item is null.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ItemJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Item<T>>() {
  /**
   * Item has one type variable, so any other number of type arguments fails here.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("item")

  /**
   * Resolved once from types[0], for example a String adapter for Item<String>.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "item")

  override fun toString(): String = "GeneratedJsonAdapter(Item)"

  override fun fromJson(reader: JsonReader): Item<T> {
    var item: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If "item" repeats, the last value read is kept.
        0 -> item = nullableTNullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Item(
        item = item
    )
  }

  override fun toJson(writer: JsonWriter, value: Item<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    nullableTNullableAnyAdapter.toJson(writer, value.item)
    writer.endObject()
  }
}
