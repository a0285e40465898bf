/*
 * Reads and writes a MatchReference JSON object with Moshi. matchId is a required non-null string.
 * The two team names are optional and may be missing or null. fromJson collects the three fields
 * in any key order, rejecting a null or absent matchId. toJson always writes all three keys in the
 * order of the options list.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Poll_Nominee_Asset_MatchReferenceAsset_MatchReferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.MatchReferenceAsset.MatchReference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("matchId", "homeTeamName",
      "awayTeamName")

  private val matchIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "matchId")

  /**
   * One nullable String adapter is shared by homeTeamName and awayTeamName. matchIdAdapter has the
   * same runtime type but is declared non-null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "homeTeamName")

  public override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.MatchReferenceAsset.MatchReference {
    var matchId: String? = null
    var homeTeamName: String? = null
    var awayTeamName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null matchId throws here, while a null team name is stored as is.
        0 -> matchId = matchIdAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("matchId", "matchId", reader)

        // No elvis here, so {"matchId":"7","homeTeamName":null} yields a reference with
        // homeTeamName null.
        1 -> homeTeamName = stringAdapter.fromJson(reader)

        2 -> awayTeamName = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Poll.Nominee.Asset.MatchReferenceAsset.MatchReference(
        matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        homeTeamName = homeTeamName,
        awayTeamName = awayTeamName
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.MatchReferenceAsset.MatchReference?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchId")
    matchIdAdapter.toJson(writer, value_.matchId)
    writer.name("homeTeamName")
    // A null team name is passed to the nullable adapter rather than skipped, so the key is still
    // written in order.
    stringAdapter.toJson(writer, value_.homeTeamName)
    writer.name("awayTeamName")
    stringAdapter.toJson(writer, value_.awayTeamName)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(Poll.Nominee.Asset.MatchReferenceAsset.MatchReference)"
}
