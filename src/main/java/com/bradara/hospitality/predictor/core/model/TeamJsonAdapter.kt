/*
 * Converts Team objects to and from a JSON object with five keys. Reading matches each key by its
 * index in a fixed option list, keeps values in nullable locals and builds the Team after the
 * closing brace. Every field is required, so a null or absent key throws. Writing emits the keys
 * in the same fixed order.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Team>() {
  /**
   * selectName returns these indexes: "id" is 0 and "picture_path" is 4, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_short",
      "shirt_picture", "picture_path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * This one String adapter serves all four text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): Team {
    var id: Int? = null
    var name: String? = null
    var nameShort: String? = null
    var shirtPicture: String? = null
    var picturePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; unmatched keys yield -1.
      when (reader.selectName(options)) {
        // A JSON null for any field throws immediately with the Kotlin and JSON names.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> nameShort = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nameShort", "name_short", reader)
        3 -> shirtPicture = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shirtPicture", "shirt_picture", reader)
        4 -> picturePath = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("picturePath", "picture_path", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is skipped too, keeping the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was never present and throws missingProperty; an object holding
    // only "id" fails on name.
    return Team(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
        shirtPicture = shirtPicture ?: throw Util.missingProperty("shirtPicture", "shirt_picture",
            reader),
        picturePath = picturePath ?: throw Util.missingProperty("picturePath", "picture_path",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Team?) {
    // Null input throws; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("name_short")
    stringAdapter.toJson(writer, value_.nameShort)
    writer.name("shirt_picture")
    stringAdapter.toJson(writer, value_.shirtPicture)
    writer.name("picture_path")
    stringAdapter.toJson(writer, value_.picturePath)
    writer.endObject()
  }

  /**
   * A capacity of 26 equals the result's length: 21 for the prefix, 4 for Team and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Team").append(')') }
}
