/*
 * Reads and writes Items<T> as a JSON object with the single key "items". The list is handled by
 * an adapter for List<T> built from the one supplied type argument. Unknown keys are skipped, and
 * a missing or null "items" gives an Items whose items is null.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class ItemsJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Items<T>>() {
  /**
   * Items has one type variable, so any other number of type arguments fails here.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Wraps the element type in List, for example List<LeaderboardItem> for Items<LeaderboardItem>.
   */
  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(Items)"

  override fun fromJson(reader: JsonReader): Items<T> {
    var items: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If "items" repeats, the last list read replaces earlier ones.
        0 -> items = nullableListOfTNullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Items(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value: Items<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfTNullableAnyAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
