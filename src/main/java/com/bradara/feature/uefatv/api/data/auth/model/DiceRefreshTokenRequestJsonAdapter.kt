/*
 * Converts DiceRefreshTokenRequest to and from a JSON object with one key. fromJson scans the
 * whole object, keeps the last refreshToken it sees, and checks that one was present only after
 * endObject.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceRefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DiceRefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

  override fun fromJson(reader: JsonReader): DiceRefreshTokenRequest {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Any other key gives -1 from selectName and is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null value throws unexpectedNull immediately.
          refreshToken = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        }
      }
    }
    reader.endObject()
    // An object without refreshToken, such as {}, throws missingProperty here.
    return DiceRefreshTokenRequest(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DiceRefreshTokenRequest?) {
    // Null input is rejected; wrap the adapter with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DiceRefreshTokenRequest)"
}
