/*
 * Converts a CardTeam to and from a JSON object with the keys id, ref_id, name, name_short and
 * image. Reading stores each known key in a nullable local, skips the others, and builds the
 * object once the JSON object closes. All five fields are required, so no defaults constructor or
 * mask is needed. Writing emits the same five keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CardTeamJsonAdapter(moshi: Moshi) : JsonAdapter<CardTeam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "name", "name_short",
      "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by ref_id, name and name_short.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refId")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

  /**
   * 30 is 21 characters of prefix, 8 for CardTeam and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardTeam").append(')') }

  public override fun fromJson(reader: JsonReader): CardTeam {
    reader.beginObject()
    var id: Int? = null
    var refId: String? = null
    var name: String? = null
    var nameShort: String? = null
    var image: Image? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit null throws immediately instead
        // of waiting for the missing-property check.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> nameShort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameShort",
            "name_short", reader)
        4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in parameter order, so when both name and image are absent the
    // error reports name.
    return CardTeam(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        refId = refId ?: throw Util.missingProperty("refId", "ref_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CardTeam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("ref_id")
    stringAdapter.toJson(writer, value.refId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_short")
    stringAdapter.toJson(writer, value.nameShort)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
