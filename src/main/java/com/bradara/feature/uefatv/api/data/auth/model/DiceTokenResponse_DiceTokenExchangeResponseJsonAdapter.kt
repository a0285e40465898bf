/*
 * Maps DiceTokenExchangeResponse to JSON with snake_case keys: access_token fills
 * authorisationToken and refresh_token fills refreshToken. fromJson collects both into nullable
 * locals while scanning and builds the object after endObject, and toJson writes the same two keys
 * back. Error messages name both the property and its JSON key.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceTokenResponse_DiceTokenExchangeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiceTokenResponse.DiceTokenExchangeResponse>() {
  /**
   * Index 0 is access_token and 1 is refresh_token, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorisationToken")

  override fun fromJson(reader: JsonReader): DiceTokenResponse.DiceTokenExchangeResponse {
    var authorisationToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unrecognised keys are skipped together with their values.
          reader.skipValue()
        }
        // A null value throws at once; a repeated key keeps the last value.
        0 -> authorisationToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("authorisationToken", "access_token", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refresh_token", reader)
      }
    }
    reader.endObject()
    // A body with only access_token throws missingProperty for refreshToken, reported against the
    // key refresh_token.
    return DiceTokenResponse.DiceTokenExchangeResponse(
        authorisationToken = authorisationToken ?: throw Util.missingProperty("authorisationToken",
            "access_token", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceTokenResponse.DiceTokenExchangeResponse?) {
    // Null input is rejected; callers wanting JSON null need nullSafe().
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.authorisationToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DiceTokenResponse.DiceTokenExchangeResponse)"
}
