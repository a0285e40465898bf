/*
 * Converts UserCountry to and from a JSON object keyed by countryName and fifaCountryCode, in the
 * style of Moshi's generated adapters. Reading matches each key against a prebuilt options table
 * and skips unknown keys. It fails on a null or missing field. Writing emits both fields in a
 * fixed order.
 */
package com.bradara.feature.common.api.country.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCountryJsonAdapter(moshi: Moshi) : JsonAdapter<UserCountry>() {
  /**
   * The order here fixes the indexes: selectName gives 0 for countryName and 1 for
   * fifaCountryCode, which the when below relies on.
   */
  private val options = JsonReader.Options.of("countryName", "fifaCountryCode")

  /**
   * One String adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryName")

  override fun fromJson(reader: JsonReader): UserCountry {
    var countryName: String? = null
    var fifaCountryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
              "countryName", reader)
        1 ->
          fifaCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fifaCountryCode",
              "fifaCountryCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its variable null, which is reported as a missing
    // property rather than an unexpected null.
    return UserCountry(
        countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
            reader),
        fifaCountryCode = fifaCountryCode ?: throw Util.missingProperty("fifaCountryCode",
            "fifaCountryCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCountry?) {
    // A null value throws, so callers that need null support wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)

    writer.name("fifaCountryCode")
    stringAdapter.toJson(writer, value.fifaCountryCode)

    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("UserCountry").append(')')
  }
}
