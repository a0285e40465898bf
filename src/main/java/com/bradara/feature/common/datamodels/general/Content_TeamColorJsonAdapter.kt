/*
 * Reads and writes Content.TeamColor as a JSON object with two required string keys, teamId and
 * color. Both keys share one String adapter. fromJson rejects null values as they are read, and
 * absent keys once the object ends.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Content_TeamColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.TeamColor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("teamId", "color")

  /**
   * One adapter instance handles both teamId and color, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teamId")

  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("Content.TeamColor").append(')') }

  public override fun fromJson(reader: JsonReader): Content.TeamColor {
    reader.beginObject()
    var teamId: String? = null
    var color: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for teamId, 1 for color and -1 for any other key, following the
      // options order.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          teamId = stringAdapter.fromJson(reader)
          if (teamId == null) {
            throw Util.unexpectedNull("teamId", "teamId", reader)
          }
        }

        1 -> {
          color = stringAdapter.fromJson(reader)
          if (color == null) {
            throw Util.unexpectedNull("color", "color", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {"teamId":"t"} leaves color null, so this throws missingProperty for color after
    // endObject.
    return Content.TeamColor(teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: Content.TeamColor?) {
    // Null instances throw rather than being written; wrap the adapter with nullSafe to allow
    // them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teamId")
    stringAdapter.toJson(writer, value_.teamId)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
