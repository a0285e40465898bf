/*
 * Converts NotificationChannelGroup to and from a JSON object with the keys id, title, position,
 * icon_image, games and channels. Reading matches each key against a fixed option table, decodes
 * its value through a delegate adapter fetched once from Moshi, and keeps it in a local nullable
 * variable. Only after the object closes are all six checked and the group built. Writing emits
 * the same six keys through the same delegates.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationChannelGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationChannelGroup>() {
  /**
   * The position of each name here is the index selectName returns, so any reordering must be
   * matched in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "position", "icon_image", "games", "channels")

  /**
   * One String delegate serves id, title and icon_image alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "position")

  private val listOfNotificationChannelSubGroupAdapter: JsonAdapter<List<NotificationChannelSubGroup>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChannelSubGroup::class.java), emptySet(),
      "games")

  private val listOfNotificationChannelAdapter: JsonAdapter<List<NotificationChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChannel::class.java), emptySet(), "channels")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(NotificationChannelGroup)") }

  override fun fromJson(reader: JsonReader): NotificationChannelGroup {
    // Every field starts as null so that absent keys can be detected after the loop.
    var id: String? = null
    var title: String? = null
    var position: Int? = null
    var iconImage: String? = null
    var games: List<NotificationChannelSubGroup>? = null
    var channels: List<NotificationChannel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, naming both the Kotlin property and the JSON
          // key; a repeated key simply overwrites the earlier value.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        3 -> {
          iconImage = stringAdapter.fromJson(reader)
          if (iconImage == null) {
            throw Util.unexpectedNull("iconImage", "icon_image", reader)
          }
        }
        4 -> {
          games = listOfNotificationChannelSubGroupAdapter.fromJson(reader)
          if (games == null) {
            throw Util.unexpectedNull("games", "games", reader)
          }
        }
        5 -> {
          channels = listOfNotificationChannelAdapter.fromJson(reader)
          if (channels == null) {
            throw Util.unexpectedNull("channels", "channels", reader)
          }
        }
      }
    }
    // The missing-key checks run only after endObject, so key order within the object does not
    // matter, but any absent key fails with missingProperty.
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (position == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    if (iconImage == null) {
      throw Util.missingProperty("iconImage", "icon_image", reader)
    }
    if (games == null) {
      throw Util.missingProperty("games", "games", reader)
    }
    if (channels == null) {
      throw Util.missingProperty("channels", "channels", reader)
    }
    return NotificationChannelGroup(
        id = id,
        title = title,
        position = position,
        iconImage = iconImage,
        games = games,
        channels = channels
    )
  }

  override fun toJson(writer: JsonWriter, group: NotificationChannelGroup?) {
    // A null group throws rather than writing JSON null; callers that need nulls wrap this adapter
    // with nullSafe.
    if (group === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, group.id)
    writer.name("title")
    stringAdapter.toJson(writer, group.title)
    writer.name("position")
    intAdapter.toJson(writer, group.position)
    writer.name("icon_image")
    stringAdapter.toJson(writer, group.iconImage)
    writer.name("games")
    listOfNotificationChannelSubGroupAdapter.toJson(writer, group.games)
    writer.name("channels")
    listOfNotificationChannelAdapter.toJson(writer, group.channels)
    writer.endObject()
  }
}
