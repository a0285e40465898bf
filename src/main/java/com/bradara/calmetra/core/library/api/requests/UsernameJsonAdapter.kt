/*
 * Converts JSON objects to and from Username using Moshi's streaming API. fromJson scans the
 * object's keys, reads the username value through a shared String adapter and skips any other key,
 * then builds Username once the object is closed. toJson writes the single key back.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class Username(
 *   val username: String,
 * )
 * ```
 */
public class UsernameJsonAdapter(moshi: Moshi) : JsonAdapter<Username>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "username")

  override fun toString(): String = "GeneratedJsonAdapter(Username)"

  override fun fromJson(reader: JsonReader): Username {
    reader.beginObject()
    var username: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for username throws instead of being stored.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        else -> {
          // Unknown keys are consumed along with their values, so the reader stays positioned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, username is still null and this throws; for a duplicate key, the
    // last value read wins.
    return Username(
        username = username ?: throw Util.missingProperty("username", "username", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Username?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
