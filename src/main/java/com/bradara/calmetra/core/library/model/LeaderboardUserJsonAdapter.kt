/*
 * Converts a leaderboard JSON object with snake_case keys to a LeaderboardUser and back. fromJson
 * matches each key by its position in options and holds values in local nullables. It builds the
 * object only after the whole JSON object is read. toJson writes the same seven keys in the same
 * order. Only ref_id may be null or absent; every other key must appear with a non-null value.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaderboardUserJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardUser>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so reordering it means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id","ref_id","username","level","level_name","level_color","avatar_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "refId")

  /**
   * Shared by the five required string fields; callers reject a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  override fun fromJson(reader: JsonReader): LeaderboardUser {
    var id: Int? = null
    var refId: String? = null
    var username: String? = null
    var level: String? = null
    var levelName: String? = null
    var levelColor: String? = null
    var avatarUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their value; if a key repeats, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails here with unexpectedNull, while a key that never
        // appears fails after endObject with missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // refId alone accepts null, and it stays null when ref_id is absent.
        1 -> refId = nullableStringAdapter.fromJson(reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
            reader)
        3 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
        4 -> levelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelName", "level_name",
            reader)
        5 -> levelColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelColor",
            "level_color", reader)
        6 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatar_url",
            reader)
      }
    }
    reader.endObject()
    return LeaderboardUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        refId = refId,
        username = username ?: throw Util.missingProperty("username", "username", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        levelName = levelName ?: throw Util.missingProperty("levelName", "level_name", reader),
        levelColor = levelColor ?: throw Util.missingProperty("levelColor", "level_color", reader),
        avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("ref_id")
    // ref_id is named for every value, including a null refId.
    nullableStringAdapter.toJson(writer, value.refId)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.name("level_name")
    stringAdapter.toJson(writer, value.levelName)
    writer.name("level_color")
    stringAdapter.toJson(writer, value.levelColor)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the built text: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LeaderboardUser").append(')')
    }
}
