/*
 * Reads and writes the JSON object for TeamTranslations with Moshi, where each of the three keys
 * holds a JSON object of string values. Reading loops over the keys, stores each map in a nullable
 * local and skips unknown keys. The value is built after the object closes, and reading fails if
 * displayName never appeared or was null.
 */
package com.bradara.feature.common.api.competition.models.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTranslations>() {
  /**
   * Positions here are the indexes matched in fromJson's when branches, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "countryName",
      "displayTeamCode")


  private val displayNameAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, String::class.java), emptySet(),
          "displayName")

  /**
   * Same map type as displayNameAdapter but declared nullable; it also reads and writes
   * displayTeamCode, so a JSON null for either optional map is stored as null.
   */
  private val countryNameAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, String::class.java), emptySet(),
          "countryName")


  override fun toString(): String = buildString(
      capacity = 38) {
      append("GeneratedJsonAdapter(TeamTranslations)") }


  override fun fromJson(reader: JsonReader): TeamTranslations {

    var displayName: Map<String, String>? = null
    var countryName: Map<String, String>? = null
    var displayTeamCode: Map<String, String>? = null


    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          displayName = this.displayNameAdapter.fromJson(reader)
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "displayName", reader)
          }
        }

        1 -> {
          countryName = this.countryNameAdapter.fromJson(reader)
        }

        2 -> {
          displayTeamCode = this.countryNameAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only displayName is checked; a missing countryName or displayTeamCode just stays null.
    if (displayName == null) {
      throw Util.missingProperty("displayName", "displayName", reader)
    }
    else {
      return TeamTranslations(displayName, countryName, displayTeamCode)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TeamTranslations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    else {
      // All three keys are written in options order, and null optional maps follow the writer's
      // serializeNulls setting.
      writer.beginObject()
      writer.name("displayName")
      this.displayNameAdapter.toJson(writer, value_.displayName)
      writer.name("countryName")
      this.countryNameAdapter.toJson(writer, value_.countryName)
      writer.name("displayTeamCode")
      this.countryNameAdapter.toJson(writer, value_.displayTeamCode)
      writer.endObject()
    }
  }
}
