/*
 * Maps DiceTokenGenericResponse to a JSON object whose keys equal the property names,
 * authorisationToken and refreshToken. fromJson gathers both into nullable locals in any key order
 * and constructs the response after endObject, and toJson writes them back under the same keys.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceTokenResponse_DiceTokenGenericResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiceTokenResponse.DiceTokenGenericResponse>() {
  /**
   * Index 0 is authorisationToken and 1 is refreshToken; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorisationToken", "refreshToken")

  /**
   * One String adapter is reused for both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorisationToken")

  override fun fromJson(reader: JsonReader): DiceTokenResponse.DiceTokenGenericResponse {
    var authorisationToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Keys outside the table, for example access_token, are skipped rather than read.
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull; a duplicated key overwrites the earlier one.
        0 -> authorisationToken =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorisationToken",
                "authorisationToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, e.g. {"refreshToken":"r"} fails on authorisationToken.
    return DiceTokenResponse.DiceTokenGenericResponse(
        authorisationToken = authorisationToken ?: throw Util.missingProperty("authorisationToken",
            "authorisationToken", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceTokenResponse.DiceTokenGenericResponse?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorisationToken")
    stringAdapter.toJson(writer, value.authorisationToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DiceTokenResponse.DiceTokenGenericResponse)"
}
