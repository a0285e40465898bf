/*
 * Reads and writes Invitee objects as JSON objects with Moshi, using five fixed field names.
 * fromJson walks the object once and keeps each recognised field in a local variable, chosen by
 * the field's index in options. It builds the Invitee only after endObject. toJson writes the same
 * five names in the same order. teamId, competitionId and seasonYear must be present and non-null,
 * while groupId and competitionName may be absent or null.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InviteeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Invitee>() {
  /**
   * Order matters here. selectName returns a name's index in this list, and the when branches in
   * fromJson expect 0 to be teamId through 4 to be competitionName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teamId",
      "groupId",
      "competitionId",
      "seasonYear", "competitionName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teamId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "groupId")

  /**
   * Decodes the competitionName object into a map keyed by Language, for example {"EN": "Cup"}
   * becomes EN to "Cup".
   */
  private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      String::class.java), emptySet(), "competitionName")

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Invitee").append(')')
  }

  override fun fromJson(reader: JsonReader): Invitee {
    var teamId: String? = null
    var groupId: String? = null
    var competitionId: String? = null
    var seasonYear: String? = null
    var competitionName: Map<Language, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A teamId that is present but null fails here with unexpectedNull; a teamId that is
        // absent fails later with missingProperty.
        0 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
        1 -> groupId = nullableStringAdapter.fromJson(reader)
        2 -> competitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId",
            "competitionId", reader)
        3 -> seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear",
            "seasonYear", reader)
        4 -> competitionName = nullableMapOfLanguageStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read. Key order in the input
    // therefore does not matter, and a repeated key keeps its last value.
    return Invitee(
        teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
        groupId = groupId,
        competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId",
            reader),
        seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
        competitionName = competitionName
    )
  }

  override fun toJson(writer: JsonWriter, value_: Invitee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teamId")
    stringAdapter.toJson(writer, value_.teamId)
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("competitionId")
    stringAdapter.toJson(writer, value_.competitionId)
    writer.name("seasonYear")
    stringAdapter.toJson(writer, value_.seasonYear)
    writer.name("competitionName")
    nullableMapOfLanguageStringAdapter.toJson(writer, value_.competitionName)
    writer.endObject()
  }
}
