/*
 * Converts the competition object nested in a team entry to and from JSON, keeping only its
 * displayName. fromJson skips every other key and throws if displayName is absent or null. toJson
 * writes exactly that one key and rejects a null value.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoefficientsApiDataModel_Data_TeamApiDataModel_CompetitionApiDataModelJsonAdapter(
    moshi: Moshi) : JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel>() {
  /**
   * With a single option, selectName yields 0 for displayName and -1 for any other key.
   */
  private val competitionOptions: JsonReader.Options = JsonReader.Options.of("displayName")

  private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"CoefficientsApiDataModel.Data.TeamApiDataModel" +
      ".CompetitionApiDataModel"})"

  override fun fromJson(reader: JsonReader):
      CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel {
    var displayName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(competitionOptions)) {
        // A JSON null throws unexpectedNull at once; an absent key is reported after the loop by
        // missingProperty.
        0 -> displayName = displayNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel?) {
    // Nullable values must go through a nullSafe wrapper, so reaching this point with null is
    // treated as a caller error.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }
}
