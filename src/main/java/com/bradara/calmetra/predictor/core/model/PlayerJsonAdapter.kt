/*
 * Translates Player objects to and from JSON with fourteen snake_case keys. Required fields are
 * integers, strings, a boolean and a nested Image. Optional fields are two integers, a nationality
 * string and the nested Status and LineupType values. Adapters are obtained once from moshi at
 * construction and shared across fields, so Image, Status and LineupType follow whatever moshi
 * supplies for them. fromJson accepts keys in any order, skips unknown ones and checks required
 * fields only after the object closes; toJson writes all fourteen keys in list order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.Player.LineupType
import com.bradara.calmetra.predictor.core.model.Player.Status

internal class PlayerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Player>() {
  /**
   * selectName returns a key's position in this list, so index 13 is lineup_type. The when
   * branches depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "team_id", "player_id",
      "player_position_id", "first_name", "last_name", "short_name", "sort_name", "image",
      "nationality", "jersey_number", "active", "status", "lineup_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Int, so null is a legal result. This lets player_position_id
   * and jersey_number be null without throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "playerPositionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * image is typed as a non-null Image, so unlike status and lineup_type it is required.
   */
  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nationality")

  /**
   * The primitive boolean adapter yields null only for a JSON null, which the active branch turns
   * into unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  /**
   * Status and LineupType are looked up by class in moshi, and their JSON mapping comes from
   * whatever adapters moshi supplies for those types.
   */
  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  private val nullableLineupTypeAdapter: JsonAdapter<LineupType?> = moshi.adapter(LineupType::class.java,
      emptySet(), "lineupType")

  public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Player)")
      }

  public override fun fromJson(reader: JsonReader): Player {
    var id: Int? = null
    var teamId: Int? = null
    var playerId: Int? = null
    var playerPositionId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var shortName: String? = null
    var sortName: String? = null
    var image: Image? = null
    var nationality: String? = null
    var jerseyNumber: Int? = null
    var active: Boolean? = null
    var status: Status? = null
    var lineupType: LineupType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key's name and value are both skipped so the next selectName starts at a
          // key.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails here with unexpectedNull, naming both the Kotlin
        // and the JSON names. For example, "team_id":null reports teamId and team_id.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id", reader)
        2 -> playerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "player_id", reader)
        // Optional integers use the boxed adapter and keep a null without error.
        3 -> playerPositionId = nullableIntAdapter.fromJson(reader)
        4 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name",
            reader)

        5 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name",
            reader)

        6 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "short_name",
            reader)

        7 -> sortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortName", "sort_name",
            reader)

        // A null image throws, even though the other nested values, status and lineup_type, accept
        // null.
        8 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        9 -> nationality = nullableStringAdapter.fromJson(reader)
        10 -> jerseyNumber = nullableIntAdapter.fromJson(reader)
        11 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
        // status and lineup_type are optional, and an absent key and an explicit null both leave
        // them null.
        12 -> status = nullableStatusAdapter.fromJson(reader)
        13 -> lineupType = nullableLineupTypeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: an object with every required key but no nationality, status or lineup_type yields
    // a Player with those three null. Omitting active instead throws missingProperty for active.
    return Player(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
      playerId = playerId ?: throw Util.missingProperty("playerId", "player_id", reader),
      playerPositionId = playerPositionId,
      firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
      lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
      shortName = shortName ?: throw Util.missingProperty("shortName", "short_name", reader),
      sortName = sortName ?: throw Util.missingProperty("sortName", "sort_name", reader),
      image = image ?: throw Util.missingProperty("image", "image", reader),
      nationality = nationality,
      jerseyNumber = jerseyNumber,
      active = active ?: throw Util.missingProperty("active", "active", reader),
      status = status,
      lineupType = lineupType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Player?) {
    // A null Player is rejected here. Nullable values need the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, including optional keys whose values
    // are null.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("team_id")
    intAdapter.toJson(writer, value_.teamId)
    writer.name("player_id")
    intAdapter.toJson(writer, value_.playerId)
    writer.name("player_position_id")
    nullableIntAdapter.toJson(writer, value_.playerPositionId)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("short_name")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("sort_name")
    stringAdapter.toJson(writer, value_.sortName)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("jersey_number")
    nullableIntAdapter.toJson(writer, value_.jerseyNumber)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("lineup_type")
    nullableLineupTypeAdapter.toJson(writer, value_.lineupType)
    writer.endObject()
  }
}
