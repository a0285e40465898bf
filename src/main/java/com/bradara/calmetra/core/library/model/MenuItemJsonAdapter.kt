/*
 * Converts MenuItem to and from JSON with Moshi by hand. fromJson walks the object's keys and
 * matches each one by position against a fixed Options table. It keeps each decoded value in a
 * local variable and builds the MenuItem only after the object closes. toJson writes all nine keys
 * in that same order. The three delegate adapters are fetched from the Moshi instance once, in the
 * constructor, and reused on every call.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuItem>() {
  /**
   * selectName returns the index of the matching name in this list, so the when branches 0 to 8 in
   * fromJson must keep this exact order. For example, the key "url" gives 4 and fills the url
   * variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "text",
      "url", "image_menu_url", "tracking_id", "tracking_event", "game")

  /**
   * Rejects JSON null, and only id uses it, so an explicit null id fails on read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all seven optional string fields; "type" is simply the first field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableGameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java,
      emptySet(), "game")

  override fun toString(): String = "GeneratedJsonAdapter(MenuItem)"

  override fun fromJson(reader: JsonReader): MenuItem {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var text: String? = null
    var url: String? = null
    var imageMenuUrl: String? = null
    var trackingId: String? = null
    var trackingEvent: String? = null
    var game: Game? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws here, while a missing id is caught only after the loop. If a
        // key repeats, the later value overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> imageMenuUrl = nullableStringAdapter.fromJson(reader)
        6 -> trackingId = nullableStringAdapter.fromJson(reader)
        7 -> trackingEvent = nullableStringAdapter.fromJson(reader)
        8 -> game = nullableGameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown key's whole value, including any nested object or
          // array, so the reader stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any optional field that was absent or null stays null; a missing id throws missingProperty.
    return MenuItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type,
        name = name,
        text = text,
        url = url,
        imageMenuUrl = imageMenuUrl,
        trackingId = trackingId,
        trackingEvent = trackingEvent,
        game = game
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuItem?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null value is actually emitted
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("image_menu_url")
    nullableStringAdapter.toJson(writer, value_.imageMenuUrl)
    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value_.trackingId)
    writer.name("tracking_event")
    nullableStringAdapter.toJson(writer, value_.trackingEvent)
    writer.name("game")
    nullableGameAdapter.toJson(writer, value_.game)
    writer.endObject()
  }
}
