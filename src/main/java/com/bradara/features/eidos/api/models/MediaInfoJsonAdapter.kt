/*
 * Reads and writes MediaInfo as a JSON object with credit, duration, mediaUrl, width and height.
 * fromJson gathers values into nullable locals, skips unknown keys, and requires mediaUrl to be
 * present and non-null before building the object. Unlike in MediaInfoAttributes, duration here is
 * read as a string, so a JSON number for it is not accepted by this adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MediaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "duration", "mediaUrl",
      "width", "height")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "credit")

  /**
   * This non-null String adapter is used only for mediaUrl; the nullable stringAdapter serves the
   * four optional fields.
   */
  private val mediaUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaUrl")

  override fun fromJson(reader: JsonReader): MediaInfo {
    reader.beginObject()
    var credit: String? = null
    var duration: String? = null
    var mediaUrl: String? = null
    var width: String? = null
    var height: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> credit = stringAdapter.fromJson(reader)
        1 -> duration = stringAdapter.fromJson(reader)
        // A JSON null for mediaUrl throws at once; if the key never appears, the check at
        // construction throws instead.
        2 -> mediaUrl = mediaUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaUrl", "mediaUrl",
            reader)
        3 -> width = stringAdapter.fromJson(reader)
        4 -> height = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MediaInfo(
        credit = credit,
        duration = duration,
        mediaUrl = mediaUrl ?: throw Util.missingProperty("mediaUrl", "mediaUrl", reader),
        width = width,
        height = height
    )
  }

  /**
   * A null MediaInfo throws rather than writing JSON null; wrap the adapter with nullSafe() when
   * null values must be written.
   */
  override fun toJson(writer: JsonWriter, value_: MediaInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("mediaUrl")
    mediaUrlAdapter.toJson(writer, value_.mediaUrl)
    writer.name("width")
    stringAdapter.toJson(writer, value_.width)
    writer.name("height")
    stringAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  /**
   * 31 is 21 for "GeneratedJsonAdapter(", 9 for "MediaInfo" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MediaInfo").append(')')
  }
}
