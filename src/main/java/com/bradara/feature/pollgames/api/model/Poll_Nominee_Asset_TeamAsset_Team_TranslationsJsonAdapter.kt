/*
 * Reads and writes a Poll.Nominee.Asset.TeamAsset.Team.Translations as a JSON object holding four
 * string-to-string maps, all of them required. fromJson throws as soon as any of the four keys
 * holds null. If a key never appears at all, it throws after the object ends. toJson writes the
 * four keys in fixed order through a single shared map adapter.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Poll_Nominee_Asset_TeamAsset_Team_TranslationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team.Translations>() {
  /**
   * Indices 0 to 3 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryName", "displayName",
      "displayOfficialName", "displayTeamCode")

  /**
   * newParameterizedType builds the Map<String, String> type at runtime, because generic arguments
   * are not available from a class literal. All four fields share this adapter.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "countryName")

  @Suppress("VALUE_PARAMETER_NAME_CHANGED_ON_OVERRIDE",
      "LocalVariableName")
  /**
   * Nulls are caught in two places. An explicit null, as in {"displayName": null}, fails
   * immediately through unexpectedNull. A key that never appears fails only after endObject,
   * through missingProperty.
   */
  override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.TeamAsset.Team.Translations? {
    var _countryName: Map<String, String>? = null
    var _displayName: Map<String, String>? = null
    var _displayOfficialName: Map<String, String>? = null
    var _displayTeamCode: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _countryName = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("countryName", "countryName", reader)
        1 -> _displayName = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "displayName", reader)
        2 -> _displayOfficialName = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayOfficialName", "displayOfficialName", reader)
        3 -> _displayTeamCode = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayTeamCode", "displayTeamCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned even when an unknown key holds a
          // nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order. If countryName and displayTeamCode are both absent,
    // the error names countryName.
    return Poll.Nominee.Asset.TeamAsset.Team.Translations(
      countryName = _countryName ?: throw Util.missingProperty("countryName", "countryName",
          reader),
      displayName = _displayName ?: throw Util.missingProperty("displayName", "displayName",
          reader),
      displayOfficialName = _displayOfficialName ?: throw
          Util.missingProperty("displayOfficialName", "displayOfficialName", reader),
      displayTeamCode = _displayTeamCode ?: throw
          Util.missingProperty("displayTeamCode", "displayTeamCode", reader)
    )
  }

  /**
   * A null Translations throws. Callers that need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.TeamAsset.Team.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryName")
    mapOfStringStringAdapter.toJson(writer, value_.countryName)
    writer.name("displayName")
    mapOfStringStringAdapter.toJson(writer, value_.displayName)
    writer.name("displayOfficialName")
    mapOfStringStringAdapter.toJson(writer, value_.displayOfficialName)
    writer.name("displayTeamCode")
    mapOfStringStringAdapter.toJson(writer, value_.displayTeamCode)
    writer.endObject()
  }

  /**
   * 68 is the exact output length: 21 plus the 46-character type name plus 1.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.TeamAsset.Team.Translations").append(')') }
}
