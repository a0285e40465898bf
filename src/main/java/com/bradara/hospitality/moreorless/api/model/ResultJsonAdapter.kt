/*
 * Converts between Result and a flat JSON object whose five keys are all required. One Int adapter
 * serves id, points and position, and one String adapter serves user_uuid and username. Reading
 * skips unknown keys and rejects an explicit null as soon as it is read. After the object closes,
 * it rejects any key that never appeared. Writing emits all five keys in a fixed order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName",
    "RemoveRedundantQualifierName", "ObjectPropertyName", "ObjectPropertyNaming",
    "UnnecessaryOptInAnnotation")
internal class ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "points", "position",
      "user_uuid", "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userUuid")

  public override fun toString(): String = "GeneratedJsonAdapter(Result)"

  public override fun fromJson(reader: JsonReader): Result {
    var id: Int? = null
    var points: Int? = null
    var position: Int? = null
    var userUuid: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for a name not listed; a
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // An explicit JSON null fails at once through Util.unexpectedNull, which names both the
          // property and its JSON key; the other four fields follow the same pattern.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          points = intAdapter.fromJson(reader)
          if (points == null) {
            throw Util.unexpectedNull("points", "points", reader)
          }
        }
        2 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        3 -> {
          userUuid = stringAdapter.fromJson(reader)
          if (userUuid == null) {
            throw Util.unexpectedNull("userUuid", "user_uuid", reader)
          }
        }
        4 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
      }
    }
    reader.endObject()
    // A missing key can only be detected after the whole object is consumed, because keys may come
    // in any order. The checks run in field order, so when several keys are missing the error
    // names id first, then points, and so on.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (points == null) {
      throw Util.missingProperty("points", "points", reader)
    }
    if (position == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    if (userUuid == null) {
      throw Util.missingProperty("userUuid", "user_uuid", reader)
    }
    if (username == null) {
      throw Util.missingProperty("username", "username", reader)
    }
    return Result(
        id = id,
        points = points,
        position = position,
        userUuid = userUuid,
        username = username
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Result?) {
    // A null Result throws instead of writing JSON null; wrapping the adapter with nullSafe
    // handles nulls instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("user_uuid")
    stringAdapter.toJson(writer, value_.userUuid)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
