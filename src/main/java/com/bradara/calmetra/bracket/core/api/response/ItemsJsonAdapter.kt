/*
 * Converts Items<T> to and from a JSON object with one key, "items", whose value is an array read
 * through a List adapter whose element type is the single type argument. A null or absent "items"
 * gives Items with items = null rather than an error, so callers can't tell the two cases apart.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

public class ItemsJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Items<T>>() {
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
      "items")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Items").append(')') }

  public override fun fromJson(reader: JsonReader): Items<T> {
    var items: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the object repeats "items", only the last one counts.
        0 -> {
          items = nullableListOfTNullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Items(
        items = items
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Items<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfTNullableAnyAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
