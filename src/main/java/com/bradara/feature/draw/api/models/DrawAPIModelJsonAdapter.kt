/*
 * Converts DrawAPIModel to and from a JSON object with Moshi, handing each property to an adapter
 * obtained once from the Moshi instance at construction. Reading accepts keys in any order and
 * skips unknown ones. cityId, status, competitionId, date, id, seasonYear and translations must be
 * present and non-null, while videoPath, rounds, teamSlotConfiguration and lastDrawnTeamId may be
 * absent or null. Writing emits every property under its JSON name in a fixed order.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.draw.api.models.DrawAPIModel.Round
import com.bradara.feature.draw.api.models.DrawAPIModel.Status
import com.bradara.feature.draw.api.models.DrawAPIModel.TeamSlotConfiguration
import com.bradara.feature.draw.api.models.DrawAPIModel.Translations
import java.util.Date

public class DrawAPIModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawAPIModel>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson match on
   * that position, so this order and the branch numbers must change together; "date", for example,
   * is index 3.
   */
  val options: JsonReader.Options = JsonReader.Options.of("cityId",
      "status", "competitionId", "date", "id", "seasonYear", "videoPath", "translations", "rounds",
      "teamSlotConfiguration", "lastDrawnTeamId")

  /**
   * Shared by the four required string properties: cityId, competitionId, id and seasonYear.
   */
  val cityIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityId")

  val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  /**
   * Also used for lastDrawnTeamId; both properties accept JSON null.
   */
  val videoPathAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "videoPath")

  val translationsAdapter: JsonAdapter<Translations> =
      moshi.adapter(Translations::class.java, emptySet(), "translations")

  val roundsAdapter: JsonAdapter<List<Round>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Round::class.java), emptySet(), "rounds")

  val teamSlotConfigurationAdapter: JsonAdapter<TeamSlotConfiguration?> =
      moshi.adapter(TeamSlotConfiguration::class.java, emptySet(), "teamSlotConfiguration")

  /**
   * 34 is the exact length: 21 characters for the prefix, 12 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("DrawAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): DrawAPIModel {
    var cityId: String? = null
    var status: Status? = null
    var competitionId: String? = null
    var date: Date? = null
    var id: String? = null
    var seasonYear: String? = null
    var videoPath: String? = null
    var translations: Translations? = null
    var rounds: List<Round>? = null
    var teamSlotConfiguration: TeamSlotConfiguration? = null
    var lastDrawnTeamId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, so that the next hasNext and selectName
          // see the following key.
          reader.skipValue()
        }
        0 -> {
          // A key present with an explicit null fails here with unexpectedNull, whereas a key that
          // never appears fails later with missingProperty.
          cityId = cityIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cityId", "cityId", reader)
        }
        1 -> {
          status = statusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
        2 -> {
          competitionId = cityIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("competitionId", "competitionId", reader)
        }
        3 -> {
          date = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("date", "date", reader)
        }
        4 -> {
          id = cityIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        5 -> {
          seasonYear = cityIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("seasonYear", "seasonYear", reader)
        }
        // Optional, so null is stored as it is. Every branch assigns, so if a key repeats, the
        // last value wins.
        6 -> videoPath = videoPathAdapter.fromJson(reader)
        7 -> {
          translations = translationsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("translations", "translations", reader)
        }
        8 -> {
          rounds = roundsAdapter.fromJson(reader)
        }
        9 -> {
          teamSlotConfiguration = teamSlotConfigurationAdapter.fromJson(reader)
        }
        10 -> {
          lastDrawnTeamId = videoPathAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Required values are checked only after the whole object is read; for example, an object
    // lacking "date" reads through the loop and then throws missingProperty for date.
    return DrawAPIModel(
        cityId = cityId ?:
            throw Util.missingProperty("cityId", "cityId", reader),
        status = status ?:
            throw Util.missingProperty("status", "status", reader),
        competitionId = competitionId ?:
            throw Util.missingProperty("competitionId", "competitionId", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        seasonYear = seasonYear ?:
            throw Util.missingProperty("seasonYear", "seasonYear", reader),
        videoPath = videoPath,
        translations = translations ?:
            throw Util.missingProperty("translations", "translations", reader),
        rounds = rounds,
        teamSlotConfiguration = teamSlotConfiguration,
        lastDrawnTeamId = lastDrawnTeamId
    )
  }

  public override fun toJson(writer: JsonWriter, value: DrawAPIModel?) {
    // A null model is rejected; callers who need null output must use this adapter's nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in this fixed order whatever order they were read in. Null optionals
    // are passed to their adapters, and the writer's null setting decides whether they appear.
    writer.beginObject()
    writer.name("cityId")
    cityIdAdapter.toJson(writer, value.cityId)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("competitionId")
    cityIdAdapter.toJson(writer, value.competitionId)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("id")
    cityIdAdapter.toJson(writer, value.id)
    writer.name("seasonYear")
    cityIdAdapter.toJson(writer, value.seasonYear)
    writer.name("videoPath")
    videoPathAdapter.toJson(writer, value.videoPath)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("rounds")
    roundsAdapter.toJson(writer, value.rounds)
    writer.name("teamSlotConfiguration")
    teamSlotConfigurationAdapter.toJson(writer, value.teamSlotConfiguration)
    writer.name("lastDrawnTeamId")
    videoPathAdapter.toJson(writer, value.lastDrawnTeamId)
    writer.endObject()
  }
}
