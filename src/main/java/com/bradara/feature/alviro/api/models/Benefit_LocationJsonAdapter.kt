/*
 * Converts a Benefit.Location to and from a JSON object with three optional string-map keys: name,
 * relevantText and tag. fromJson reads the keys in any order through the options table and skips
 * unknown ones. It then builds the Location with null for anything absent. toJson writes the three
 * keys back in table order.
 */
package com.bradara.feature.alviro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class Benefit_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Benefit.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "relevantText", "tag")

  /**
   * This single map adapter serves all three keys, and no key is checked for presence, so a
   * missing or null value never causes an error here.
   */
  private val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "name")

  public override fun toString(): String = "GeneratedJsonAdapter(Benefit.Location)"

  public override fun fromJson(reader: JsonReader): Benefit.Location {
    var name: Map<String, String>? = null
    var relevantText: Map<String, String>? = null
    var tag: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = mapAdapter.fromJson(reader)
        1 -> relevantText = mapAdapter.fromJson(reader)
        2 -> tag = mapAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    return Benefit.Location(
        name = name,
        relevantText = relevantText,
        tag = tag
    )
  }

  /**
   * Null properties still get their name written; the writer's serializeNulls setting decides
   * whether they show up as null or are left out.
   */
  public override fun toJson(writer: JsonWriter, value_: Benefit.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    mapAdapter.toJson(writer, value_.name)
    writer.name("relevantText")
    mapAdapter.toJson(writer, value_.relevantText)
    writer.name("tag")
    mapAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
