/*
 * Converts AuthCredentialsModel to and from a JSON object. fromJson routes each name by its
 * options index into a nullable local and builds the model only after the object closes, so key
 * order does not matter.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthCredentialsModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<AuthCredentialsModel>() {
  /**
   * Index 0 is authToken and 1 is refreshToken; the when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authToken")

  override fun fromJson(reader: JsonReader): AuthCredentialsModel {
    var authToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name outside the table gives -1 and is skipped along with its value, so extra fields
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null throws at once; a repeated key overwrites the earlier value.
          authToken = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("authToken", "authToken", reader)
        }

        1 -> {
          refreshToken = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        }
      }
    }
    reader.endObject()
    // A key never seen throws missingProperty, e.g. {"authToken":"a"} fails on refreshToken.
    return AuthCredentialsModel(
        authToken = authToken ?: throw Util.missingProperty("authToken", "authToken", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthCredentialsModel?) {
    // Null input is rejected; wrap the adapter with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    stringAdapter.toJson(writer, value_.authToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthCredentialsModel)"
}
